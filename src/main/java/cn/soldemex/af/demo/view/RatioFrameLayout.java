/*
 * A LinearLayout that keeps its measured width and, when a positive ratio is set in XML, forces
 * its height to be the width divided by that ratio.
 */
package cn.soldemex.af.demo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.soldemex.af.R;

public class RatioFrameLayout extends LinearLayout {

    /**
     * For instances built in code the ratio stays 1 (square), because the one-argument constructor
     * skips init.
     */
    private float mRatio = 1;

    public RatioFrameLayout(@NonNull Context context) {
        super(context);
    }

    public RatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.RatioImageView);
            // When the attribute is absent this gives 0, which turns off the height override in
            // onMeasure.
            mRatio = a.getFloat(0, 0);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with the incoming specs first, and only this view's own size is
        // replaced afterwards. For example, width 300 with ratio 1.5 gives height 200.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        if (mRatio > 0) {
            int height = (int) (width / mRatio);
            setMeasuredDimension(width, height);
        }
    }
}
