/*
 * Caches the cover and title views of a favourite row, so binding code sets them directly without
 * searching the view tree again.
 */
package com.dalrazo.app.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrazo.app.R;
import com.dalrazo.app.view.widget.CoverImageView;

/** One favourite (item_favor). */
public class FavorHolder extends RecyclerView.ViewHolder {
    public CoverImageView itemimg;
    public TextView itemtitle;

    public FavorHolder(View itemView) {
        super(itemView);
        itemimg = itemView.findViewById(R.id.itemimg);
        itemtitle = itemView.findViewById(R.id.itemtitle);
    }
}
