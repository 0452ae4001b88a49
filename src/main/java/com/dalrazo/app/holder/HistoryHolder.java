/*
 * Caches the cover and the five text views of a history row once, so binding fills them by field
 * instead of repeated lookups. Each text field maps to its own id; for example, seriIndex maps to
 * seri_index.
 */
package com.dalrazo.app.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrazo.app.R;
import com.dalrazo.app.view.widget.CoverImageView;

/** One watch-history row (item_history). */
public class HistoryHolder extends RecyclerView.ViewHolder {
    public CoverImageView itemimg;
    public TextView itemtitle, seriIndex, exitTime, movTag, timeProgress;

    public HistoryHolder(View itemView) {
        super(itemView);
        itemimg = itemView.findViewById(R.id.itemimg);
        itemtitle = itemView.findViewById(R.id.itemtitle);
        seriIndex = itemView.findViewById(R.id.seri_index);
        exitTime = itemView.findViewById(R.id.exit_time);
        movTag = itemView.findViewById(R.id.mov_tag);
        timeProgress = itemView.findViewById(R.id.time_progress);
    }
}
