package com.xunlei.downloadlib;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Xunlei download library's XLDownloadManager: only the thunder-link decoding that
 * the rule engine calls ("thunder://" + Base64 of "AA" + address + "ZZ").
 */
public class XLDownloadManager {
    private static final XLDownloadManager INSTANCE = new XLDownloadManager();

    public static XLDownloadManager getInstance() {
        return INSTANCE;
    }

    public String parserThunderUrl(String url) {
        try {
            String s = new String(Base64.decode(url.substring("thunder://".length()), Base64.DEFAULT), StandardCharsets.UTF_8);
            return s.startsWith("AA") && s.endsWith("ZZ") ? s.substring(2, s.length() - 2) : s;
        } catch (Exception e) {
            return url;
        }
    }
}
