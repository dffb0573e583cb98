/*
 * Draws the adapter's items in rows centred on mCurrent, shifted by mOffset while a finger drags.
 * Each move adds to mOffset; whenever it passes half an item height, setCurrentItem steps the
 * current item, notifies the listeners, and the offset is pulled back by one item height.
 * Releasing resets the offset, so the wheel snaps to the current item. Item height, and with it
 * the measured size and the text size, derive from the adapter's text size.
 */
package cn.soldemex.af.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.soldemex.af.view.wheelview.adapter.NumericWheelAdapter;

/**
 * A vertical wheel picker: shows visibleItems items of its adapter with the current one in the
 * middle; dragging turns it (cyclic wheels wrap around from the last item to the first). Shadows
 * fade the items towards the top and bottom edges.
 */
public class WheelView extends View {

    public interface OnWheelChangedListener {
        void onChanged(WheelView wheel, int oldValue, int newValue);
    }

    private NumericWheelAdapter mAdapter;
    private int mCurrent;
    private int mVisibleItems = 5;
    private boolean mCyclic;
    /**
     * Edge, middle and end colours of both shadows; the default fades from dark at the edge to
     * transparent.
     */
    private int[] mShadowColors = {0xff111111, 0x00aaaaaa, 0x00aaaaaa};
    /**
     * Pixels the rows are shifted from their resting place during a drag.
     */
    private float mOffset;
    private float mLastY;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> mListeners = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewAdapter(NumericWheelAdapter adapter) {
        mAdapter = adapter;
        // Keeps the current item inside the new adapter; an empty or missing adapter gives 0.
        // Listeners aren't told.
        if (mCurrent >= getCount()) {
            mCurrent = Math.max(0, getCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    /**
     * Colours of the shadows, from the edge towards the middle.
     */
    public void setShadowColor(int start, int middle, int end) {
        mShadowColors = new int[]{start, middle, end};
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrent;
    }

    public void setCurrentItem(int index) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        // Cyclic wheels wrap: with 12 items, -1 gives (-1 % 12 + 12) % 12 = 11 and 13 gives 1;
        // others clamp to 0..count-1.
        index = mCyclic ? (index % count + count) % count : Math.max(0, Math.min(count - 1, index));
        // Listeners hear only of a real change.
        if (index != mCurrent) {
            int old = mCurrent;
            mCurrent = index;
            for (OnWheelChangedListener l : mListeners) {
                l.onChanged(this, old, index);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mListeners.add(listener);
    }

    private int getCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int getItemHeight() {
        // Twice the text size in pixels: 18 sp at a scaled density of 2 is 36 px, so rows are 72
        // px.
        int sp = mAdapter == null ? 18 : mAdapter.getTextSize();
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics()) * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize lets the parent's spec cap or fix these: visibleItems rows high and three
        // item heights wide, plus padding.
        int height = resolveSize(getItemHeight() * mVisibleItems + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        int width = resolveSize(getItemHeight() * 3 + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        mPaint.setTextSize(itemHeight / 2f);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(mAdapter.getTextColor());
        float centerY = getHeight() / 2f;
        // Half the sum of ascent and descent is the distance from the baseline to the text's
        // middle; subtracting it centres each text on its row.
        float baseline = (mPaint.descent() + mPaint.ascent()) / 2;
        // One extra row on each side is drawn for items sliding in during a drag: 5 visible items
        // give k from -3 to 3, seven rows.
        int half = mVisibleItems / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = mCurrent + k;
            if (mCyclic) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            canvas.drawText(mAdapter.getItemText(index), getWidth() / 2f,
                    centerY + k * itemHeight + mOffset - baseline, mPaint);
        }
        // lines around the current item
        mPaint.setColor(0xffdddddd);
        canvas.drawRect(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f + 1, mPaint);
        canvas.drawRect(0, centerY + itemHeight / 2f - 1, getWidth(), centerY + itemHeight / 2f, mPaint);
        // Each shadow covers the space from its edge to the centre row.
        int shadow = (int) (centerY - itemHeight / 2f);
        GradientDrawable top = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, mShadowColors);
        top.setBounds(0, 0, getWidth(), shadow);
        top.draw(canvas);
        GradientDrawable bottom = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, mShadowColors);
        bottom.setBounds(0, getHeight() - shadow, getWidth(), getHeight());
        bottom.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                int itemHeight = getItemHeight();
                // dragging down shows the items above the current one
                while (mOffset > itemHeight / 2f) {
                    // A non-cyclic wheel at its first item stops the drag at half an item height.
                    if (!mCyclic && mCurrent == 0) {
                        mOffset = Math.min(mOffset, itemHeight / 2f);
                        break;
                    }
                    setCurrentItem(mCurrent - 1);
                    // The offset moves back by one row so the text stays under the finger: with 72
                    // px rows, 40 px steps back one item and leaves -32.
                    mOffset -= itemHeight;
                }
                while (mOffset < -itemHeight / 2f) {
                    if (!mCyclic && mCurrent == getCount() - 1) {
                        mOffset = Math.max(mOffset, -itemHeight / 2f);
                        break;
                    }
                    setCurrentItem(mCurrent + 1);
                    mOffset += itemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // No fling: release snaps straight to the current item.
                mOffset = 0;
                invalidate();
                break;
        }
        // Consumes every event once the wheel has items, so later events of the gesture reach it.
        return true;
    }
}
