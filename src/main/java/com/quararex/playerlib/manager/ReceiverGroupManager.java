package com.quararex.playerlib.manager;

import android.content.Context;

import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.quararex.playerlib.cover.ControllerCover;

/** Makes the receiver groups (covers) of the players; the presenters add the gesture and close covers. */
public class ReceiverGroupManager {
    private static final ReceiverGroupManager INSTANCE = new ReceiverGroupManager();

    public static ReceiverGroupManager get() {
        return INSTANCE;
    }

    /** The online player's covers: the full controller. */
    public ReceiverGroup getLiteReceiverGroup(Context context) {
        ReceiverGroup group = new ReceiverGroup();
        group.addReceiver("controller_cover", new ControllerCover(context));
        return group;
    }

    /** The simple player's covers (one URL or a local file): the same controller, without a play list. */
    public ReceiverGroup getLocalLiteReceiverGroup(Context context) {
        return getLiteReceiverGroup(context);
    }
}
