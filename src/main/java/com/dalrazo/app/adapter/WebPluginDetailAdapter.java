/*
 * Binds a grid of plugin detail entries as one vlayout section. Each cell shows its entry's title,
 * coloured by the entry's colour string when Color.parseColor accepts it and by the theme title
 * colour otherwise. The grid helper passed in is adjusted and returned as this section's layout.
 */
package com.dalrazo.app.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.dalrazo.app.R;
import com.dalrazo.app.adapter.home.BaseAdapter;
import com.dalrazo.app.adapter.home.BaseHolder;
import com.dalrazo.app.bean.WebPluginDataDetail;

import java.util.ArrayList;

public class WebPluginDetailAdapter extends BaseAdapter<BaseHolder, ArrayList<WebPluginDataDetail>> {
    private GridLayoutHelper layoutHelper;
    private ArrayList<WebPluginDataDetail> data;
    private Fragment fragment;


    public WebPluginDetailAdapter(Fragment fragment, GridLayoutHelper layoutHelper, ArrayList<WebPluginDataDetail> data) {
        super(R.layout.item_plugin_detial, data);
        // Turns off auto-expand on the caller's own helper object, so the change also applies to
        // anyone else holding it.
        layoutHelper.setAutoExpand(false);
        this.layoutHelper=layoutHelper;
        this.data=data;
        this.fragment = fragment;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // The base adapter binds first; the title and colour set here then override it for this
        // cell.
        super.onBindViewHolder(holder, position);

        holder.setText(R.id.tv,data.get(position).title);
        // An empty or unparsable colour falls back to the theme colour, which needs the fragment
        // attached so getContext is non-null.
        if (!TextUtils.isEmpty(data.get(position).color)){
            try {
                // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; for example "#FF0000"
                // gives red.
                holder.setTextColor(R.id.tv, Color.parseColor(data.get(position).color));
            } catch (IllegalArgumentException e) {
                holder.setTextColor(R.id.tv, ContextCompat.getColor(fragment.getContext(), R.color.title_text_color));
            }
        }else {
            holder.setTextColor(R.id.tv, ContextCompat.getColor(fragment.getContext(), R.color.title_text_color));
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
