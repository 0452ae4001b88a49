// Stand-in for PlayerBase (player framework): player errors.
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

public interface OnErrorEventListener {

    /** The source could not be opened or played: INT_ARG1 MediaPlayer's what, INT_ARG2 its extra. */
    int ERROR_EVENT_COMMON = -88011;

    void onErrorEvent(int eventCode, Bundle bundle);
}
