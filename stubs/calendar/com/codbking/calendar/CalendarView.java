package com.codbking.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Part of the replacement for the codbking calendar library: the grid of one month, seven
 * columns of day views from the adapter, six weeks deep. A tap on a day selects it and reports
 * it.
 */
public class CalendarView extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, CalendarBean bean);
    }

    private OnItemClickListener onItemClickListener;

    public CalendarView(Context context, final List<CalendarBean> days, CaledarAdapter adapter) {
        super(context);
        for (int i = 0; i < days.size(); i++) {
            final int position = i;
            View view = adapter.getView(null, this, days.get(i));
            addView(view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < getChildCount(); j++) {
                        getChildAt(j).setSelected(j == position);
                    }
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position, days.get(position));
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = MeasureSpec.makeMeasureSpec(width / 7, MeasureSpec.EXACTLY);
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(cell, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int rows = (getChildCount() + 6) / 7;
        setMeasuredDimension(width, rowHeight * rows);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l) / 7;
        int rows = Math.max(1, (getChildCount() + 6) / 7);
        int rowHeight = (b - t) / rows;
        for (int i = 0; i < getChildCount(); i++) {
            int x = i % 7 * cellWidth;
            int y = i / 7 * rowHeight;
            getChildAt(i).layout(x, y, x + cellWidth, y + rowHeight);
        }
    }
}
