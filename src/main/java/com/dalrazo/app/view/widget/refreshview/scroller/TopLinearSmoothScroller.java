/*
 * Smooth scroller for a RecyclerView that, when scrolling vertically, lines the target item's top
 * edge up with the start of the list.
 */
package com.dalrazo.app.view.widget.refreshview.scroller;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopLinearSmoothScroller extends LinearSmoothScroller {

    public TopLinearSmoothScroller(Context context) {
        super(context);
    }


    @Override
    public int getVerticalSnapPreference() {
        return LinearSmoothScroller.SNAP_TO_START;
    }
}
