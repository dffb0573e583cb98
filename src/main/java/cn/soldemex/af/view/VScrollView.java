package cn.soldemex.af.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll position to an OnScrollChangeListener and tells whether it
 * has reached the bottom.
 */
public class VScrollView extends ScrollView {

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private OnScrollChangeListener mListener;

    public VScrollView(Context context) {
        super(context);
    }

    public VScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mListener = listener;
    }

    /**
     * True when the content is scrolled to its end (or is no taller than the view).
     */
    public boolean isScroll2Bottom() {
        View child = getChildAt(0);
        return child == null || getScrollY() + getHeight() - getPaddingBottom() >= child.getBottom();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }
}
