/*
 * An auto-play corporate list view whose height is derived from its measured width and a ratio
 * read from the layout attributes.
 */
package cn.soldemex.af.demo.corp;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import cn.soldemex.af.R;

public class RatioCorpListAutoPlayView extends CorpListAutoPlayView {

    /**
     * The ratio is width divided by height; a value that is not positive turns the ratio off and
     * leaves the height the parent class measured.
     */
    private float mRatio = 1.0f;

    public RatioCorpListAutoPlayView(Context context) {
        super(context);
        init(context,null);
    }

    public RatioCorpListAutoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public RatioCorpListAutoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    public RatioCorpListAutoPlayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context,attrs);
    }
    private void init(Context context, AttributeSet attrs) {
        if(attrs!=null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
            // When the layout gives no value at index 0 the default here is 0, so the 1.0 field
            // default only survives when no attributes are passed at all.
            mRatio = array.getFloat(0, 0);
            array.recycle();
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        if(mRatio>0) {
            // The width is kept and the height becomes width / ratio, truncated: a width of 1080
            // and a ratio of 1.5 give a height of 720.
            setMeasuredDimension(width, (int) (width / mRatio));
        }
    }
}
