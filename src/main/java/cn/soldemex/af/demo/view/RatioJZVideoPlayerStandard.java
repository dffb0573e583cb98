/*
 * A video player view from the JZVideoPlayer library whose measured height comes from its measured
 * width divided by a ratio read from XML.
 */
package cn.soldemex.af.demo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import cn.soldemex.af.R;
import cn.jzvd.JZVideoPlayerStandard;

public class RatioJZVideoPlayerStandard extends JZVideoPlayerStandard {

    private float mRatio = 1;

    public RatioJZVideoPlayerStandard(Context context) {
        super(context);
    }

    public RatioJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.RatioImageView);
            // The default of 1 makes the view square when the attribute is missing; a value of 0
            // or below leaves the player's own measurement unchanged.
            mRatio = a.getFloat(0, 1);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        if (mRatio > 0) {
            // The cast truncates. Width 1080 with ratio 16/9 (about 1.7778) gives 607.5, which is
            // stored as 607.
            int height = (int) (width / mRatio);
            setMeasuredDimension(width, height);
        }
    }
}
