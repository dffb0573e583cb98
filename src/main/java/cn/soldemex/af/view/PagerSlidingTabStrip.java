/*
 * Builds a horizontally scrollable row of TextView tabs from a ViewPager's adapter titles, and
 * draws an underline, dividers between tabs and a coloured indicator under the current tab.
 * setViewPager fills mTabs and registers mPageListener. The pager's scroll callbacks then store
 * the current page and fraction in mCurrent and mOffset, scroll the strip and invalidate, and
 * onDraw reads those two fields to place the indicator between two tabs. onMeasure can force equal
 * tab widths before the normal measure pass. Tapping a tab calls setCurrentItem on the pager,
 * which comes back through the same listener.
 */
package cn.soldemex.af.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldemex.af.R;

/**
 * Row of tabs, one per page of a ViewPager (titles from getPageTitle), with an indicator line
 * under the current tab that follows the pager's scrolling. Tapping a tab shows its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Holds only the tab TextViews, one per adapter page and in page order; onDraw and
     * updateTextColors rely on both that order and that type.
     */
    private final LinearLayout mTabs;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mPager;
    /**
     * Index of the page at the left of the scroll position, with mOffset as the fraction (0 up to
     * below 1) scrolled toward the next page; mPageListener and setViewPager write both fields and
     * onDraw reads them.
     */
    private int mCurrent;
    private float mOffset;

    private int mIndicatorColor;
    private int mIndicatorHeight;
    private int mUnderlineColor;
    private int mUnderlineHeight;
    private int mDividerColor;
    private int mDividerPadding;
    private int mTabPadding;
    private int mTabBackground;
    /**
     * Colour of the unselected tabs; no attribute sets it.
     */
    private int mTextColor = 0xff666666;
    private int mSelectedTextColor;
    private int mScrollOffset;
    private boolean mShouldExpand;
    private boolean mTextAllCaps;
    /**
     * Number of tabs that share the strip's width when above 0; 0 turns this off.
     */
    private int mOneScreenTabs;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mCurrent = position;
            mOffset = positionOffset;
            View tab = mTabs.getChildAt(position);
            if (tab != null) {
                // Keeps the indicator's left edge mScrollOffset pixels in from the strip's left.
                // Tab left 300, width 200, offset 0.5 and mScrollOffset 156 scroll to 300 + 100 -
                // 156 = 244; HorizontalScrollView clamps this to the scrollable range.
                scrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) - mScrollOffset, 0);
            }
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            mCurrent = position;
            // A selection ends any partial scroll, so the offset is cleared; text colours change
            // only here and in setViewPager, not while the user drags.
            mOffset = 0;
            updateTextColors();
            invalidate();
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill viewport stretches the tab row to the strip's width when the tabs are narrower, and
        // drawing is switched on so that onDraw runs for the lines and the indicator.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        float dp = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);
        mIndicatorColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsIndicatorColor, 0xff2198f2);
        mIndicatorHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorHeight, (int) (2 * dp));
        mUnderlineColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsUnderlineColor, 0x1a000000);
        mUnderlineHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsUnderlineHeight, (int) dp);
        mDividerColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsDividerColor, 0x1a000000);
        mDividerPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsDividerPadding, (int) (12 * dp));
        mTabPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabPaddingLeftRight, (int) (12 * dp));
        mTabBackground = a.getResourceId(R.styleable.PagerSlidingTabStrip_pstsTabBackground, 0);
        // When no selected colour is given, the selected tab's text uses the indicator colour.
        mSelectedTextColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsSelectedTextColor, mIndicatorColor);
        mScrollOffset = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsScrollOffset, (int) (52 * dp));
        mShouldExpand = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsShouldExpand, false);
        mTextAllCaps = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsTextAllCaps, false);
        mOneScreenTabs = a.getInt(R.styleable.PagerSlidingTabStrip_pstsOneScreenTabs, 0);
        a.recycle();
    }

    /**
     * Makes each tab 1/count of the strip's width, so that count tabs fill one screen.
     */
    public void setShowFixTabsOneScreen(int count) {
        mOneScreenTabs = count;
        requestLayout();
    }

    public void setViewPager(ViewPager pager) {
        // Detaching the listener from the old pager stops a previous pager from moving this strip.
        if (mPager != null) {
            mPager.removeOnPageChangeListener(mPageListener);
        }
        mPager = pager;
        pager.addOnPageChangeListener(mPageListener);
        mTabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A pager without an adapter leaves the strip with no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setAllCaps(mTextAllCaps);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            if (mTabBackground != 0) {
                tab.setBackgroundResource(mTabBackground);
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads mPager at tap time, while position is this tab's captured index.
                    mPager.setCurrentItem(position);
                }
            });
            mTabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Starts the indicator on the pager's current page with no offset, so it is placed
        // correctly before any scroll callback arrives.
        mCurrent = pager.getCurrentItem();
        mOffset = 0;
        updateTextColors();
        requestLayout();
    }

    private void updateTextColors() {
        // The cast to TextView holds because setViewPager adds only TextViews.
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            ((TextView) mTabs.getChildAt(i)).setTextColor(i == mCurrent ? mSelectedTextColor : mTextColor);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = mTabs.getChildCount();
        // A fixed count takes priority over expand. Width 1080 with mOneScreenTabs 4 gives each
        // tab 270 px, while expand with 3 tabs and no fixed count gives 360 px. The widths go into
        // the tabs' layout params before super.onMeasure, so the row is measured with them.
        if (count > 0 && (mOneScreenTabs > 0 || mShouldExpand)) {
            int width = MeasureSpec.getSize(widthMeasureSpec) / (mOneScreenTabs > 0 ? mOneScreenTabs : count);
            for (int i = 0; i < count; i++) {
                mTabs.getChildAt(i).getLayoutParams().width = width;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        mPaint.setColor(mUnderlineColor);
        // The underline spans the whole tab row in the same scrolled coordinates as the tabs, not
        // only the visible part.
        canvas.drawRect(0, height - mUnderlineHeight, mTabs.getWidth(), height, mPaint);
        mPaint.setColor(mDividerColor);
        // Draws one 1 px divider at the right edge of each tab except the last, inset by
        // mDividerPadding at the top and bottom.
        for (int i = 0; i < mTabs.getChildCount() - 1; i++) {
            int x = mTabs.getChildAt(i).getRight();
            canvas.drawRect(x, mDividerPadding, x + 1, height - mDividerPadding, mPaint);
        }
        View tab = mTabs.getChildAt(mCurrent);
        // No tab at mCurrent, as before setViewPager or when there are no pages, means no
        // indicator is drawn.
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = mTabs.getChildAt(mCurrent + 1);
        // Moves each edge of the indicator the fraction mOffset of the way toward the next tab's
        // edge. Tab 0..200, next tab 200..450 and offset 0.25 give an indicator from 50 to 262.5.
        if (mOffset > 0 && next != null) {
            left += mOffset * (next.getLeft() - left);
            right += mOffset * (next.getRight() - right);
        }
        mPaint.setColor(mIndicatorColor);
        canvas.drawRect(left, height - mIndicatorHeight, right, height, mPaint);
    }
}
