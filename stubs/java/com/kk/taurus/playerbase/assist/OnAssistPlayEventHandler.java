// Stand-in for the playerbase player framework (com.kk.taurus.playerbase): hears the receiver events
// the covers send (BaseReceiver.notifyReceiverEvent). This base carries out the request* events; a
// subclass handles its own codes after calling super.onAssistHandle.
package com.kk.taurus.playerbase.assist;

import android.os.Bundle;

import com.kk.taurus.playerbase.event.EventKey;

public class OnAssistPlayEventHandler {

    public static final int REQUEST_PAUSE = -66001;
    public static final int REQUEST_RESUME = -66003;
    public static final int REQUEST_SEEK = -66005;
    public static final int REQUEST_STOP = -66007;
    public static final int REQUEST_RESET = -66009;
    public static final int REQUEST_RETRY = -66011;
    public static final int REQUEST_REPLAY = -66013;

    public void onAssistHandle(AssistPlay assist, int eventCode, Bundle bundle) {
        switch (eventCode) {
            case REQUEST_PAUSE:
                requestPause(assist, bundle);
                break;
            case REQUEST_RESUME:
                requestResume(assist, bundle);
                break;
            case REQUEST_SEEK:
                requestSeek(assist, bundle);
                break;
            case REQUEST_STOP:
                requestStop(assist, bundle);
                break;
            case REQUEST_RESET:
                requestReset(assist, bundle);
                break;
            case REQUEST_RETRY:
                requestRetry(assist, bundle);
                break;
            case REQUEST_REPLAY:
                requestReplay(assist, bundle);
                break;
        }
    }

    public void requestPause(AssistPlay assist, Bundle bundle) {
        assist.pause();
    }

    public void requestResume(AssistPlay assist, Bundle bundle) {
        assist.resume();
    }

    public void requestSeek(AssistPlay assist, Bundle bundle) {
        assist.seekTo(position(bundle));
    }

    public void requestStop(AssistPlay assist, Bundle bundle) {
        assist.stop();
    }

    public void requestReset(AssistPlay assist, Bundle bundle) {
        assist.reset();
    }

    public void requestRetry(AssistPlay assist, Bundle bundle) {
        assist.rePlay(position(bundle));
    }

    public void requestReplay(AssistPlay assist, Bundle bundle) {
        assist.rePlay(0);
    }

    private static int position(Bundle bundle) {
        return bundle != null ? bundle.getInt(EventKey.INT_DATA, 0) : 0;
    }
}
