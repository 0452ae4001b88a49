/*
 * Shows one title row: exactly one item, bound to the title string with the layout helper the
 * caller passes in.
 */
package com.dalrazo.app.adapter.home;

import com.alibaba.android.vlayout.LayoutHelper;
import com.dalrazo.app.R;

public class TitleAdapter extends BaseAdapter<BaseHolder, String> {

    private String title;
    private LayoutHelper layoutHelper;

    public TitleAdapter(LayoutHelper layoutHelper, String title) {
        super(R.layout.item_home_main_title, title);
        this.layoutHelper = layoutHelper;
        this.title = title;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setText(R.id.title, title);
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the title holds, including null or empty.
        return 1;
    }
}
