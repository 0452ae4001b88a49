/*
 * Shows an array of tab names as a RecyclerView list in which at most one position, currentIndex,
 * is marked selected. A tap or a call to setSelected changes currentIndex and rebinds every item,
 * so the previously selected tab clears. A tap also reports the new index and the tab name to the
 * listener.
 */
package com.dalrazo.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrazo.app.R;
import com.dalrazo.app.holder.CategoryHolder;

public class CateTabAdapter extends RecyclerView.Adapter<CategoryHolder> {

    public String[] data;
    public int currentIndex = 0;
    public OnTabSelected onTabSelected;

    public CateTabAdapter(OnTabSelected onTabSelected) {
        this.onTabSelected = onTabSelected;
    }

    public CateTabAdapter(String[] data,OnTabSelected onTabSelected) {
        this.onTabSelected = onTabSelected;
        this.data = data;
    }

    public void setData(String[] data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with a null parent, so the layout params from the item XML's root are not
        // applied.
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cate_tab_item, null));
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        holder.catTab.setText(data[position]);
        if(currentIndex == position){
            holder.catTab.setSelected(true);
        }
        else {
            holder.catTab.setSelected(false);
        }
        holder.catTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time. notifyDataSetChanged rebinds all
                // items, so every listener is refreshed with a current position.
                currentIndex = position;
                notifyDataSetChanged();
                if(onTabSelected != null) onTabSelected.onTabSelected(currentIndex, data[position]);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null array, as left by the one-argument constructor before setData, gives an empty
        // list.
        if(data == null)
            return 0;
        return data.length;
    }


    public void setSelected(int index){
        currentIndex = index;
        notifyDataSetChanged();
    }


    public interface OnTabSelected{
        void onTabSelected(int index, String tabName);
    }
}
