package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Part of the replacement for FlycoTabLayout (the served build is on AndroidX and can't take the
 * support ViewPager): a row of equal tabs, each a title with an optional icon above it. The
 * current tab shows in the selected colour; a tap selects a tab and reports it.
 */
class TabBar extends LinearLayout implements View.OnClickListener {
    static final int SELECTED = Color.parseColor("#2198f2");
    static final int UNSELECTED = Color.parseColor("#666666");

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int currentTab;
    private OnTabSelectListener listener;
    private int[][] icons = new int[0][];

    TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        paint.setColor(SELECTED);
    }

    /** Puts one tab per title; icons holds {selected, unselected} per tab, or is empty. */
    void setTabs(String[] titles, int[][] icons) {
        removeAllViews();
        this.icons = icons;
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int pad = dp(8);
            tab.setPadding(0, pad, 0, pad);
            tab.setTag(i);
            tab.setOnClickListener(this);
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (currentTab >= titles.length) {
            currentTab = 0;
        }
        updateTabs();
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        updateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        onTabClick(position);
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    /** A tap moves the current tab to position. */
    protected void onTabClick(int position) {
        setCurrentTab(position);
    }

    protected void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? SELECTED : UNSELECTED);
            if (i < icons.length) {
                tab.setCompoundDrawablesWithIntrinsicBounds(0, icons[i][selected ? 0 : 1], 0, 0);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawIndicator(canvas, getChildAt(currentTab));
    }

    /** An underline below the current tab. */
    protected void drawIndicator(Canvas canvas, View tab) {
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - dp(2), tab.getRight(), getHeight(), paint);
        }
    }

    int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
