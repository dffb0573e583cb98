package com.codbking.calendar;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;

/**
 * Replacement for the codbking calendar library's CalendarDateView, which can't be had here: a
 * pager of month grids of the real calendar, opening on the current month; a swipe or
 * setNextMonth turns to the next month. Its height is that of the month grid.
 */
public class CalendarDateView extends ViewPager {
    /** Pages on either side of the current month. */
    private static final int HALF = 1200;

    private CaledarAdapter adapter;
    private CalendarView.OnItemClickListener onItemClickListener;
    private final int startYear;
    private final int startMonth;

    public CalendarDateView(Context context) {
        this(context, null);
    }

    public CalendarDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar c = Calendar.getInstance();
        startYear = c.get(Calendar.YEAR);
        startMonth = c.get(Calendar.MONTH);
    }

    public void setAdapter(CaledarAdapter calendarAdapter) {
        adapter = calendarAdapter;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return HALF * 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(startYear, startMonth, 1);
                c.add(Calendar.MONTH, position - HALF);
                CalendarView view = new CalendarView(getContext(), CalendarUtil.getMonthDays(
                        c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1), adapter);
                view.setOnItemClickListener(onItemClickListener);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setCurrentItem(HALF, false);
    }

    public void setNextMonth() {
        setCurrentItem(getCurrentItem() + 1, true);
    }

    public void setOnItemClickListener(CalendarView.OnItemClickListener listener) {
        onItemClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            ((CalendarView) getChildAt(i)).setOnItemClickListener(listener);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
