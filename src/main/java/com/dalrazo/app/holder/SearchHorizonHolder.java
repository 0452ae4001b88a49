/*
 * Finds the cover and the four text views of a search result row once at construction. Adapters
 * bind a result by setting these fields, so a layout change must keep the same ids, or the fields
 * become null.
 */
package com.dalrazo.app.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrazo.app.R;
import com.dalrazo.app.view.widget.CoverImageView;

/** One search result row (item_search_horizontal). */
public class SearchHorizonHolder extends RecyclerView.ViewHolder {
    public CoverImageView itemimg;
    public TextView itemtitle;
    public TextView vodMark;
    public TextView desc;
    public TextView vodOrigin;

    public SearchHorizonHolder(View itemView) {
        super(itemView);
        itemimg = itemView.findViewById(R.id.itemimg);
        itemtitle = itemView.findViewById(R.id.itemtitle);
        vodMark = itemView.findViewById(R.id.vod_mark);
        desc = itemView.findViewById(R.id.desc);
        vodOrigin = itemView.findViewById(R.id.vod_origin);
    }
}
