package cn.soldemex.af.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row of an AfRecyclerAdapter. The adapter makes the holder the click listener of its row; a
 * click ends in the adapter's OnItemClickListener.
 */
public class AfViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    AfRecyclerAdapter<?> mAdapter;

    public AfViewHolder(View itemView) {
        super(itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    @Override
    public void onClick(View v) {
        if (mAdapter != null) {
            mAdapter.onItemClick(v, getAdapterPosition());
        }
    }
}
