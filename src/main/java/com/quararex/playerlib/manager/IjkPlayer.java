package com.quararex.playerlib.manager;

import android.content.Context;

import com.kk.taurus.playerbase.config.PlayerConfig;
import com.kk.taurus.playerbase.config.PlayerLibrary;
import com.quararex.playerlib.PlayerApplication;

/**
 * The ijkplayer decoder plan (PlayerApplication.PLAN_ID_IJK). ijkplayer's native decoder is not to be had
 * here, so the plan is played by what the player library plays (android.media.MediaPlayer).
 */
public class IjkPlayer {
    /** Makes this plan the default one and starts the player library. */
    public static void init(Context context) {
        PlayerConfig.setDefaultPlanId(PlayerApplication.PLAN_ID_IJK);
        PlayerLibrary.init(context);
    }
}
