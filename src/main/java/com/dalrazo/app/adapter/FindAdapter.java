/*
 * Keeps its own copy of the discover groups and binds each to a row. setItems replaces them all,
 * while updateItem and removeItem change a single group and notify only that position. Row clicks,
 * long presses and poster clicks all go to one listener, which may be set or changed at any time.
 */
package com.dalrazo.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrazo.app.R;
import com.dalrazo.app.domain.MyFindKindGroupBean;
import com.dalrazo.app.holder.CommonHolder;
import com.quararex.playerlib.model.CommonVideoVo;

import java.util.ArrayList;
import java.util.List;

/** Discover's groups: a source's name and categories over a row of preview posters. */
public class FindAdapter extends RecyclerView.Adapter<FindAdapter.GroupHolder> {
    private final Context context;
    private final List<MyFindKindGroupBean> items = new ArrayList<>();
    private OnMultiItemClickListener listener;

    public FindAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<MyFindKindGroupBean> items) {
        // The groups are copied into the adapter's own list, so later changes to the caller's list
        // don't reach the rows; null leaves it empty.
        this.items.clear();
        if (items != null) this.items.addAll(items);
        notifyDataSetChanged();
    }

    /** Replaces the group with the same tag, or adds it at the end. */
    public void updateItem(MyFindKindGroupBean item) {
        // indexOf uses the group's tag equality, so a reloaded group for the same source URL
        // replaces the old one in place. For example, a match at index 2 is set there and only row
        // 2 rebinds.
        int index = items.indexOf(item);
        if (index < 0) {
            items.add(item);
            notifyItemInserted(items.size() - 1);
        } else {
            items.set(index, item);
            notifyItemChanged(index);
        }
    }

    public void removeItem(MyFindKindGroupBean item) {
        // A group not in the list is ignored, and nothing is notified.
        int index = items.indexOf(item);
        if (index >= 0) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void setOnMultiItemClickListener(OnMultiItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupHolder(LayoutInflater.from(context).inflate(R.layout.item_find_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupHolder holder, int position) {
        MyFindKindGroupBean group = items.get(position);
        holder.name.setText(group.getGroupName());
        List<String> kinds = new ArrayList<>();
        for (MyFindKindGroupBean.FindKindBean kind : group.getKinds()) kinds.add(kind.getName());
        holder.kinds.setText(TextUtils.join(" · ", kinds));
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at click time, so one set after binding still receives the
            // click.
            if (listener != null) listener.onItemGroupClick(group);
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) listener.onItemGroupLongClick(group);
            // Returning true consumes the long press, so no plain click follows it.
            return true;
        });
        // A recycled holder still holds the previous group's posters, so they are removed before
        // this group's posters are added.
        holder.previews.removeAllViews();
        // Each poster is 100 dp wide, converted to pixels: at density 2.0 that is 200 px.
        int width = (int) (100 * context.getResources().getDisplayMetrics().density);
        for (CommonVideoVo vo : group.getPreviews()) {
            // Poster views are inflated anew on every bind rather than reused.
            View view = LayoutInflater.from(context).inflate(R.layout.item_choice, holder.previews, false);
            view.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            CommonHolder preview = new CommonHolder(view);
            preview.itemimg.load(vo.getMovPoster(), vo.getMovName(), "");
            preview.itemtitle.setText(vo.getMovName());
            preview.updateRemarks.setText(vo.getMovRemark());
            // INVISIBLE rather than GONE keeps the remark's space in the layout when there is no
            // remark.
            preview.updateRemarks.setVisibility(TextUtils.isEmpty(vo.getMovRemark()) ? View.INVISIBLE : View.VISIBLE);
            preview.upTime.setText(vo.getMovYear());
            view.setOnClickListener(v -> {
                if (listener != null) listener.onItemPreviewClick(vo);
            });
            holder.previews.addView(view);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView kinds;
        final LinearLayout previews;

        GroupHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.find_group_name);
            kinds = itemView.findViewById(R.id.find_group_kinds);
            previews = itemView.findViewById(R.id.find_previews);
        }
    }

    public interface OnMultiItemClickListener {
        void onItemGroupClick(MyFindKindGroupBean findKindBean);

        void onItemGroupLongClick(MyFindKindGroupBean data);

        void onItemPreviewClick(CommonVideoVo data);
    }
}
