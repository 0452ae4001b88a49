/*
 * Used by both episode layouts, and each must give its button text the bt_play_text id, or
 * btPlayText is null.
 */
package com.dalrazo.app.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrazo.app.R;

/** One episode button (online_play_item, online_all_play_item). */
public class OnlinePlayHolder extends RecyclerView.ViewHolder {
    public TextView btPlayText;

    public OnlinePlayHolder(View itemView) {
        super(itemView);
        btPlayText = itemView.findViewById(R.id.bt_play_text);
    }
}
