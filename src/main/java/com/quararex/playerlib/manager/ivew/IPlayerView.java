package com.quararex.playerlib.manager.ivew;

/** The screen that hosts a player presenter. */
public interface IPlayerView {
    /** The first frame is shown. */
    void onPlayStart();

    void onPlayFinish();
}
