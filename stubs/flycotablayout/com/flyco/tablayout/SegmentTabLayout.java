package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Replacement for FlycoTabLayout's SegmentTabLayout (the served build is on AndroidX): a
 * segmented control, an outlined frame with the current segment filled.
 */
public class SegmentTabLayout extends TabBar {
    private final RectF rect = new RectF();

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    /**
     * attrs go only to the superclass, so the stroke, corner radius and colours stay fixed, while
     * FlycoTabLayout's SegmentTabLayout reads them from its tl_ XML attributes.
     */
    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(dp(1));
    }

    public void setTabData(String[] titles) {
        setTabs(titles, new int[0][]);
    }

    @Override
    protected void updateTabs() {
        super.updateTabs();
        View tab = getChildAt(currentTab);
        if (tab != null) {
            ((TextView) tab).setTextColor(Color.WHITE);
        }
    }

    /** The frame and the filled segment, below the titles. */
    @Override
    protected void onDraw(Canvas canvas) {
        float r = dp(4);
        float half = paint.getStrokeWidth() / 2;
        View tab = getChildAt(currentTab);
        if (tab != null) {
            paint.setStyle(Paint.Style.FILL);
            rect.set(tab.getLeft(), 0, tab.getRight(), getHeight());
            canvas.drawRoundRect(rect, r, r, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(rect, r, r, paint);
        for (int i = 1; i < getChildCount(); i++) {
            float x = getChildAt(i).getLeft();
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
    }

    @Override
    protected void drawIndicator(Canvas canvas, View tab) {
    }
}
