/*
 * Shows parsed playback lines in a RecyclerView, one row per ParseResultEvent, each labelled by
 * its 1-based position rather than by any field of the event. A row is drawn selected when its
 * event's play URL equals the shared GlobalConstants.nowPlayUrl, so the highlight follows whatever
 * URL is stored there. A tap hands the event and its position to the caller's OnClickItemListener,
 * and a long press copies the row's URL and shows a toast.
 */
package com.quararex.playerlib.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.quararex.com.common.GlobalConstants;

import com.quararex.playerlib.R;
import com.quararex.playerlib.model.ParseResultEvent;
import com.quararex.playerlib.util.CodeUtil;
import com.quararex.playerlib.util.ToastUtil;

import java.util.ArrayList;

public class LineParserAdapter extends RecyclerView.Adapter<LineParserAdapter.LineHolder> {
    private ArrayList<ParseResultEvent> lineInfos;
    private OnClickItemListener onClickListener;

    public LineParserAdapter(ArrayList<ParseResultEvent> lineInfos, OnClickItemListener onClickListener) {
        this.lineInfos = lineInfos;
        this.onClickListener = onClickListener;
    }

    @Override
    public LineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LineHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.parse_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(final LineHolder holder, final int position) {
        // The label is a fixed prefix plus position + 1, so position 0 shows 1 and position 2
        // shows 3.
        holder.lineName.setText("线路" + (position + 1));
        // equals is called on the event's URL, so every event needs a non-null play URL, while a
        // null nowPlayUrl just gives false.
        holder.lineName.setSelected(lineInfos.get(position).getPlayUrl().equals(GlobalConstants.nowPlayUrl));
        if (onClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is captured at bind time, so the size check keeps the lookup
                    // inside the list if it has shrunk since.
                    if (onClickListener != null && lineInfos.size() > position) {
                        onClickListener.onClick(lineInfos.get(position),position);
                    }
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Rows with an empty or null URL copy nothing, and returning true consumes the
                    // long press in every case.
                    if (lineInfos.size() > position && !TextUtils.isEmpty(lineInfos.get(position).getPlayUrl())) {
                        CodeUtil.copyLink(lineInfos.get(position).getPlayUrl());
                        ToastUtil.showMessage("当前链接已拷贝");
                    }
                    return true;
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == lineInfos ? 0 : lineInfos.size();
    }

    class LineHolder extends RecyclerView.ViewHolder {
        TextView lineName;

        public LineHolder(View view) {
            super(view);
            lineName = view.findViewById(R.id.line_name);
        }
    }

    public interface OnClickItemListener {
        void onClick(ParseResultEvent event, int position);
    }
}
