/*
 * Serves both magnet_item and magnet_all_item, so both layouts must carry the tvdown,
 * donw_icon_pic and play_icon ids, or the matching field is null.
 */
package com.dalrazo.app.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrazo.app.R;

/** One download link row (magnet_item, magnet_all_item): type icon, title, play button. */
public class MagnetPlayHolder extends RecyclerView.ViewHolder {
    public TextView tvdown;
    public ImageView donwIconPic;
    /**
     * playIcon is typed as a plain View, so any kind of view may carry that id.
     */
    public View playIcon;

    public MagnetPlayHolder(View itemView) {
        super(itemView);
        tvdown = itemView.findViewById(R.id.tvdown);
        donwIconPic = itemView.findViewById(R.id.donw_icon_pic);
        playIcon = itemView.findViewById(R.id.play_icon);
    }
}
