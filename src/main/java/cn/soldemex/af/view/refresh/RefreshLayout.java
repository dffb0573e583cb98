/*
 * Wraps the content in a SwipeRefreshLayout, pins a footer TextView at the bottom and lays an
 * optional EmptyView over both, adding them in that order as children 0, 1 and 2. A refresh starts
 * from the swipe gesture, an error tap or onRefresh(); a load more starts from an upward pull
 * released at the end of the content or, with autoLoad, from any scroll that reaches the end. The
 * flags mRefresh and mLoadMore keep a load more from starting while either runs, and a swipe
 * refresh is dropped during a load more. onRefreshComplete clears both flags and both indicators.
 */
package cn.soldemex.af.view.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.soldemex.af.R;

/**
 * Pull to refresh and load more around one content view (the first child in the layout, or the
 * layout given by ptr_content / setContentView), with an EmptyView over it for the loading, empty
 * and error states (ptr_empty="false" leaves it out).
 * <p>
 * Mode: 0 none, 1 pull down to refresh, 2 load more, 3 both (the default). Load more runs when the
 * content is at its end and the user pulls it further up, or, with autoLoad, as soon as a scroll
 * reaches the end; it needs setEnableLoadMore(true) (the default). The listener learns of both,
 * and the owner ends either with onRefreshComplete().
 */
public class RefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    private final SwipeRefreshLayout mSwipe;
    private final TextView mFooter;
    private EmptyView mEmptyView;
    private View mContent;
    private OnRefreshListener mListener;
    /**
     * Bit flags: 1 enables the pull-down refresh gesture, 2 allows load more; 3 allows both.
     */
    private int mMode = 3;
    private boolean mEnableLoadMore = true;
    private boolean mAutoLoad;
    private boolean mRefresh;
    private boolean mLoadMore;
    /**
     * Y of the last ACTION_DOWN, compared with the ACTION_UP position to detect an upward pull.
     */
    private float mDownY;
    private final int mTouchSlop;

    private final ViewTreeObserver.OnScrollChangedListener mScrollListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // The tree observer reports scrolls anywhere in the window, so the content is
                    // tested here; requiring that it can still scroll up keeps content that fits
                    // on screen from loading more.
                    if (mAutoLoad && mContent != null && mContent.canScrollVertically(-1)
                            && !mContent.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            };

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RefreshLayout);
        mAutoLoad = a.getBoolean(R.styleable.RefreshLayout_ptr_autoLoad, false);
        int content = a.getResourceId(R.styleable.RefreshLayout_ptr_content, 0);
        boolean empty = a.getBoolean(R.styleable.RefreshLayout_ptr_empty, true);
        // The TypedArray is recycled once all three attributes are read.
        a.recycle();

        mSwipe = new SwipeRefreshLayout(context);
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe during a load more only hides the indicator; the listener isn't called.
                if (mLoadMore) {
                    mSwipe.setRefreshing(false);
                    return;
                }
                RefreshLayout.this.onRefresh();
            }
        });
        // The content may sit deeper than the swipe layout's direct child.
        mSwipe.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                // Returning true keeps the pull-down gesture from starting a refresh until the
                // content is scrolled to its top.
                return mContent != null && mContent.canScrollVertically(-1);
            }
        });
        addView(mSwipe, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mFooter = new TextView(context);
        mFooter.setText(cn.soldemex.af.demo.R.string.af_ptr_loading);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setBackgroundColor(0xeeffffff);
        // 10 dp converted to pixels, e.g. 20 px at density 2.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        mFooter.setPadding(0, padding, 0, padding);
        // Hidden until loadMore shows it.
        mFooter.setVisibility(GONE);
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));

        if (empty) {
            mEmptyView = new EmptyView(context);
            mEmptyView.setVisibility(GONE);
            mEmptyView.setRetryListener(new EmptyView.RetryListener() {
                @Override
                public void onErrorClick() {
                    // Switches to the loading layout and refreshes; the empty view stays visible
                    // until the owner hides it.
                    mEmptyView.showLoadingLayout();
                    onRefresh();
                }

                // An empty-list tap does nothing here; setEmptyRetryListener replaces this
                // listener.
                @Override
                public void onDataEmptyClick() {
                }
            });
            addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Content from ptr_content is set before inflation finishes, so onFinishInflate then takes
        // no child and any children from the layout file stay as overlays.
        if (content != 0) {
            setContentView(content);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child from the layout file becomes the content.
        int first = mEmptyView == null ? 2 : 3;
        if (mContent == null && getChildCount() > first) {
            View child = getChildAt(first);
            // Removed before setContent adds it to the swipe layout, because a view can have only
            // one parent.
            removeViewAt(first);
            setContent(child);
        }
    }

    public void setContentView(int layoutId) {
        // The swipe layout is passed only for layout params; the view isn't attached here,
        // setContent adds it.
        setContent(LayoutInflater.from(getContext()).inflate(layoutId, mSwipe, false));
    }

    View getContent() {
        return mContent;
    }

    /**
     * Replaces any earlier content and always gives the new one MATCH_PARENT params.
     */
    void setContent(View content) {
        if (mContent != null) {
            mSwipe.removeView(mContent);
        }
        mContent = content;
        mSwipe.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setMode(int mode) {
        mMode = mode;
        // Only the swipe gesture is switched here; bit 2 is read each time loadMore runs.
        mSwipe.setEnabled((mode & 1) != 0);
    }

    public void setEnableLoadMore(boolean enable) {
        mEnableLoadMore = enable;
    }

    public void setAutoLoad(boolean autoLoad) {
        mAutoLoad = autoLoad;
    }

    public boolean isRefresh() {
        return mRefresh;
    }

    public boolean isLoadMore() {
        return mLoadMore;
    }

    /**
     * Starts a refresh: shows the indicator and calls the listener's onRefresh.
     */
    public void onRefresh() {
        // Set before the listener runs, so loadMore is blocked until onRefreshComplete.
        mRefresh = true;
        mSwipe.setRefreshing(true);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private void loadMore() {
        // Every condition must hold, so only one load more runs at a time and none during a
        // refresh.
        if ((mMode & 2) != 0 && mEnableLoadMore && !mRefresh && !mLoadMore && mListener != null) {
            // Set before the listener runs so isLoadMore is already true inside onLoadMore.
            mLoadMore = true;
            mFooter.setVisibility(VISIBLE);
            mListener.onLoadMore();
        }
    }

    /**
     * Ends a refresh or a load more.
     */
    public void onRefreshComplete() {
        // Both flags are cleared because the owner doesn't say which of the two ended.
        mRefresh = false;
        mLoadMore = false;
        mSwipe.setRefreshing(false);
        mFooter.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // An upward move past the slop triggers it: with slop 16, down at 800 and up at 760 gives
        // 40 > 16; the event is still passed on to the children.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mDownY - ev.getY() > mTouchSlop
                && mContent != null && !mContent.canScrollVertically(1)) {
            // pulled up at the end of the content
            loadMore();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so a detached layout no longer reacts to window scrolls.
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        super.onDetachedFromWindow();
    }

    public EmptyView getEmptyView() {
        return mEmptyView;
    }

    /**
     * Every empty-view call does nothing when the layout was built with ptr_empty="false".
     */
    public void showEmptyView() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(VISIBLE);
        }
    }

    public void hideEmptyView() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(GONE);
        }
    }

    /**
     * Shows the empty view with its loading layout.
     */
    public void showEmptyLoading() {
        if (mEmptyView != null) {
            // The layout is picked before the view is shown, so an earlier layout doesn't flash.
            mEmptyView.showLoadingLayout();
            mEmptyView.setVisibility(VISIBLE);
        }
    }

    public void setEmptyRetryListener(EmptyView.RetryListener listener) {
        if (mEmptyView != null) {
            mEmptyView.setRetryListener(listener);
        }
    }

    public void setEmptyText(String text) {
        if (mEmptyView != null) {
            mEmptyView.setEmptyText(text);
        }
    }
}
