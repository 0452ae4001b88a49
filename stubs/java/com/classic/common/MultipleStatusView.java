// Stand-in for MultipleStatusView (com.classic.common): shows either its content children or one status view
// (loading, empty, no network). The loading view comes from the layout named by the XML attribute loadingView
// (read by name, so any namespace that declares it works), if given; the others are plain defaults.
// Status views are made when the layout is inflated, so their children can be looked up before the first show.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Arrays;

public class MultipleStatusView extends FrameLayout {
    private static final int LOADING = 0, EMPTY = 1, NO_NETWORK = 2;
    private static final String[] TEXTS = {"加载中...", "暂无数据", "网络异常，请检查网络"};
    private int loadingLayout;
    private final View[] status = new View[3];

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("loadingView".equals(attrs.getAttributeName(i))) loadingLayout = attrs.getAttributeResourceValue(i, 0);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < status.length; i++) statusView(i);
    }

    private View statusView(int i) {
        if (status[i] == null) {
            View v;
            if (i == LOADING && loadingLayout != 0) {
                v = LayoutInflater.from(getContext()).inflate(loadingLayout, this, false);
            } else {
                LinearLayout box = new LinearLayout(getContext());
                box.setOrientation(LinearLayout.VERTICAL);
                box.setGravity(Gravity.CENTER);
                if (i == LOADING) box.addView(new ProgressBar(getContext()));
                TextView text = new TextView(getContext());
                text.setText(TEXTS[i]);
                box.addView(text);
                v = box;
            }
            v.setVisibility(GONE);
            status[i] = v;
            addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return status[i];
    }

    /** Shows the status view i, or the content for -1. */
    private void show(int i) {
        if (i >= 0) statusView(i);
        for (int c = 0; c < getChildCount(); c++) {
            View child = getChildAt(c);
            int k = Arrays.asList(status).indexOf(child);
            child.setVisibility(k == i ? VISIBLE : GONE);
        }
    }

    public void showContent() {
        show(-1);
    }

    public void showLoading() {
        show(LOADING);
    }

    public void showEmpty() {
        show(EMPTY);
    }

    public void showNoNetwork() {
        show(NO_NETWORK);
    }
}
