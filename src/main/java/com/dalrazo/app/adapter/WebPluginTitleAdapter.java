/*
 * Shows one fixed title string as a single-row vlayout section, using whatever layout helper the
 * caller supplies.
 */
package com.dalrazo.app.adapter;

import androidx.fragment.app.Fragment;

import com.alibaba.android.vlayout.LayoutHelper;
import com.dalrazo.app.R;
import com.dalrazo.app.adapter.home.BaseAdapter;
import com.dalrazo.app.adapter.home.BaseHolder;

public class WebPluginTitleAdapter extends BaseAdapter<BaseHolder, String> {

    private LayoutHelper layoutHelper;
    private String title;
    private Fragment fragment;

    public WebPluginTitleAdapter(Fragment fragment, LayoutHelper layoutHelper, String title) {
        super(R.layout.item_plugin_title, title);
        this.layoutHelper = layoutHelper;
        this.title = title;
        this.fragment = fragment;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The same stored title is bound on every bind; it never changes after construction.
        holder.setText(R.id.title,this.title);
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, even if the title is null or empty.
        return 1;
    }
}
