package com.quararex.playerlib;

import com.orhanobut.hawk.Hawk;

/** The saved player settings (Hawk). */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** 0 system MediaPlayer, 1 ExoPlayer (the default), 2 ijkplayer, 3 the X5 player. */
    public int getPlayerType() {
        return Hawk.get("player_type", 1);
    }

    /** True: the player draws on a SurfaceView; false (the default): on a TextureView. */
    public boolean isSurfaceRenders() {
        return Hawk.get("surface_render", false);
    }
}
