/*
 * Builds a request address and header map in one constructor pass: caller headers are copied, an
 * inline header block is read and cut out, keyword and page are filled in, and the text is
 * resolved against the base address. Anything OkHttp cannot parse as http(s) raises
 * MalformedURLException.
 */
package com.quararex.playerlib.rule.model.analyzeRule;

import com.google.gson.Gson;
import com.quararex.playerlib.Params;
import com.quararex.playerlib.rule.utils.NetworkUtils;
import com.quararex.playerlib.rule.utils.UrlEncoderUtils;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

import okhttp3.HttpUrl;

/**
 * A request address from a URL rule: "{key}" becomes the URL-encoded keyword and "{page}" the
 * page number; "@Header:{...}" anywhere in the rule adds request headers (over the given ones);
 * the result is made absolute against the base address and must be an http(s) URL.
 */
public class AnalyzeUrl {
    private final String url;
    private final Map<String, String> headerMap = new HashMap<>();

    public AnalyzeUrl(String url) throws MalformedURLException, UnsupportedEncodingException {
        this(url, null, null);
    }

    public AnalyzeUrl(String url, Map<String, String> headers, String baseUrl)
            throws MalformedURLException, UnsupportedEncodingException {
        // No keyword, so a "{key}" in the rule is left as written; the page is 1.
        this(url, null, 1, headers, baseUrl);
    }

    public AnalyzeUrl(String ruleUrl, String key, int page, Map<String, String> headers, String baseUrl)
            throws MalformedURLException, UnsupportedEncodingException {
        if (ruleUrl == null || ruleUrl.trim().isEmpty()) {
            throw new MalformedURLException("no url");
        }
        if (headers != null) {
            headerMap.putAll(headers);
        }
        Matcher matcher = NetworkUtils.headerPattern.matcher(ruleUrl);
        if (matcher.find()) {
            // substring(8) drops the eight characters of "@Header:", leaving the JSON object; only
            // the first block is read, and its entries overwrite caller headers of the same name.
            Map<String, String> map = new Gson().fromJson(matcher.group().substring(8), Params.MAP_STRING);
            headerMap.putAll(map);
            ruleUrl = ruleUrl.replace(matcher.group(), "");
        }
        if (key != null) {
            // A keyword already holding %XX escapes goes in as is, so it is not escaped twice;
            // otherwise it is form-encoded, e.g. "/s?wd={key}&p={page}" with "a b" and page 2
            // becomes "/s?wd=a+b&p=2".
            ruleUrl = ruleUrl.replace("{key}", UrlEncoderUtils.hasUrlEncoded(key) ? key : URLEncoder.encode(key, "UTF-8"));
        }
        ruleUrl = ruleUrl.replace("{page}", String.valueOf(page)).trim();
        // Without a usable base this returns the rule unchanged, so the rule must then be absolute
        // itself to pass the check below.
        String absolute = NetworkUtils.getAbsoluteURL(baseUrl, ruleUrl);
        if (HttpUrl.parse(absolute) == null) {
            throw new MalformedURLException(absolute);
        }
        url = absolute;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaderMap() {
        return headerMap;
    }
}
