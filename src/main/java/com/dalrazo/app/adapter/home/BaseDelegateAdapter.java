/*
 * Container adapter that stacks child adapters and keeps three item listeners in step across every
 * BaseAdapter child. Each add or replace path calls the library method first, then hands the
 * stored click, child-click and long-click listeners to any BaseAdapter among the new children and
 * records them in adapterList. The listener setters store the listener and walk adapterList to
 * update children already present. adapterList follows the order of the library's children so
 * those walks reach them, and each removal path updates it after the library call.
 */
package com.dalrazo.app.adapter.home;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * DelegateAdapter 二次封装
 */
public class BaseDelegateAdapter extends DelegateAdapter {

    private BaseAdapter.OnItemClickListener onItemClickListener;
    private BaseAdapter.OnItemChildClickListener mOnItemChildClickListener;
    private BaseAdapter.OnItemLongClickListener onItemLongClickListener;

    /**
     * Kept in the same order as the children passed to the library, so index-based add and remove
     * calls use the same positions here.
     */
    private List<Adapter> adapterList = new ArrayList<>();

    public BaseDelegateAdapter(VirtualLayoutManager layoutManager) {
        super(layoutManager, false);
    }

    public BaseDelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        super(layoutManager, hasConsistItemType);
    }

    /**
     * Returns the live list rather than a copy, so adding or removing through it leaves it out of
     * step with the library's children.
     */
    public List<Adapter> getAdapterList() {
        return adapterList;
    }

    @Override
    public void setAdapters(List<Adapter> adapters) {
        super.setAdapters(adapters);
        for (Adapter adapter : adapters) {
            // Children that are not a BaseAdapter are still added but receive no listeners.
            if (adapter instanceof BaseAdapter) {
                ((BaseAdapter) adapter).setOnItemClickListener(onItemClickListener);
                ((BaseAdapter) adapter).setOnItemChildClickListener(mOnItemChildClickListener);
                ((BaseAdapter) adapter).setOnItemLongClickListener(onItemLongClickListener);
            }
        }
        // Replaces rather than appends: the list is cleared so it holds exactly the new adapters.
        adapterList.clear();
        adapterList.addAll(adapters);
    }

    @Override
    public void addAdapters(List<Adapter> adapters) {
        super.addAdapters(adapters);
        for (Adapter adapter : adapters) {
            if (adapter instanceof BaseAdapter) {
                ((BaseAdapter) adapter).setOnItemClickListener(onItemClickListener);
                ((BaseAdapter) adapter).setOnItemChildClickListener(mOnItemChildClickListener);
                ((BaseAdapter) adapter).setOnItemLongClickListener(onItemLongClickListener);
            }
        }
        adapterList.addAll(adapters);
    }

    @Override
    public void addAdapters(int start, List<Adapter> adapters) {
        super.addAdapters(start, adapters);
        for (Adapter adapter : adapters) {
            if (adapter instanceof BaseAdapter) {
                ((BaseAdapter) adapter).setOnItemClickListener(onItemClickListener);
                ((BaseAdapter) adapter).setOnItemChildClickListener(mOnItemChildClickListener);
                ((BaseAdapter) adapter).setOnItemLongClickListener(onItemLongClickListener);
            }
        }
        // Inserted at the same start index as in the library so both keep one order; for example
        // start 1 into [A, B] with [C] gives [A, C, B].
        adapterList.addAll(start, adapters);
    }

    @Override
    public void addAdapter(Adapter adapter) {
        super.addAdapter(adapter);
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).setOnItemClickListener(onItemClickListener);
            ((BaseAdapter) adapter).setOnItemChildClickListener(mOnItemChildClickListener);
            ((BaseAdapter) adapter).setOnItemLongClickListener(onItemLongClickListener);
        }
        adapterList.add(adapter);
    }

    @Override
    public void addAdapter(int position, Adapter adapter) {
        super.addAdapter(position, adapter);
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).setOnItemClickListener(onItemClickListener);
            ((BaseAdapter) adapter).setOnItemChildClickListener(mOnItemChildClickListener);
            ((BaseAdapter) adapter).setOnItemLongClickListener(onItemLongClickListener);
        }
        adapterList.add(position, adapter);
    }

    @Override
    public void removeFirstAdapter() {
        super.removeFirstAdapter();
        adapterList.remove(0);
    }

    @Override
    public void removeLastAdapter() {
        super.removeLastAdapter();
        adapterList.remove(adapterList.size() - 1);
    }

    @Override
    public void removeAdapter(int position) {
        super.removeAdapter(position);
        // Guards only the local list: a position at or past its size skips the local removal, for
        // example position 3 when it holds three entries.
        if(adapterList.size() <= position) {
            return;
        }
        adapterList.remove(position);
    }

    @Override
    public void removeAdapter(Adapter adapter) {
        super.removeAdapter(adapter);
        if(!adapterList.contains(adapter)) {
            return;
        }
        adapterList.remove(adapter);
    }

    @Override
    public void removeAdapters(List<Adapter> adapters) {
        super.removeAdapters(adapters);
        // A null list stops here, after the library call.
        if(adapters == null) {
            return;
        }
        for (Adapter adapter :
                adapters) {
            if(!adapterList.contains(adapter)) {
                continue;
            }
            // List.remove(Object) drops only the first matching entry, so an adapter held twice
            // loses one copy for each time it appears in adapters.
            adapterList.remove(adapter);
        }

    }

    @Override
    public void clear() {
        super.clear();
        adapterList.clear();
    }

    public BaseDelegateAdapter setOnItemClickListener(BaseAdapter.OnItemClickListener onItemClickListener) {
        // Null is stored and passed on too, which clears the listener on every BaseAdapter child;
        // adapters added later get whatever is stored here.
        this.onItemClickListener = onItemClickListener;
        for (Adapter adapter :
                adapterList) {
            if(adapter instanceof BaseAdapter) {
                ((BaseAdapter) adapter).setOnItemClickListener(onItemClickListener);
            }
        }
        return this;
    }

    public BaseDelegateAdapter setOnItemChildClickListener(BaseAdapter.OnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener = onItemChildClickListener;
        for (Adapter adapter :
                adapterList) {
            if(adapter instanceof BaseAdapter) {
                ((BaseAdapter) adapter).setOnItemChildClickListener(onItemChildClickListener);
            }
        }
        return this;
    }


    public BaseDelegateAdapter setOnItemLongClickListener(BaseAdapter.OnItemLongClickListener onItemLongClickListener) {
        // Same pattern as the click setter; this.onItemLongClickListener already holds the new
        // value when the loop reads it.
        this.onItemLongClickListener = onItemLongClickListener;
        for (Adapter adapter :
                adapterList) {
            if(adapter instanceof BaseAdapter) {
                ((BaseAdapter) adapter).setOnItemLongClickListener(this.onItemLongClickListener);
            }
        }
        return this;
    }

}
