// Stand-in for PlayerBase (player framework): global player settings. Every decoder plan plays through
// android.media.MediaPlayer here; the plan id is only remembered.
package com.kk.taurus.playerbase.config;

public class PlayerConfig {

    private static int defaultPlanId;

    public static void setDefaultPlanId(int planId) {
        defaultPlanId = planId;
    }

    public static int getDefaultPlanId() {
        return defaultPlanId;
    }

    /** Kept for the callers; this stand-in produces no network-change events. */
    public static void setUseDefaultNetworkEventProducer(boolean use) {
    }

    /** Kept for the callers; this stand-in keeps no play record and always starts where asked. */
    public static void playRecord(boolean record) {
    }
}
