// Stand-in for XPopup (com.lxj.xpopup): a spinner with a line of text (XPopup.Builder.asLoading).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private String title;

    public LoadingPopupView(Context context) {
        super(context);
    }

    public LoadingPopupView setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate() {
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(getContext()));
        TextView text = new TextView(getContext());
        // The text line is kept even for a null or empty title, while XPopup hides it then.
        text.setText(title);
        box.addView(text);
        addView(box);
    }
}
