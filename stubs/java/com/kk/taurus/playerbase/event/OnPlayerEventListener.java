// Stand-in for PlayerBase (player framework): player events, sent to the assist's listener and to every
// receiver. Bundle keys are in EventKey.
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

public interface OnPlayerEventListener {

    int PLAYER_EVENT_ON_START = -99004;
    int PLAYER_EVENT_ON_PAUSE = -99005;
    int PLAYER_EVENT_ON_RESUME = -99006;
    int PLAYER_EVENT_ON_STOP = -99007;
    /** The first video frame is shown. */
    int PLAYER_EVENT_ON_VIDEO_RENDER_START = -99015;
    int PLAYER_EVENT_ON_PLAY_COMPLETE = -99016;
    /** INT_ARG1 width, INT_ARG2 height. */
    int PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE = -99017;
    /** INT_ARG1 width, INT_ARG2 height; playback starts right after the listeners return. */
    int PLAYER_EVENT_ON_PREPARED = -99018;
    /** Once a second while playing: INT_ARG1 position, INT_ARG2 duration, INT_ARG3 buffered percent. */
    int PLAYER_EVENT_ON_TIMER_UPDATE = -99019;

    void onPlayerEvent(int eventCode, Bundle bundle);
}
