/*
 * Finds its tab text view once when built, so an adapter's bind only needs to set text on catTab.
 */
package com.dalrazo.app.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrazo.app.R;

/** One tab of a category strip (cate_tab_item). */
public class CategoryHolder extends RecyclerView.ViewHolder {
    public TextView catTab;

    public CategoryHolder(View itemView) {
        super(itemView);
        catTab = itemView.findViewById(R.id.tab_item_tv);
    }
}
