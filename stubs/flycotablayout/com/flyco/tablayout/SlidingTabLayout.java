package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Replacement for FlycoTabLayout's SlidingTabLayout (the served build is on AndroidX and takes
 * only the AndroidX ViewPager): tabs with the titles given that follow the support ViewPager, and
 * turn its page on a tap.
 */
public class SlidingTabLayout extends TabBar {
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        viewPager = vp;
        currentTab = vp.getCurrentItem();
        setTabs(titles, new int[0][]);
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
            }
        });
    }

    @Override
    protected void onTabClick(int position) {
        viewPager.setCurrentItem(position);
    }
}
