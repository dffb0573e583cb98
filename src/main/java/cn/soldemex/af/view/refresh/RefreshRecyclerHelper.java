package cn.soldemex.af.view.refresh;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Collections;
import java.util.List;

import cn.soldemex.af.adapter.AfRecyclerAdapter;
import cn.soldemex.af.volley.RestError;

/**
 * Runs a paged list in a RefreshLayout whose content is a RecyclerView (one is made when the
 * content is something else): it tells which page to load next, puts each loaded page into the
 * adapter (a refresh replaces the rows, a load more appends), turns load more off after a short
 * page, and shows the empty view for an empty list or a failed refresh.
 */
public class RefreshRecyclerHelper {

    protected final RefreshLayout mRefreshLayout;
    protected final RecyclerView mRecyclerView;
    private AfRecyclerAdapter mAdapter;
    private int mNextPage = 1;

    public RefreshRecyclerHelper(RefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
        View content = refreshLayout.getContent();
        if (content instanceof RecyclerView) {
            mRecyclerView = (RecyclerView) content;
        } else {
            mRecyclerView = new RecyclerView(refreshLayout.getContext());
            refreshLayout.setContent(mRecyclerView);
        }
        if (mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(refreshLayout.getContext()));
        }
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setAdapter(AfRecyclerAdapter adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Space of the given height (px) between the rows.
     */
    public void setDividerHeight(int height) {
        mRecyclerView.addItemDecoration(new DividerDecoration(0, height));
    }

    /**
     * The page to load: 1 unless a load more is running.
     */
    public int getCurrentPage() {
        return mRefreshLayout.isLoadMore() ? mNextPage : 1;
    }

    public void onLoadFinish(List list) {
        onLoadFinish(list, 0);
    }

    /**
     * @param pageSize rows of a full page; a shorter page is the last one (0: no paging)
     */
    @SuppressWarnings("unchecked")
    public void onLoadFinish(List list, int pageSize) {
        boolean more = mRefreshLayout.isLoadMore();
        List rows = list == null ? Collections.emptyList() : list;
        if (more) {
            mAdapter.addAll(rows);
        } else {
            mAdapter.setDataList(rows);
            mNextPage = 1;
        }
        mNextPage++;
        mAdapter.notifyDataSetChanged();
        mRefreshLayout.setEnableLoadMore(pageSize > 0 && list != null && list.size() >= pageSize);
        mRefreshLayout.onRefreshComplete();
        if (!more && rows.isEmpty()) {
            showEmpty(null);
        } else {
            mRefreshLayout.hideEmptyView();
        }
    }

    public void onLoadFailure(RestError error) {
        boolean more = mRefreshLayout.isLoadMore();
        mRefreshLayout.onRefreshComplete();
        if (!more) {
            showEmpty(error);
        }
    }

    private void showEmpty(RestError error) {
        EmptyView empty = mRefreshLayout.getEmptyView();
        if (empty != null) {
            if (error == null) {
                empty.showEmptyLayout();
            } else {
                empty.showErrorLayout(error);
            }
            mRefreshLayout.showEmptyView();
        }
    }

    /**
     * Space (filled with a colour when it isn't 0) below every row but the last.
     */
    public static class DividerDecoration extends RecyclerView.ItemDecoration {
        private final Paint mPaint = new Paint();
        private final int mHeight;

        public DividerDecoration(int color, int height) {
            mPaint.setColor(color);
            mHeight = height;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
                outRect.set(0, 0, 0, mHeight);
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            if (mPaint.getColor() == 0) {
                return;
            }
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mHeight, mPaint);
            }
        }
    }
}
