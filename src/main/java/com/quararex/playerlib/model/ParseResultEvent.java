package com.quararex.playerlib.model;

import java.util.HashMap;
import java.util.Map;

/** One parse result, a "line": the play url with its request headers, and whether the player has tried it. */
public class ParseResultEvent {
    private String playUrl;
    private HashMap<String, String> header;
    private boolean haveTry;

    public ParseResultEvent(String playUrl, HashMap<String, String> header) {
        this.playUrl = playUrl;
        this.header = header;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public boolean isHaveTry() {
        return haveTry;
    }

    public void setHaveTry(boolean haveTry) {
        this.haveTry = haveTry;
    }
}
