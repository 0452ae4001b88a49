// Stand-in for PlayerBase (player framework): player states and what a receiver may read from the player
// (BaseReceiver.getPlayer()).
package com.kk.taurus.playerbase.player;

public interface IPlayer {

    int STATE_END = -2;
    int STATE_ERROR = -1;
    int STATE_IDLE = 0;
    /** A source is set and being prepared. */
    int STATE_INITIALIZED = 1;
    int STATE_PREPARED = 2;
    int STATE_STARTED = 3;
    int STATE_PAUSED = 4;
    int STATE_STOPPED = 5;
    int STATE_PLAYBACK_COMPLETE = 6;

    int getState();

    /** Prepared, started, paused or complete. */
    boolean isInPlaybackState();

    int getCurrentPosition();

    int getDuration();
}
