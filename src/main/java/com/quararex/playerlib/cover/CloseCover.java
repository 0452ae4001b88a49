/*
 * Player cover for the float window with a close button. A tap raises receiver event 1004 to the
 * group's other receivers, and the cover ignores every incoming player, error and receiver event.
 */
package com.quararex.playerlib.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.kk.taurus.playerbase.receiver.BaseCover;
import com.quararex.playerlib.R;

/** The float window's cover: its close button takes the player back into the app (event 1004). */
public class CloseCover extends BaseCover {

    public CloseCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        View view = View.inflate(context, R.layout.layout_close_cover, null);
        // The event carries no bundle; what closing does is left to whichever receiver handles
        // 1004.
        view.findViewById(R.id.close_cover_close).setOnClickListener(v -> notifyReceiverEvent(1004, null));
        return view;
    }

    @Override
    public int getCoverLevel() {
        // High level places this cover above medium-level covers such as the controller.
        return COVER_LEVEL_HIGH;
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }
}
