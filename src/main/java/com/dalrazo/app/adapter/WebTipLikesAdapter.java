/*
 * Shows one WebTipLike as a single-row vlayout section: its title and its url as a subtitle. The
 * row container is registered for clicks through the holder.
 */
package com.dalrazo.app.adapter;

import com.alibaba.android.vlayout.LayoutHelper;
import com.dalrazo.app.R;
import com.dalrazo.app.adapter.home.BaseAdapter;
import com.dalrazo.app.adapter.home.BaseHolder;
import com.dalrazo.app.bean.WebTipLike;

public class WebTipLikesAdapter extends BaseAdapter<BaseHolder, WebTipLike> {

    private LayoutHelper layoutHelper;
    private WebTipLike tipLike;

    public WebTipLikesAdapter(LayoutHelper layoutHelper, WebTipLike tipLike) {
        super(R.layout.item_web_title, tipLike);
        this.layoutHelper = layoutHelper;
        this.tipLike = tipLike;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        holder.setText(R.id.title,tipLike.title);
        holder.setText(R.id.title_sub,tipLike.url);
        // No listener is set here. The container id is only registered with the holder's click
        // mechanism, so handling happens outside this adapter.
        holder.addOnClickListener(R.id.ll_all);

    }

    @Override
    public int getItemCount() {
        // Always one row, since the adapter holds a single WebTipLike.
        return 1;
    }
}
