/*
 * Callback for a click on a row or a control, giving the adapter, the clicked view and the
 * position.
 */
package cn.soldemex.af.demo.adapter.baseAdapter;

import android.view.View;

/**
 * RecyclerView 条目点击回调
 */
public interface OnRItemClick {
    void OnRItemClick(BaseRecycleAdapter<?> adapter, View v, int position);
}
