/*
 * Draws a grey full ring, then a coloured arc over it for the percent, then a line of text centred
 * in the view. The setters store their value and call invalidate, so the next onDraw uses it.
 */
package cn.soldemex.af.demo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环百分比：灰色底环上画出进度弧，中间显示文字
 */
public class CirclePercent extends View {
    private Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();
    private float percent;
    private String percentText = "";

    public CirclePercent(Context context) {
        this(context, null);
    }

    public CirclePercent(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param percent 0~1
     */
    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    public void setPercentTex(String text) {
        this.percentText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // The oval is the largest centred square, inset by half the stroke so the stroke's outer
        // edge meets the bounds: a 200 by 100 view with a 4 px stroke gives x 52 to 148 and y 2 to
        // 98.
        oval.set((getWidth() - size) / 2 + stroke / 2, (getHeight() - size) / 2 + stroke / 2,
                (getWidth() + size) / 2 - stroke / 2, (getHeight() + size) / 2 - stroke / 2);
        ringPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#FF6C64"));
        // A start angle of -90 is twelve o'clock, and the sweep goes clockwise. Percent is clamped
        // to 0..1, so 0.25 sweeps 90 degrees to three o'clock.
        canvas.drawArc(oval, -90, 360 * Math.max(0, Math.min(1, percent)), false, ringPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting the mean of ascent and descent puts the text's
        // vertical middle on the view's centre.
        canvas.drawText(percentText, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
