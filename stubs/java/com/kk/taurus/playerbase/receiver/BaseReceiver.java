// Stand-in for PlayerBase (player framework): base of the receivers. A subclass writes onPlayerEvent,
// onErrorEvent and onReceiverEvent; it sends events to the player's owner with notifyReceiverEvent or the
// request* helpers (handled by OnAssistPlayEventHandler).
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.os.Bundle;

import com.kk.taurus.playerbase.assist.OnAssistPlayEventHandler;
import com.kk.taurus.playerbase.player.IPlayer;

public abstract class BaseReceiver implements IReceiver {

    private final Context context;
    private ReceiverGroup group;
    private String key;

    public BaseReceiver(Context context) {
        this.context = context;
    }

    protected Context getContext() {
        return context;
    }

    @Override
    public void bindGroup(ReceiverGroup group, String key) {
        this.group = group;
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }

    /** The group's shared values; null while the receiver is in no group (before onReceiverBind). */
    public GroupValue getGroupValue() {
        return group != null ? group.getGroupValue() : null;
    }

    /** The player's state and position; null until the group is set on a RelationAssist. */
    protected IPlayer getPlayer() {
        return group != null ? group.getPlayer() : null;
    }

    @Override
    public void onReceiverBind() {
    }

    @Override
    public void onReceiverUnBind() {
    }

    /** To the other receivers' onReceiverEvent, then to the assist's event handler. */
    public void notifyReceiverEvent(int eventCode, Bundle bundle) {
        if (group != null) group.notifyReceiverEvent(this, eventCode, bundle);
    }

    public void requestPause(Bundle bundle) {
        notifyReceiverEvent(OnAssistPlayEventHandler.REQUEST_PAUSE, bundle);
    }

    public void requestResume(Bundle bundle) {
        notifyReceiverEvent(OnAssistPlayEventHandler.REQUEST_RESUME, bundle);
    }

    /** bundle: EventKey.INT_DATA = position (ms). */
    public void requestSeek(Bundle bundle) {
        notifyReceiverEvent(OnAssistPlayEventHandler.REQUEST_SEEK, bundle);
    }
}
