/*
 * Binds one selectable tab per FiveTabSectionn, with a single selected position shared by all rows
 * of this binder. A click on a tab that has a listener stores that row's adapter position as
 * currentIndex. It then rebinds the whole list so only the clicked tab shows as selected, and
 * finally reports the tab name to the listener.
 */
package com.dalrazo.app.adapter.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrazo.app.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 分类模块-五行 分类Adapter
 */
public class FiveTabSectionnViewBinder extends ItemViewBinder<FiveTabSectionn, FiveTabSectionnViewBinder.ViewHolder> {
    /**
     * Adapter position of the selected tab; it starts at 0, so the first tab is selected before
     * any click.
     */
    public int currentIndex = 0;

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        return new ViewHolder(layoutInflater.inflate(R.layout.cate_tab_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, FiveTabSectionn item) {
        // Selection is set in both branches because a recycled holder may still carry another
        // row's selected state.
        if (currentIndex == getPosition(holder)) {
            holder.catTab.setSelected(true);
        } else {
            holder.catTab.setSelected(false);
        }
        holder.catTab.setText(item.tabName);

        holder.catTab.setOnClickListener(v -> {
            // Tabs without a listener ignore clicks and leave the selection unchanged.
            if (item.listener != null) {
                currentIndex = getPosition(holder);
                // A full refresh is needed so the previously selected row rebinds and clears its
                // selected state.
                getAdapter().notifyDataSetChanged();
                item.listener.onClicked(item.tabName);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView catTab;

        ViewHolder(View itemView) {
            super(itemView);
            catTab = itemView.findViewById(R.id.tab_item_tv);

        }
    }

    public interface OnTabClickedListener{
        void onClicked(String tab);
    }
}
