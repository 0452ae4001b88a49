// Stand-in for PlayerBase (player framework): a receiver with a view laid over the video. The view is made
// once, in the constructor, by onCreateCoverView (so a subclass's field initialisers run after it); the
// player view stacks covers by getCoverLevel, higher on top.
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.view.View;

public abstract class BaseCover extends BaseReceiver {

    public static final int COVER_LEVEL_MEDIUM = 32;
    public static final int COVER_LEVEL_HIGH = 64;

    private final View view;

    public BaseCover(Context context) {
        super(context);
        view = onCreateCoverView(context);
    }

    protected abstract View onCreateCoverView(Context context);

    public final View getView() {
        return view;
    }

    public int getCoverLevel() {
        return 0;
    }

    protected <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }
}
