// Stand-in for PlayerBase (player framework): a member of a ReceiverGroup that hears the player's events, its
// errors and the receiver events of the others.
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

public interface IReceiver {

    /** Called by the group on add (group set) and on remove (group null). */
    void bindGroup(ReceiverGroup group, String key);

    String getKey();

    void onReceiverBind();

    void onReceiverUnBind();

    void onPlayerEvent(int eventCode, Bundle bundle);

    void onErrorEvent(int eventCode, Bundle bundle);

    void onReceiverEvent(int eventCode, Bundle bundle);
}
