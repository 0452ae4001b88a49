package com.dalrazo.app.bean;

import java.util.ArrayList;

/**
 * The web-plugin list (web1.json): the ad hosts to block ("adurl") and the groups of site shortcuts.
 */
public class WebPlugins {
    public ArrayList<String> adurl;
    public ArrayList<WebPluginData> webPlugins;
}
