package com.dalrazo.app.bean;

/**
 * One site shortcut: its title, its address, how its pages are sniffed (1 sniff, 2 none, -1 added by the user)
 * and its text colour ("#rrggbb", or empty for the theme's).
 */
public class WebPluginDataDetail {
    public String title;
    public String host;
    public int snifferType;
    public String color;
}
