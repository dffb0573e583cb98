/*
 * Draws a numeric badge over a RadioButton after its normal drawing, with the inner BadgeView
 * setting the badge's look and placement. setBadgeCount stores the number and invalidates, and
 * onDraw draws the badge only for counts above 0. BadgeView's setters change the paint, background
 * or padding and invalidate the outer button so the change shows.
 */
package cn.soldemex.af.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * RadioButton (a bottom tab) with a badge at the top right of its icon showing a count; a count
 * of 0 hides the badge.
 */
public class RadioBadgeView extends RadioButton {

    private final BadgeView mBadge = new BadgeView();
    private int mBadgeCount;

    public RadioBadgeView(Context context) {
        super(context);
    }

    public RadioBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BadgeView getBadgeView() {
        return mBadge;
    }

    public void setBadgeCount(int count) {
        mBadgeCount = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBadgeCount > 0) {
            // Drawn after super.onDraw so the badge lies over the button's icon and text.
            mBadge.draw(canvas, String.valueOf(mBadgeCount));
        }
    }

    /**
     * Look of the badge: background, text colour and size, padding around the text.
     */
    public class BadgeView {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Rect mPadding = new Rect(4, 0, 4, 0);
        private Drawable mBackground;

        /**
         * Defaults are white 20 px text and a red background with corner radius 100, so the badge
         * is a pill or circle, with the 4 px left and right padding set above.
         */
        BadgeView() {
            mPaint.setColor(Color.WHITE);
            mPaint.setTextSize(20);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.RED);
            bg.setCornerRadius(100);
            mBackground = bg;
        }

        public void setBadgeBackground(Drawable background) {
            mBackground = background;
            invalidate();
        }

        public void setTextColor(int color) {
            mPaint.setColor(color);
            invalidate();
        }

        /**
         * Text size in pixels.
         */
        public void setTextSize(float size) {
            mPaint.setTextSize(size);
            invalidate();
        }

        public void setBadgePadding(int left, int top, int right, int bottom) {
            mPadding.set(left, top, right, bottom);
            invalidate();
        }

        void draw(Canvas canvas, String text) {
            Paint.FontMetricsInt fm = mPaint.getFontMetricsInt();
            // Height is the text's ascent-to-descent height plus the vertical padding. Width is
            // the text width plus the horizontal padding but never less than the height, so one
            // digit gives a circle and longer counts give a pill.
            int textHeight = fm.descent - fm.ascent;
            int height = textHeight + mPadding.top + mPadding.bottom;
            int width = Math.max(height, (int) mPaint.measureText(text) + mPadding.left + mPadding.right);
            // Top right corner of the top icon, or of the view when it has none.
            Drawable icon = getCompoundDrawables()[1];
            // With a top icon, the badge is centred on the icon's right edge, treating the icon as
            // centred across the view: a 200 px view, a 60 px icon and a 24 px badge give right =
            // 130 + 12 = 142. The result is then kept within the view's width.
            int right = icon == null ? getWidth() - getPaddingRight()
                    : (getWidth() + icon.getBounds().width()) / 2 + width / 2;
            right = Math.min(right, getWidth());
            int top = getPaddingTop();
            mBackground.setBounds(right - width, top, right, top + height);
            mBackground.draw(canvas);
            // Centres the text inside the badge (right - width is the badge's left edge) and puts
            // the baseline below the top padding by the font's ascent.
            canvas.drawText(text, right - (width + mPaint.measureText(text)) / 2,
                    top + mPadding.top - fm.ascent, mPaint);
        }
    }
}
