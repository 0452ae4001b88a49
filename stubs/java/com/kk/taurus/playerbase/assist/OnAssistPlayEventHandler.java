// Stand-in for PlayerBase (player framework): hears the receiver events the covers send
// (BaseReceiver.notifyReceiverEvent). This base carries out the request events; a subclass handles its own
// codes after calling super.onAssistHandle.
package com.kk.taurus.playerbase.assist;

import android.os.Bundle;

import com.kk.taurus.playerbase.event.EventKey;

public class OnAssistPlayEventHandler {

    public static final int REQUEST_PAUSE = -66001;
    public static final int REQUEST_RESUME = -66003;
    public static final int REQUEST_SEEK = -66005;
    public static final int REQUEST_RETRY = -66011;

    public void onAssistHandle(AssistPlay assist, int eventCode, Bundle bundle) {
        int position = bundle != null ? bundle.getInt(EventKey.INT_DATA, 0) : 0;
        switch (eventCode) {
            case REQUEST_PAUSE:
                assist.pause();
                break;
            case REQUEST_RESUME:
                assist.resume();
                break;
            case REQUEST_SEEK:
                assist.seekTo(position);
                break;
            case REQUEST_RETRY:
                requestRetry(assist, bundle);
                break;
        }
    }

    /** Opens the source again at EventKey.INT_DATA (ms; 0 if absent). */
    public void requestRetry(AssistPlay assist, Bundle bundle) {
        assist.rePlay(bundle != null ? bundle.getInt(EventKey.INT_DATA, 0) : 0);
    }
}
