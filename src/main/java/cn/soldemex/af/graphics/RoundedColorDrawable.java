/*
 * Paints a filled rounded rectangle over its bounds. State colours are kept in two parallel lists
 * of the same index. Each state change picks a colour, with the constructor colour as the
 * fallback, and lays any alpha from setAlpha over it.
 */
package cn.soldemex.af.graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.StateSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A rounded rectangle in one colour, which turns to the colour of the first added state set the
 * view's state matches.
 */
public class RoundedColorDrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mRadius;
    private final int mDefaultColor;
    private final List<int[]> mStates = new ArrayList<>();
    private final List<Integer> mColors = new ArrayList<>();
    /**
     * -1 means no alpha has been set, so onStateChange keeps each colour's own alpha byte.
     */
    private int mAlpha = -1;

    public RoundedColorDrawable(int radius, int color) {
        mRadius = radius;
        mDefaultColor = color;
        mPaint.setColor(color);
    }

    public void addStateColor(int[] stateSet, int color) {
        mStates.add(stateSet);
        mColors.add(color);
        // The colour is checked again against the current state, so a newly added colour shows at
        // once if it matches.
        onStateChange(getState());
    }

    /**
     * Sets this drawable as the view's background.
     */
    @SuppressWarnings("deprecation")
    public void applyTo(View view) {
        view.setBackgroundDrawable(this);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        int color = mDefaultColor;
        // The order of adding decides precedence. With a pressed set added before an empty set,
        // which matches every state, a pressed view gets the first colour and any other state gets
        // the second.
        for (int i = 0; i < mStates.size(); i++) {
            if (StateSet.stateSetMatches(mStates.get(i), state)) {
                color = mColors.get(i);
                break;
            }
        }
        if (mAlpha >= 0) {
            // The alpha byte is replaced: with alpha 128, 0xFF112233 becomes 0x80112233.
            color = (color & 0x00FFFFFF) | ((mAlpha & 0xFF) << 24);
        }
        // Returning false for an unchanged colour skips the invalidate and tells the framework
        // nothing changed.
        if (color == mPaint.getColor()) {
            return false;
        }
        mPaint.setColor(color);
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        mRect.set(getBounds());
        canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        mPaint.setColorFilter(filter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
