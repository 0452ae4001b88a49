/*
 * Binds SearchTab items for a MultiType list. Each tab's tag goes into a TextView whose selected
 * state mirrors the tab's selected flag. A tap flips that flag, redraws the row and hands the tab
 * to its listener.
 */
package com.dalrazo.app.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrazo.app.R;

import me.drakeet.multitype.ItemViewBinder;

/** Draws a SearchTab; a tap turns its filter on or off, then tells the tab's listener. */
public class SearchTabViewBinder extends ItemViewBinder<SearchTab, SearchTabViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_search_tab, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SearchTab tab) {
        holder.tabText.setText(tab.tag);
        holder.tabText.setSelected(tab.selected);
        // The tab is flipped before the listener runs, so the listener reads the new state.
        // notifyItemChanged rebinds this row, so the text's selected look follows the flag.
        holder.tabText.setOnClickListener(v -> {
            tab.selected = !tab.selected;
            getAdapter().notifyItemChanged(getPosition(holder));
            if (tab.listener != null) tab.listener.onClick(tab);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tabText;

        ViewHolder(View itemView) {
            super(itemView);
            tabText = itemView.findViewById(R.id.tab_text);
        }
    }
}
