/*
 * A Serializable episode bean whose fields are plain data. They are read and written through
 * paired getters and setters, with no checks.
 */
package com.quararex.playerlib.model;

import java.io.Serializable;
import java.util.HashMap;

/** One episode: its page or media URL, and what parsing it needs (parseType picks the parser: ParsePlayFactory). */
public class VideoVo implements Serializable {
    private String title;
    /**
     * When parseType has no registered parser, ParsePlayFactory.doParse hands this value to the
     * listener. A value starting with "thunder", in any letter case, first goes through
     * XLDownloadManager.parserThunderUrl.
     */
    private String playUrl;
    /**
     * PlayParser looks up the rule source whose name equals this value.
     */
    private String tag;
    /**
     * PlayParser passes this value to WebBook.getInstance as the site's root address.
     */
    private String tagurl;
    private String exclude;
    private String discern;
    private String requrl;
    private String parserurl;
    /**
     * Defaults to 0, which registeParsers never registers, so an episode whose type was never set
     * plays playUrl as it is.
     */
    private int parseType;
    /**
     * Used as the play headers when no parser handles the episode, where a null map becomes an
     * empty one. PlayParser also uses it when the parsed result's extra is null.
     */
    private HashMap<String, String> headerMap;
    /**
     * PlayParser prefers the parsed result's extra over its headerMap, so a non-null extra
     * replaces the headers entirely.
     */
    private HashMap<String, String> extra;
    /**
     * A long here, while HistoryVo stores its progress as a String.
     */
    private long progress;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTagurl() {
        return tagurl;
    }

    public void setTagurl(String tagurl) {
        this.tagurl = tagurl;
    }

    public String getExclude() {
        return exclude;
    }

    public void setExclude(String exclude) {
        this.exclude = exclude;
    }

    public String getDiscern() {
        return discern;
    }

    public void setDiscern(String discern) {
        this.discern = discern;
    }

    public String getRequrl() {
        return requrl;
    }

    public void setRequrl(String requrl) {
        this.requrl = requrl;
    }

    public String getParserurl() {
        return parserurl;
    }

    public void setParserurl(String parserurl) {
        this.parserurl = parserurl;
    }

    public int getParseType() {
        return parseType;
    }

    public void setParseType(int parseType) {
        this.parseType = parseType;
    }

    public HashMap<String, String> getHeaderMap() {
        return headerMap;
    }

    public void setHeaderMap(HashMap<String, String> headerMap) {
        this.headerMap = headerMap;
    }

    public HashMap<String, String> getExtra() {
        return extra;
    }

    public void setExtra(HashMap<String, String> extra) {
        this.extra = extra;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

}
