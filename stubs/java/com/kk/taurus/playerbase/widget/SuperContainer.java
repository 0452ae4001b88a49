// Stand-in for the playerbase player framework (com.kk.taurus.playerbase): the player view. The render
// view lies at the bottom, the views of the group's covers above it (stacked by cover level); touches
// that no cover view consumes go as gestures to the receivers that implement OnTouchGestureListener.
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiver;
import com.kk.taurus.playerbase.receiver.OnTouchGestureListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;

import java.util.ArrayList;
import java.util.List;

public class SuperContainer extends FrameLayout implements ReceiverGroup.OnReceiverGroupChangeListener {

    private final FrameLayout renderContainer;
    private final FrameLayout coverContainer;
    private final List<BaseCover> covers = new ArrayList<>();
    private final GestureDetector detector;
    private ReceiverGroup group;

    public SuperContainer(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        renderContainer = new FrameLayout(context);
        coverContainer = new FrameLayout(context);
        addView(renderContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(coverContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                for (OnTouchGestureListener l : gestureListeners()) l.onDown(e);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                for (OnTouchGestureListener l : gestureListeners()) l.onSingleTapUp(e);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                for (OnTouchGestureListener l : gestureListeners()) l.onDoubleTap(e);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                for (OnTouchGestureListener l : gestureListeners()) l.onScroll(e1, e2, distanceX, distanceY);
                return true;
            }
        });
    }

    public void setRenderView(View renderView) {
        renderContainer.removeAllViews();
        if (renderView != null) {
            renderContainer.addView(renderView, new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    public void setReceiverGroup(ReceiverGroup receiverGroup) {
        if (group != null) {
            group.removeOnReceiverGroupChangeListener(this);
            for (BaseCover c : new ArrayList<>(covers)) onReceiverRemoved(c.getKey(), c);
        }
        group = receiverGroup;
        if (group != null) {
            group.addOnReceiverGroupChangeListener(this);
            for (IReceiver r : group.getReceivers()) onReceiverAdded(r.getKey(), r);
        }
    }

    @Override
    public void onReceiverAdded(String key, IReceiver receiver) {
        if (!(receiver instanceof BaseCover)) return;
        BaseCover cover = (BaseCover) receiver;
        View view = cover.getView();
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        int index = 0;
        while (index < covers.size() && covers.get(index).getCoverLevel() <= cover.getCoverLevel()) index++;
        covers.add(index, cover);
        coverContainer.addView(view, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onReceiverRemoved(String key, IReceiver receiver) {
        if (receiver instanceof BaseCover && covers.remove(receiver)) {
            coverContainer.removeView(((BaseCover) receiver).getView());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            for (OnTouchGestureListener l : gestureListeners()) l.onEndGesture();
        }
        return true;
    }

    private List<OnTouchGestureListener> gestureListeners() {
        List<OnTouchGestureListener> list = new ArrayList<>();
        if (group != null) {
            for (IReceiver r : group.getReceivers()) {
                if (r instanceof OnTouchGestureListener) list.add((OnTouchGestureListener) r);
            }
        }
        return list;
    }
}
