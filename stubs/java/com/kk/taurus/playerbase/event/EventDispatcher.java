// Stand-in for PlayerBase (player framework): sends events to every receiver of a group, on the main thread
// (a call from another thread is posted there).
package com.kk.taurus.playerbase.event;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.kk.taurus.playerbase.receiver.IReceiver;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;

public class EventDispatcher {

    private static final int PLAYER = 0, ERROR = 1, RECEIVER = 2;
    private final ReceiverGroup group;

    public EventDispatcher(ReceiverGroup group) {
        this.group = group;
    }

    public void dispatchPlayEvent(int eventCode, Bundle bundle) {
        dispatch(PLAYER, eventCode, bundle, null);
    }

    public void dispatchErrorEvent(int eventCode, Bundle bundle) {
        dispatch(ERROR, eventCode, bundle, null);
    }

    public void dispatchReceiverEvent(int eventCode, Bundle bundle) {
        dispatch(RECEIVER, eventCode, bundle, null);
    }

    /** A receiver event to every receiver but the sender. */
    public void dispatchReceiverEvent(int eventCode, Bundle bundle, IReceiver sender) {
        dispatch(RECEIVER, eventCode, bundle, sender);
    }

    private void dispatch(int kind, int eventCode, Bundle bundle, IReceiver sender) {
        runOnMain(() -> {
            for (IReceiver r : group.getReceivers()) {
                if (r == sender) continue;
                if (kind == PLAYER) r.onPlayerEvent(eventCode, bundle);
                else if (kind == ERROR) r.onErrorEvent(eventCode, bundle);
                else r.onReceiverEvent(eventCode, bundle);
            }
        });
    }

    public static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
            return;
        }
        new Handler(Looper.getMainLooper()).post(r);
    }
}
