package com.quararex.playerlib.rule.bean;

/** A play address answered by the bde4 "god" interface (Gson bean): the media url and the cookie it wants. */
public class Bdeplay {
    private String url;
    private String cookie;

    public String getUrl() {
        return url;
    }

    public String getCookie() {
        return cookie;
    }
}
