// Stand-in for PlayerBase (player framework): the player view. The render view lies at the bottom, sized
// by the aspect ratio; the views of the group's covers lie above it, stacked by cover level.
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiver;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.render.AspectRatio;

import java.util.ArrayList;
import java.util.List;

/**
 * A FrameLayout that holds the render view below the cover views. This stub does no touch
 * handling, so gestures never reach the receivers. PlayerBase's SuperContainer, unlike it, passes
 * taps, double taps and scrolls to the receivers that listen for gestures.
 */
public class SuperContainer extends FrameLayout implements ReceiverGroup.OnReceiverGroupChangeListener {

    private final FrameLayout renderContainer;
    private final FrameLayout coverContainer;
    private final List<BaseCover> covers = new ArrayList<>();
    private ReceiverGroup group;
    private AspectRatio aspectRatio = AspectRatio.AspectRatio_FIT_PARENT;
    private int videoWidth, videoHeight;

    public SuperContainer(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        renderContainer = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(widthSpec, heightSpec);
                if (getChildCount() == 0) return;
                int[] size = aspectRatio.measure(widthSpec, heightSpec, videoWidth, videoHeight);
                getChildAt(0).measure(MeasureSpec.makeMeasureSpec(size[0], MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(size[1], MeasureSpec.EXACTLY));
            }
        };
        coverContainer = new FrameLayout(context);
        addView(renderContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(coverContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setRenderView(View renderView) {
        renderContainer.removeAllViews();
        if (renderView != null) {
            renderContainer.addView(renderView, new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        renderContainer.requestLayout();
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
        renderContainer.requestLayout();
    }

    public void setReceiverGroup(ReceiverGroup receiverGroup) {
        if (group != null) {
            group.setOnReceiverGroupChangeListener(null);
            for (BaseCover c : new ArrayList<>(covers)) onReceiverRemoved(c.getKey(), c);
        }
        group = receiverGroup;
        if (group != null) {
            group.setOnReceiverGroupChangeListener(this);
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
}
