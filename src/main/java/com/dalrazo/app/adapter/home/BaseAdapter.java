/*
 * Base for vlayout child adapters whose items all inflate one layout into a BaseHolder. Binding
 * attaches the holder back to its adapter, so taps on the item, long presses and taps on
 * registered child views travel from BaseHolder into the package-private dispatch methods here and
 * on to whichever listener is set. The listeners are usually pushed in by BaseDelegateAdapter, and
 * the data is stored once at construction and read back through getData.
 */
package com.dalrazo.app.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;

/**
 * K is the holder type handed back to vlayout; T is the whole data object one adapter binds, such
 * as a single String or a list of videos.
 */
public abstract class BaseAdapter<K extends BaseHolder, T> extends DelegateAdapter.Adapter<K> {

    private int mLayoutResId;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private T data;
    /**
     * Set from the parent in onCreateViewHolder and again from the item view in onBindViewHolder,
     * so it stays null until the first view is created.
     */
    Context mContext;

    public BaseAdapter(int layoutResId, T data) {
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
        this.data = data;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // attachToRoot is false because RecyclerView adds the returned item view to the parent
        // itself.
        return (K) new BaseHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        mContext = holder.getConvertView().getContext();
        // Subclasses call super first so the holder knows its adapter before they wire child
        // clicks with BaseHolder.addOnClickListener.
        holder.setBaseAdapter(this);
    }

    public T getData() {
        return data;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public BaseAdapter setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    void setOnItemClick(View v, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, v, position);
        }
    }

    BaseAdapter onItemChildClick(View childView, int position) {
        mOnItemChildClickListener.onItemChildClick(this, childView, position);
        return this;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public BaseAdapter setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
        return this;
    }

    public BaseAdapter setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
        return this;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    void setOnItemLongClick(View v, int position) {
        if (onItemLongClickListener != null) {
            onItemLongClickListener.onItemLongClick(this, v, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every position its own type, so RecyclerView
        // only reuses a holder for that same position.
        return position;
    }

    /**
     * ItemClick
     */
    public interface OnItemClickListener {
        /**
         * onItemClick
         *
         * @param adapter  Adapter
         * @param view     ItemView
         * @param position position
         */
        void onItemClick(BaseAdapter adapter, View view, int position);
    }

    /**
     * ItemLongClick
     */
    public interface OnItemLongClickListener {
        /**
         * onItemLongClick
         *
         * @param adapter  Adapter
         * @param view     ItemView
         * @param position position
         */
        void onItemLongClick(BaseAdapter adapter, View view, int position);
    }

    /**
     * ItemChildClick
     */
    public interface OnItemChildClickListener {
        /**
         * onItemChildClick
         *
         * @param adapter  Adapter
         * @param view     ItemChildView
         * @param position position
         */
        void onItemChildClick(BaseAdapter adapter, View view, int position);
    }
}
