/*
 * Looks up the poster, title, remark, time and tag views once at construction. Binding code, such
 * as FindAdapter's previews, sets them through the public fields.
 */
package com.dalrazo.app.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrazo.app.R;
import com.dalrazo.app.view.widget.CoverImageView;

/** A poster with its title, remark and time (item_choice; item_recommend_main adds the tag view item_tag). */
public class CommonHolder extends RecyclerView.ViewHolder {
    public CoverImageView itemimg;
    public TextView itemtitle;
    public TextView updateRemarks;
    public TextView upTime;
    public View itemTag;

    public CommonHolder(View itemView) {
        super(itemView);
        itemimg = itemView.findViewById(R.id.itemimg);
        itemtitle = itemView.findViewById(R.id.itemtitle);
        updateRemarks = itemView.findViewById(R.id.update_remarks);
        upTime = itemView.findViewById(R.id.up_time);
        // In layouts without item_tag, such as item_choice, findViewById returns null, so itemTag
        // must be checked before use.
        itemTag = itemView.findViewById(R.id.item_tag);
    }
}
