package com.cpiz.android.bubbleview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Replacement for cpiz's BubblePopupWindow, which can't be had here: a popup showing the given
 * view, placed by the side of an anchor with the bubble's arrow pointing at the anchor's centre
 * and kept padding away from the screen's edges.
 */
public class BubblePopupWindow extends PopupWindow {
    private final BubbleTextView bubble;
    private int padding;

    public BubblePopupWindow(View contentView, BubbleTextView bubbleView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bubble = bubbleView;
        setCancelOnTouch(true);
    }

    /** Whether a touch outside the bubble closes it. */
    public void setCancelOnTouch(boolean cancel) {
        setOutsideTouchable(cancel);
        setFocusable(cancel);
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void showArrowTo(View anchor, BubbleStyle.ArrowDirection direction) {
        View content = getContentView();
        int screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;
        content.measure(View.MeasureSpec.makeMeasureSpec(screenWidth - 2 * padding,
                View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        int width = content.getMeasuredWidth();
        content.layout(0, 0, width, content.getMeasuredHeight());
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int anchorX = location[0] + anchor.getWidth() / 2;
        int x = Math.max(padding, Math.min(anchorX - width / 2, screenWidth - padding - width));
        int y = location[1] + anchor.getHeight();
        int left = 0;
        for (View v = bubble; v != content && v.getParent() instanceof View;
                v = (View) v.getParent()) {
            left += v.getLeft();
        }
        bubble.setArrowX(anchorX - x - left);
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }
}
