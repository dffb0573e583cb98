/*
 * Blocks the pager's own touch handling while mDisableWipe is set, so swipes cannot change pages.
 */
package cn.soldemex.af.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.soldemex.af.R;

/**
 * ViewPager whose swipe can be turned off (attribute disableWipe or setDisableWipe). Pages then
 * change only through setCurrentItem.
 */
public class ViewPagerV4 extends ViewPager {

    private boolean mDisableWipe;

    public ViewPagerV4(Context context) {
        super(context);
    }

    public ViewPagerV4(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerV4);
        // Only this constructor reads the attribute; the one-argument constructor leaves swiping
        // on.
        mDisableWipe = a.getBoolean(R.styleable.ViewPagerV4_disableWipe, false);
        a.recycle();
    }

    public void setDisableWipe(boolean disableWipe) {
        mDisableWipe = disableWipe;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here and in onTouchEvent leaves the touches to the pages' own views, and
        // the pager never drags.
        return !mDisableWipe && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !mDisableWipe && super.onTouchEvent(ev);
    }
}
