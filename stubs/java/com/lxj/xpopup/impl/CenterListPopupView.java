// Stand-in for XPopup (com.lxj.xpopup): a title over a list of texts; a tap reports the row and closes.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class CenterListPopupView extends CenterPopupView {
    private final String title;
    private final String[] data;
    private final OnSelectListener listener;

    public CenterListPopupView(Context context, String title, String[] data, OnSelectListener listener) {
        super(context);
        this.title = title;
        this.data = data;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = -1; i < data.length; i++) {
            TextView row = new TextView(getContext());
            row.setPadding(pad, pad, pad, pad);
            // The title row is added even when the title is null or empty, while XPopup hides the
            // title then.
            row.setText(i < 0 ? title : data[i]);
            if (i < 0) {
                row.setTextSize(18);
            } else {
                final int position = i;
                row.setOnClickListener(v -> {
                    if (listener != null) listener.onSelect(position, data[position]);
                    dismiss();
                });
            }
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(list);
        addView(scroll);
    }
}
