// Stand-in for PlayerBase (player framework): the set of receivers (covers) of one player, keyed by name,
// with their shared GroupValue. A receiver's notifyReceiverEvent goes to the other receivers and then to the
// group's owner (the RelationAssist, which hands it to its OnAssistPlayEventHandler).
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

import com.kk.taurus.playerbase.event.EventDispatcher;
import com.kk.taurus.playerbase.player.IPlayer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReceiverGroup {

    /** The group's owner hears every receiver event a receiver sends. */
    public interface OnReceiverEventListener {
        void onReceiverEvent(int eventCode, Bundle bundle);
    }

    /** The player view, which adds and removes the cover views. */
    public interface OnReceiverGroupChangeListener {
        void onReceiverAdded(String key, IReceiver receiver);

        void onReceiverRemoved(String key, IReceiver receiver);
    }

    private final Map<String, IReceiver> receivers = new LinkedHashMap<>();
    private OnReceiverGroupChangeListener changeListener;
    private final GroupValue groupValue = new GroupValue();
    private final EventDispatcher dispatcher = new EventDispatcher(this);
    private OnReceiverEventListener ownerListener;
    private IPlayer player;

    public GroupValue getGroupValue() {
        return groupValue;
    }

    /** Replaces a receiver already under this key. */
    public void addReceiver(String key, IReceiver receiver) {
        removeReceiver(key);
        receiver.bindGroup(this, key);
        receivers.put(key, receiver);
        if (changeListener != null) changeListener.onReceiverAdded(key, receiver);
        receiver.onReceiverBind();
    }

    public void removeReceiver(String key) {
        IReceiver receiver = receivers.remove(key);
        if (receiver == null) return;
        if (changeListener != null) changeListener.onReceiverRemoved(key, receiver);
        receiver.onReceiverUnBind();
        receiver.bindGroup(null, key);
    }

    public void clearReceivers() {
        for (String key : new ArrayList<>(receivers.keySet())) removeReceiver(key);
    }

    /** A copy, in the order they were added. */
    public List<IReceiver> getReceivers() {
        return new ArrayList<>(receivers.values());
    }

    public void setOnReceiverGroupChangeListener(OnReceiverGroupChangeListener l) {
        changeListener = l;
    }

    public void setOnReceiverEventListener(OnReceiverEventListener l) {
        ownerListener = l;
    }

    public void setPlayer(IPlayer player) {
        this.player = player;
    }

    public IPlayer getPlayer() {
        return player;
    }

    void notifyReceiverEvent(IReceiver sender, int eventCode, Bundle bundle) {
        dispatcher.dispatchReceiverEvent(eventCode, bundle, sender);
        OnReceiverEventListener l = ownerListener;
        if (l != null) EventDispatcher.runOnMain(() -> l.onReceiverEvent(eventCode, bundle));
    }
}
