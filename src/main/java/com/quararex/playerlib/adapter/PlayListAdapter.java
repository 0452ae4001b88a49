/*
 * Renders a playlist of VideoVo items as tappable titles and tracks the chosen item through the
 * static ControllerCover.CurrentIndex, which is shared outside this adapter. Tapping a row with a
 * non-empty play URL reports the URL and position to the OnItemClickedListener and stores that
 * position as the current index. notifyDataSetChanged then rebinds every row, and each bind marks
 * only the row matching that index as selected.
 */
package com.quararex.playerlib.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quararex.playerlib.R;
import com.quararex.playerlib.cover.ControllerCover;
import com.quararex.playerlib.cover.OnItemClickedListener;
import com.quararex.playerlib.model.VideoVo;

import java.util.List;

public class PlayListAdapter extends RecyclerView.Adapter<PlayHolder> {
    private List<VideoVo> infos;
    private Context context;
    private OnItemClickedListener clickedListener;

    public PlayListAdapter(List<VideoVo> infos, Context context, OnItemClickedListener clickedListener) {
        this.infos = infos;
        this.context = context;
        this.clickedListener = clickedListener;
    }

    @Override
    public PlayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlayHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.play_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final PlayHolder holder, final int position) {
        holder.index.setText(infos.get(position).getTitle());
        holder.index.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows without a URL are not reported and leave the current index unchanged, but
                // the list is still refreshed below.
                if (!TextUtils.isEmpty(infos.get(position).getPlayUrl())) {
                    clickedListener.clicked(infos.get(position).getPlayUrl(), position);
                    holder.index.setSelected(true);
                    ControllerCover.CurrentIndex = position;
                    for (int i = 0; i < infos.size(); i++) {
                        if (i != position) {
                            holder.index.setSelected(false);
                        }
                    }
                }
                // Rebinding every row is what moves the highlight off the previously selected row.
                notifyDataSetChanged();
            }
        });
        // Selection is set on every bind because holders are recycled and may still carry another
        // row's state.
        if (ControllerCover.CurrentIndex == position) {
            holder.index.setSelected(true);
        } else {
            holder.index.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        // infos must not be null, and an empty list yields zero rows.
        return infos.size() > 0 ? infos.size() : 0;
    }
}
