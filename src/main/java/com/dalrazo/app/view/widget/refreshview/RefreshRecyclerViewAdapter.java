package com.dalrazo.app.view.widget.refreshview;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrazo.app.R;

/**
 * A list adapter with a load-more footer: once the list has items, a last row shows "loading" and, when it
 * comes into view, asks the load-more listener for the next page (once, until finishLoadMore); after
 * finishLoadMore(true) it shows "no more" and asks no more. Subclasses give the items through the I-methods.
 */
public abstract class RefreshRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_LOAD_MORE = Integer.MIN_VALUE;
    private final boolean needLoadMore;
    private boolean loading;
    private boolean noMore;
    private OnLoadMoreListener loadMoreListener;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public RefreshRecyclerViewAdapter(boolean needLoadMore) {
        this.needLoadMore = needLoadMore;
    }

    public abstract RecyclerView.ViewHolder onCreateIViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindIViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract int getIViewType(int position);

    public abstract int getICount();

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /** A page has come (or failed): the footer may ask again, unless there is no more. */
    public void finishLoadMore(boolean noMore) {
        loading = false;
        this.noMore = noMore;
        if (getItemCount() > getICount()) notifyItemChanged(getICount());
    }

    @Override
    public int getItemCount() {
        return getICount() + (needLoadMore && getICount() > 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == getICount() ? TYPE_LOAD_MORE : getIViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_LOAD_MORE) return onCreateIViewHolder(parent, viewType);
        TextView footer = new TextView(parent.getContext());
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 24, 0, 24);
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_LOAD_MORE) {
            onBindIViewHolder(holder, position);
            return;
        }
        ((TextView) holder.itemView).setText(noMore ? R.string.discover_no_more : R.string.discover_loading);
        if (!noMore && !loading && loadMoreListener != null) {
            loading = true;
            holder.itemView.post(loadMoreListener::onLoadMore);
        }
    }

    /** In a grid the footer takes the whole row. */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position == getICount() ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
