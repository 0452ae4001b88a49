package com.dalrazo.app.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The vertical list of a feed whose rows hold horizontal lists: it takes a drag over only when the
 * drag is more vertical than horizontal, so a row's horizontal list keeps its sideways swipes.
 */
public class FeedRootRecyclerView extends RecyclerView {
    private final int touchSlop;
    private float downX, downY;

    public FeedRootRecyclerView(Context context) {
        this(context, null);
    }

    public FeedRootRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(e.getX() - downX), dy = Math.abs(e.getY() - downY);
            if (dx > touchSlop && dx > dy) return false;
        }
        return super.onInterceptTouchEvent(e);
    }
}
