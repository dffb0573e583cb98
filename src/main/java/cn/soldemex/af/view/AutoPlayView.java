/*
 * Hosts a ViewPager that fills the frame and a LinearLayout of indicator items pinned bottom
 * centre, both added in init. One Runnable, posted on this view, moves one page forward each time
 * it runs and reposts itself. mPlaying records whether start was called; touches and attaching to
 * or detaching from the window cancel or repost the runnable according to it. The adapter's data
 * observer rebuilds the indicator row, and a page listener updates which indicator is selected.
 */
package cn.soldemex.af.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A pager that turns its pages by itself (after start(), every few seconds, back to the first
 * after the last), with an indicator row at the bottom: one view from the indicator item layout
 * per page, the current one selected. A touch holds the turning until it ends. With a ratio set,
 * the height is width / ratio.
 */
public class AutoPlayView extends FrameLayout {

    /**
     * Milliseconds between page turns, and also the first delay after start, after a touch ends or
     * after reattaching.
     */
    private static final long INTERVAL = 3000;

    private final ViewPager mPager;
    private final LinearLayout mIndicator;
    private PagerAdapter mAdapter;
    private int mIndicatorItemLayout;
    private boolean mPlaying;
    private float mRatio;

    private final Runnable mPlay = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getCount();
            if (count > 1) {
                // The modulo wraps from last to first: with 4 pages, page 3 moves to (3 + 1) % 4 =
                // 0.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % count, true);
            }
            // It reposts even with one page or no adapter, so the loop keeps running and picks up
            // pages added later.
            postDelayed(this, INTERVAL);
        }
    };

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            initIndicatorLayout();
        }
    };

    public AutoPlayView(Context context) {
        this(context, null);
    }

    public AutoPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The final children are created here in each constructor before init, which adds them to
        // the frame.
        mPager = new ViewPager(context);
        mIndicator = new LinearLayout(context);
        init();
    }

    public AutoPlayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mPager = new ViewPager(context);
        mIndicator = new LinearLayout(context);
        init();
    }

    private void init() {
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(mIndicator, lp);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < mIndicator.getChildCount(); i++) {
                    // Only the indicator at the new position is selected; all others are cleared.
                    mIndicator.getChildAt(i).setSelected(i == position);
                }
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        // The old adapter's observer is removed first, so its data changes no longer rebuild this
        // row.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        adapter.registerDataSetObserver(mObserver);
        mPager.setAdapter(adapter);
        initIndicatorLayout();
    }

    /**
     * Layout of one indicator item; its selected state marks the current page.
     */
    public void setIndicatorItemLayout(int layoutId) {
        mIndicatorItemLayout = layoutId;
        initIndicatorLayout();
    }

    /**
     * Rebuilds the indicator row for the adapter's pages.
     */
    public void initIndicatorLayout() {
        mIndicator.removeAllViews();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        // A single page, or no item layout, leaves the row empty.
        if (mIndicatorItemLayout == 0 || count < 2) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < count; i++) {
            // Inflating with attachToRoot true adds the item to the row, and since the row was
            // emptied above, getChildAt(i) is that item.
            inflater.inflate(mIndicatorItemLayout, mIndicator, true);
            mIndicator.getChildAt(i).setSelected(i == mPager.getCurrentItem());
        }
    }

    public void start() {
        // Removing first stops a repeated start from queuing a second loop that would turn pages
        // twice as often.
        removeCallbacks(mPlay);
        mPlaying = true;
        postDelayed(mPlay, INTERVAL);
    }

    public void stop() {
        mPlaying = false;
        removeCallbacks(mPlay);
    }

    public void setRatio(float ratio) {
        mRatio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRatio > 0) {
            // The height is forced from the width: 1080 px wide with ratio 2 gives exactly 540 px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    (int) (MeasureSpec.getSize(widthMeasureSpec) / mRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A finger down cancels the pending turn. On up or cancel the turn is reposted only if
            // playing, so a full interval follows every touch.
            removeCallbacks(mPlay);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mPlaying) {
            removeCallbacks(mPlay);
            postDelayed(mPlay, INTERVAL);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Callbacks are removed on detach, so playback is posted again here if start was called.
        if (mPlaying) {
            removeCallbacks(mPlay);
            postDelayed(mPlay, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Nothing stays queued while the view is off the window; mPlaying is kept for the next
        // attach.
        removeCallbacks(mPlay);
        super.onDetachedFromWindow();
    }
}
