package com.dalrazo.app.adapter.home;

import com.alibaba.android.vlayout.LayoutHelper;
import com.dalrazo.app.R;

/**
 * Single-row section header whose data is the title string.
 */
public class TitleAdapter extends BaseAdapter<BaseHolder, String> {

    private String videos;
    private LayoutHelper layoutHelper;

    public TitleAdapter(LayoutHelper layoutHelper, String videos) {
        super(R.layout.item_home_main_title, videos);
        this.layoutHelper = layoutHelper;
        this.videos = videos;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setText(R.id.title, videos);
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, even when the title is null or empty.
        return 1;
    }
}
