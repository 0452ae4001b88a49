/*
 * Holds shared-preference key names; AdUtil reads showAd as a boolean flag.
 */
package com.dalrazo.app.ad;

public class AdStaticDate {
    //是否有广告播放
    public static String showAd="showAd";
    public static String showAdFront="showAdFront";
    public static String showAdFront1="showAdFront1";

}
