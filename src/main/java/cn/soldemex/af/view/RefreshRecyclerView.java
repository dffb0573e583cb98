/*
 * Wraps a RecyclerView in a SwipeRefreshLayout and turns pulls and end-of-list scrolls into
 * onRefresh and onLoadMore calls on the owner's listener. mLoadingMore and the swipe's refreshing
 * state mark the running load, so a refresh and a load more never start together. onLoadFinish and
 * onLoadFailure end either kind of load. onLoadFinish also updates the adapter, the page counter
 * and mHasMore, which gates the next load more. setAdapter must be called before onLoadFinish.
 */
package cn.soldemex.af.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;

import cn.soldemex.af.R;
import cn.soldemex.af.adapter.AfRecyclerAdapter;
import cn.soldemex.af.view.refresh.RefreshRecyclerHelper;

/**
 * A RecyclerView (vertical list, or the layout given by the recyclerView attribute) with pull to
 * refresh and paged load more. Mode: 0 none, 1 refresh, 2 load more, 3 and 4 both; load more runs
 * when a scroll reaches the end while the last page was full (setPageSize). The owner hands each
 * loaded page to onLoadFinish (after a refresh it replaces the rows, after a load more it is
 * appended) or reports onLoadFailure; getCurrentPage() is the page to load next.
 */
public class RefreshRecyclerView extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    private final SwipeRefreshLayout mSwipe;
    private final RecyclerView mRecyclerView;
    private AfRecyclerAdapter mAdapter;
    private OnRefreshListener mListener;
    private int mMode = 1;
    private int mPageSize;
    private int mCurrentPage = 1;
    /**
     * Stays false until a full page arrives, so load more cannot start before the first
     * onLoadFinish.
     */
    private boolean mHasMore;
    private boolean mLoadingMore;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RefreshRecyclerView);
        int layout = a.getResourceId(R.styleable.RefreshRecyclerView_recyclerView, 0);
        int dividerColor = a.getColor(R.styleable.RefreshRecyclerView_dividerColor, 0);
        int dividerHeight = a.getDimensionPixelSize(R.styleable.RefreshRecyclerView_dividerHeight, 0);
        a.recycle();

        mSwipe = new SwipeRefreshLayout(context);
        addView(mSwipe, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // An inflated RecyclerView uses mSwipe as its parent only to get layout params; it is
        // added below at match-parent size.
        mRecyclerView = layout != 0
                ? (RecyclerView) LayoutInflater.from(context).inflate(layout, mSwipe, false)
                : new RecyclerView(context);
        // A layout that sets no layout manager gets a vertical list.
        if (mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        if (dividerHeight > 0) {
            mRecyclerView.addItemDecoration(
                    new RefreshRecyclerHelper.DividerDecoration(dividerColor, dividerHeight));
        }
        mSwipe.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull while a load more runs, or with no listener set, stops the spinner at
                // once instead of refreshing.
                if (mListener != null && !mLoadingMore) {
                    mListener.onRefresh();
                } else {
                    mSwipe.setRefreshing(false);
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Load more needs a downward scroll (dy > 0) that has reached the bottom, a mode
                // that allows it, more pages expected and nothing already loading.
                if (mMode >= 2 && mHasMore && !mLoadingMore && !mSwipe.isRefreshing() && mListener != null
                        && dy > 0 && !recyclerView.canScrollVertically(1)) {
                    // Set before the call out, so further scroll events during the load do not
                    // start it again.
                    mLoadingMore = true;
                    mListener.onLoadMore();
                }
            }
        });
        setMode(mMode);
    }

    public void setMode(int mode) {
        mMode = mode;
        // Pull to refresh is enabled for mode 1 and for modes 3 and above; modes 0 and 2 disable
        // it.
        mSwipe.setEnabled(mode == 1 || mode >= 3);
    }

    public void setColorSchemeResources(int... colorResIds) {
        mSwipe.setColorSchemeResources(colorResIds);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setAdapter(AfRecyclerAdapter adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Rows of a full page; a shorter page is the last one.
     */
    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    @SuppressWarnings("unchecked")
    public void onLoadFinish(List list) {
        List rows = list == null ? Collections.emptyList() : list;
        // With page size 20, a refresh that returns 20 rows replaces the data, sets the page to 1
        // and then 2, and sets mHasMore true. A following load more that returns 7 rows appends
        // them, moves to page 3 and clears mHasMore.
        if (mLoadingMore) {
            mAdapter.addAll(rows);
        } else {
            mAdapter.setDataList(rows);
            mCurrentPage = 1;
        }
        mCurrentPage++;
        // A page size of 0 or less keeps mHasMore false, so load more never runs.
        mHasMore = mPageSize > 0 && rows.size() >= mPageSize;
        mAdapter.notifyDataSetChanged();
        mLoadingMore = false;
        mSwipe.setRefreshing(false);
    }

    /**
     * Ends the running refresh or load more.
     */
    public void onLoadFailure() {
        mLoadingMore = false;
        mSwipe.setRefreshing(false);
    }
}
