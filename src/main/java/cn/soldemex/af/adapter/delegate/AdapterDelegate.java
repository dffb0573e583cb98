package cn.soldemex.af.adapter.delegate;

import android.support.v7.widget.RecyclerView;

import cn.soldemex.af.adapter.AfRecyclerAdapter;
import cn.soldemex.af.adapter.AfViewHolder;

/**
 * Draws one view type of an AfRecyclerAdapter: its layout, its holder class (made through a
 * public constructor taking the row View) and the binding of an item.
 */
public abstract class AdapterDelegate<T> {
    private AfRecyclerAdapter<T> mAdapter;

    public abstract int getLayout();

    public abstract void onUpdateView(RecyclerView.ViewHolder holder, T data, int position);

    public Class<? extends RecyclerView.ViewHolder> getViewHolderClass() {
        return AfViewHolder.class;
    }

    /**
     * Whether this delegate draws the item at the adapter position; the first registered
     * delegate that answers true draws it.
     */
    public boolean isForViewType(T item, int position) {
        return true;
    }

    public AfRecyclerAdapter<T> getAdapter() {
        return mAdapter;
    }

    public void setAdapter(AfRecyclerAdapter<T> adapter) {
        mAdapter = adapter;
    }
}
