/*
 * A RelativeLayout whose measured height is replaced by its measured width divided by a ratio
 * taken from the RatioImageView styleable. The ratio defaults to 1 for a square.
 */
package cn.soldemex.af.demo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cn.soldemex.af.R;

public class RatioRelativeLayout extends RelativeLayout {

    /**
     * This stays 1 when the view is created in code, because the one-argument constructor never
     * calls init.
     */
    private float mRatio = 1;

    public RatioRelativeLayout(@NonNull Context context) {
        super(context);
    }

    public RatioRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RatioRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.RatioImageView);
            // An absent attribute keeps the square default; a value of 0 or below disables the
            // override in onMeasure.
            mRatio = a.getFloat(0, 1);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The relative children are measured against the original height spec before this view's
        // height is replaced. For example, width 720 with ratio 2 gives height 360.
        if (mRatio > 0) {
            int height = (int) (width / mRatio);
            setMeasuredDimension(width, height);
        }
    }
}
