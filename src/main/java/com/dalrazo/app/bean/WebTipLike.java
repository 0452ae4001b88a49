package com.dalrazo.app.bean;

/**
 * A bookmarked page of the web plugin browser, kept in the Hawk list "tipLike".
 */
public class WebTipLike {
    public String title;
    public String url;
    /** The browser's "type" extra the page was opened with (3 = no sniffing). */
    public int type;
}
