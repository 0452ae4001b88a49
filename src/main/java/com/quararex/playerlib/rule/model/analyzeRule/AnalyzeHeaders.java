/*
 * Builds per-source request headers. getMap always sets a User-Agent, the source's own or a
 * default, and adds a Cookie header from what saveCookies stored under the source URL. Cookies
 * live only in a static in-memory map keyed by source URL, so they last as long as the process and
 * every caller shares them.
 */
package com.quararex.playerlib.rule.model.analyzeRule;

import app.quararex.com.common.room.data.RuleSourceInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The request headers of a rule source: its User-Agent and the cookies its site has set. */
public class AnalyzeHeaders {
    private static final String DEFAULT_USER_AGENT = "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 "
            + "(KHTML, like Gecko) Chrome/78.0.3904.108 Mobile Safari/537.36";
    /**
     * saveCookies replaces each inner map with a new one rather than changing it in place, so
     * getMap can iterate the map it reads.
     */
    private static final Map<String, Map<String, String>> COOKIES = new ConcurrentHashMap<>();

    public static Map<String, String> getMap(RuleSourceInfo source) {
        Map<String, String> map = new HashMap<>();
        String userAgent = source == null ? null : source.getHttpUserAgent();
        // A blank or whitespace-only agent counts as missing and falls back to the default.
        map.put("User-Agent", userAgent == null || userAgent.trim().isEmpty() ? DEFAULT_USER_AGENT : userAgent);
        Map<String, String> cookies = source == null || source.getSourceUrl() == null ? null
                : COOKIES.get(source.getSourceUrl());
        if (cookies != null && !cookies.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> c : cookies.entrySet()) {
                // Joins the cookies as "a=1; b=2" in first-stored order. The LinkedHashMap keeps
                // insertion order, and a cookie set again keeps its place.
                sb.append(sb.length() > 0 ? "; " : "").append(c.getKey()).append('=').append(c.getValue());
            }
            map.put("Cookie", sb.toString());
        }
        return map;
    }

    /** Keeps the "Set-Cookie" values a source's site answered (name=value; attributes dropped). */
    public static void saveCookies(String sourceUrl, List<String> setCookies) {
        // A null sourceUrl throws NullPointerException, since ConcurrentHashMap takes no null
        // keys.
        Map<String, String> cookies = COOKIES.get(sourceUrl);
        // Copies the old map before changing it, so a getMap reading the old map never sees it
        // change.
        cookies = cookies == null ? new LinkedHashMap<>() : new LinkedHashMap<>(cookies);
        for (String setCookie : setCookies) {
            // For example, "sid=abc; Path=/; HttpOnly" keeps "sid=abc". A pair with no name, such
            // as "=x" or "x", is dropped because eq must be above 0.
            String pair = setCookie.split(";", 2)[0];
            int eq = pair.indexOf('=');
            // A later value for the same name overwrites the earlier one.
            if (eq > 0) cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
        }
        // Stores the map even when nothing was added, so an empty list still leaves a map for the
        // URL.
        COOKIES.put(sourceUrl, cookies);
    }
}
