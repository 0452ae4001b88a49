/*
 * Shows a fixed-label entry row for custom tags and forwards its click to the InnerSectionn's
 * OnAddWordListener. That callback carries no arguments, so the row has no per-item data beyond
 * the listener. The layout differs from the tab binder, but the text view is looked up by the same
 * id.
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
 * Description: 自定义标签入口视图
 */

public class InnerSectionViewBinder extends ItemViewBinder<InnerSectionn, InnerSectionViewBinder.ViewHolder> {


    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        return new ViewHolder(layoutInflater.inflate(R.layout.self_tag_modify_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, InnerSectionn item) {
        holder.catTab.setText("自定义标签");
        holder.catTab.setOnClickListener(v -> {
            // A null listener makes the row inert, although it still shows the label.
            if (item.listener != null) {
                item.listener.onClicked();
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

    public interface OnAddWordListener{
        void onClicked();
    }
}
