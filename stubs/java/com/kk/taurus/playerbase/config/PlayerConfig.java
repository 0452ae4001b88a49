// Stand-in for PlayerBase (player framework): global player settings. Every decoder plan plays through
// android.media.MediaPlayer here, so the settings are taken and not used.
package com.kk.taurus.playerbase.config;

public class PlayerConfig {

    public static void setDefaultPlanId(int planId) {
    }

    /** This stand-in produces no network-change events. */
    public static void setUseDefaultNetworkEventProducer(boolean use) {
    }

    /** This stand-in keeps no play record and always starts where asked. */
    public static void playRecord(boolean record) {
    }
}
