package com.cpiz.android.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Replacement for cpiz's BubbleTextView, which can't be had here: text in a white rounded
 * bubble with an arrow on its top edge, pointing at the place BubblePopupWindow gives.
 */
public class BubbleTextView extends TextView implements BubbleStyle {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float arrow;
    private final float radius;
    private float arrowX = -1;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arrow = 8 * density;
        radius = 6 * density;
        paint.setColor(Color.WHITE);
        setPadding(getPaddingLeft(), getPaddingTop() + (int) arrow, getPaddingRight(),
                getPaddingBottom());
    }

    /** Puts the arrow's tip at x across this view (the centre when x is out of reach). */
    void setArrowX(float x) {
        arrowX = x;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float x = arrowX < radius + arrow || arrowX > w - radius - arrow ? w / 2 : arrowX;
        rect.set(0, arrow, w, getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        path.moveTo(x - arrow, arrow + 1);
        path.lineTo(x, 0);
        path.lineTo(x + arrow, arrow + 1);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
