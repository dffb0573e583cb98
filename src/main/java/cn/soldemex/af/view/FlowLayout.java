/*
 * onMeasure works out each child's position relative to the padded area and stores it in this
 * class's LayoutParams x and y; onLayout only places children there, so it relies on a measure
 * pass first. Grid mode gives every column the same cell width and starts a row after mColumns
 * children. Flow mode starts a row when the next child would pass the inner width. Adapter
 * children are rebuilt by a data observer, and one shared click listener runs the choice modes,
 * using a Checkable child's checked state and any other child's selected state.
 */
package cn.soldemex.af.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.Checkable;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

import cn.soldemex.af.R;

/**
 * Lays its children out in rows: as a flow that wraps to the next row when a row is full, or, with
 * fl_columns, as a grid of equal columns (cell height = width / fl_gridRatio when that is set).
 * fl_hSpacing and fl_vSpacing space them. Children can come from an Adapter; with a choice mode
 * (1 single, 2 multiple) tapping such a child checks it.
 */
public class FlowLayout extends ViewGroup {

    /**
     * 0 picks flow mode; above 0 it is the number of grid columns.
     */
    private int mColumns;
    /**
     * Cell width divided by cell height; 0 leaves a grid child's height to its own layout height.
     */
    private float mGridRatio;
    private int mHSpacing;
    private int mVSpacing;
    private int mChoiceMode;
    private Adapter mAdapter;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillFromAdapter();
        }
    };

    private final OnClickListener mChoiceClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mChoiceMode == 1) {
                // Every child is set, so the tapped one ends as the only checked child, and
                // tapping it again keeps it checked.
                for (int i = 0; i < getChildCount(); i++) {
                    setChecked(getChildAt(i), getChildAt(i) == v);
                }
            } else if (mChoiceMode == 2 && !(v instanceof CompoundButton)) {
                setChecked(v, !isChecked(v));
            }
        }
    };

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        mColumns = a.getInt(R.styleable.FlowLayout_fl_columns, 0);
        mGridRatio = a.getFloat(R.styleable.FlowLayout_fl_gridRatio, 0);
        mHSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_fl_hSpacing, 0);
        mVSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_fl_vSpacing, 0);
        mChoiceMode = a.getInt(R.styleable.FlowLayout_fl_choiceMode, 0);
        a.recycle();
    }

    public void setChoiceMode(int choiceMode) {
        mChoiceMode = choiceMode;
        // Listeners are attached only to adapter-made children; switching back to 0 leaves those
        // already set, and for mode 0 the listener changes nothing.
        if (mAdapter != null && choiceMode != 0) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setOnClickListener(mChoiceClick);
            }
        }
    }

    /**
     * Replaces the children with one view per adapter item, and again whenever its data changes.
     */
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        fillFromAdapter();
    }

    private void fillFromAdapter() {
        // All children are removed, including any added directly, and getView always gets null, so
        // each item view is newly made.
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View child = mAdapter.getView(i, null, this);
            if (mChoiceMode != 0) {
                child.setOnClickListener(mChoiceClick);
            }
            addView(child);
        }
    }

    /**
     * The checked children, in order.
     */
    public List<View> getCheckedViews() {
        List<View> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (isChecked(getChildAt(i))) {
                list.add(getChildAt(i));
            }
        }
        return list;
    }

    private static boolean isChecked(View v) {
        // Checkable children report their checked state; others use isSelected, matching
        // setChecked below.
        return v instanceof Checkable ? ((Checkable) v).isChecked() : v.isSelected();
    }

    private static void setChecked(View v, boolean checked) {
        if (v instanceof Checkable) {
            ((Checkable) v).setChecked(checked);
        } else {
            v.setSelected(checked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int inner = width - getPaddingLeft() - getPaddingRight();
        // Cells share what remains after spacing: inner 320, 3 columns and spacing 10 give (320 -
        // 20) / 3 = 100.
        int cell = mColumns > 0 ? (inner - mHSpacing * (mColumns - 1)) / mColumns : 0;
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int maxRight = 0;
        int inRow = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int margins = lp.leftMargin + lp.rightMargin;
            if (mColumns > 0) {
                // Grid children get exactly the cell width less their margins, floored at 0.
                int childWidth = MeasureSpec.makeMeasureSpec(Math.max(0, cell - margins), MeasureSpec.EXACTLY);
                // With fl_gridRatio 1.25 and a 100 px cell the child is exactly 80 px tall;
                // without a ratio its layout height is fitted to the parent's height spec minus
                // padding.
                int childHeight = mGridRatio > 0
                        ? MeasureSpec.makeMeasureSpec((int) (cell / mGridRatio), MeasureSpec.EXACTLY)
                        : getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
                child.measure(childWidth, childHeight);
            } else {
                // The child is measured against the full width spec less padding and its own
                // margins.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
            // Grid steps use the whole cell whatever the child measured, so columns line up.
            int w = mColumns > 0 ? cell : child.getMeasuredWidth() + margins;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Inner 300, spacing 10, children 120 wide: the first sits at 0, the second at 130
            // (250 fits), and the third would end at 380, so it wraps. x > 0 lets a child wider
            // than the row sit alone at a row's start.
            boolean full = mColumns > 0 ? inRow == mColumns : x > 0 && x + w > inner;
            if (full) {
                // The next row starts below the tallest child of this row plus the vertical
                // spacing.
                y += rowHeight + mVSpacing;
                x = 0;
                rowHeight = 0;
                inRow = 0;
            }
            lp.x = x;
            lp.y = y;
            x += w + mHSpacing;
            // The trailing spacing is taken back off, so maxRight is the right edge of the widest
            // row.
            maxRight = Math.max(maxRight, x - mHSpacing);
            rowHeight = Math.max(rowHeight, h);
            inRow++;
        }
        // With no visible children this is just the vertical padding.
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        // Flow mode without an exact width shrinks to the widest row; grid mode keeps the full
        // width.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY && mColumns == 0) {
            width = Math.min(width, maxRight + getPaddingLeft() + getPaddingRight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // x and y mark the start of the child's margin box, so padding and the leading margins
            // are added here.
            int left = getPaddingLeft() + lp.x + lp.leftMargin;
            int top = getPaddingTop() + lp.y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only this class's LayoutParams carry x and y, so any other kind is converted by
        // generateLayoutParams when a child is added.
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
        // Margins are kept when the source has them; otherwise only width and height carry over.
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        int x;
        int y;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }
}
