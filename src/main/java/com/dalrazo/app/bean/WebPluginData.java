package com.dalrazo.app.bean;

import java.util.ArrayList;

/**
 * One group of site shortcuts: its title and its sites.
 */
public class WebPluginData {
    public String name;
    public ArrayList<WebPluginDataDetail> data;
}
