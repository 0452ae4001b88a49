/*
 * Asks a server for a url's Content-Type with a HEAD request on one shared OkHttp client with
 * 5-second connect and read timeouts. It copies the WebView request's headers and adds the user
 * agent and cookie.
 */
package com.quararex.playerlib.util;

import android.text.TextUtils;
import android.webkit.WebResourceRequest;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Util {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS).build();

    /**
     * The content type of url, asked with a HEAD request that carries the page request's headers, the user agent
     * and the cookie; "" when the answer names none.
     */
    public static String getContent(String url, WebResourceRequest request, String userAgent, String cookie) throws IOException {
        Request.Builder builder = new Request.Builder().url(url).head();
        if (request != null && request.getRequestHeaders() != null) {
            for (Map.Entry<String, String> e : request.getRequestHeaders().entrySet()) {
                // Every header except Range is copied, with the name compared ignoring case.
                if (!"range".equalsIgnoreCase(e.getKey())) {
                    builder.header(e.getKey(), e.getValue());
                }
            }
        }
        // header replaces any value of the same name copied above, so a non-empty userAgent or
        // cookie wins over the page request's own.
        if (!TextUtils.isEmpty(userAgent)) {
            builder.header("User-Agent", userAgent);
        }
        if (!TextUtils.isEmpty(cookie)) {
            builder.header("Cookie", cookie);
        }
        // execute blocks the calling thread and throws IOException when the network fails;
        // try-with-resources closes the response.
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            String type = response.header("Content-Type");
            return type == null ? "" : type;
        }
    }
}
