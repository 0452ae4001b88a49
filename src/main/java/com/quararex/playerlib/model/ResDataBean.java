package com.quararex.playerlib.model;

/**
 * One API of the remote config: a site of its jsapi list (url without scheme) or a parser of its parserjson
 * list (url to append the target to; parserType "only", "json" or another value for a web page).
 */
public class ResDataBean {
    private String name;
    private String url;
    private String parserType;
    private boolean enable;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getParserType() {
        return parserType;
    }

    public boolean isEnable() {
        return enable;
    }
}
