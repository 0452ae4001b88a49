package com.quararex.playerlib.model;

/** The answer of a "json" parser API (Gson bean): code or ckflv 200 on success, the media url and its referer. */
public class JxPlayBase {
    private int code;
    private int ckflv;
    private String url;
    private String domain;

    public int getCode() {
        return code;
    }

    public int getCkflv() {
        return ckflv;
    }

    public String getUrl() {
        return url;
    }

    public String getDomain() {
        return domain;
    }
}
