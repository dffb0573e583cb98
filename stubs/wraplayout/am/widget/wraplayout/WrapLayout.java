package am.widget.wraplayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Replacement for the am.widget WrapLayout library, which can't be had here (its R is in the
 * first commit): lays its children out left to right in rows that wrap, with wlyHorizontalSpacing
 * between children and wlyVerticalSpacing between rows. wlyGravity (top, center, bottom) places
 * each child in the height of its row, unless the child's wlyLayout_gravity says otherwise.
 */
public class WrapLayout extends ViewGroup {
    private static final int TOP = 0, CENTER = 1, BOTTOM = 2;

    private int gravity = TOP;
    private int horizontalSpacing;
    private int verticalSpacing;

    public WrapLayout(Context context) {
        this(context, null);
    }

    public WrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WrapLayout);
        gravity = a.getInt(R.styleable.WrapLayout_wlyGravity, TOP);
        horizontalSpacing = a.getDimensionPixelSize(R.styleable.WrapLayout_wlyHorizontalSpacing, 0);
        verticalSpacing = a.getDimensionPixelSize(R.styleable.WrapLayout_wlyVerticalSpacing, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, rowHeight = 0, height = 0, width = 0;
        boolean firstRow = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (x > 0 && x + horizontalSpacing + w > maxWidth) {
                height += rowHeight + (firstRow ? 0 : verticalSpacing);
                firstRow = false;
                x = 0;
                rowHeight = 0;
            }
            x += (x > 0 ? horizontalSpacing : 0) + w;
            width = Math.max(width, x);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        if (rowHeight > 0) {
            height += rowHeight + (firstRow ? 0 : verticalSpacing);
        }
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxX = r - l - getPaddingRight();
        int count = getChildCount();
        int top = getPaddingTop();
        int start = 0;
        while (start < count) {
            // One row: the children from start up to end that fit across.
            int x = getPaddingLeft(), rowHeight = 0, end = start;
            for (; end < count; end++) {
                View child = getChildAt(end);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                int left = x > getPaddingLeft() ? x + horizontalSpacing : x;
                if (x > getPaddingLeft() && left + child.getMeasuredWidth() > maxX) {
                    break;
                }
                x = left + child.getMeasuredWidth();
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
            x = getPaddingLeft();
            for (int i = start; i < end; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                int g = ((LayoutParams) child.getLayoutParams()).gravity;
                if (g < 0) {
                    g = gravity;
                }
                int h = child.getMeasuredHeight();
                int y = top + (g == CENTER ? (rowHeight - h) / 2 : g == BOTTOM ? rowHeight - h : 0);
                if (x > getPaddingLeft()) {
                    x += horizontalSpacing;
                }
                child.layout(x, y, x + child.getMeasuredWidth(), y + h);
                x += child.getMeasuredWidth();
            }
            top += rowHeight + verticalSpacing;
            start = end;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height);
    }

    /** A child's own wlyLayout_gravity, or -1 to follow the layout's wlyGravity. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        int gravity = -1;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.WrapLayout_Layout);
            gravity = a.getInt(R.styleable.WrapLayout_Layout_wlyLayout_gravity, -1);
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
