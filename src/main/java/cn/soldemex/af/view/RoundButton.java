package cn.soldemex.af.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import cn.soldemex.af.R;

/**
 * Button with a rounded, optionally bordered, solid background (attributes android:radius,
 * borderColor, borderWidth). The background colour can change with the button's state:
 * addStateBgColor(...) for each state, then apply().
 */
public class RoundButton extends Button {

    private float mRadius;
    private int mBorderColor;
    private int mBorderWidth;
    private int mBgColor = 0xffe6e6e6;
    private final List<int[]> mStates = new ArrayList<>();
    private final List<Integer> mColors = new ArrayList<>();

    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public RoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundButton);
        mRadius = a.getDimension(R.styleable.RoundButton_android_radius, 0);
        mBorderColor = a.getColor(R.styleable.RoundButton_borderColor, 0);
        mBorderWidth = a.getDimensionPixelSize(R.styleable.RoundButton_borderWidth, 0);
        a.recycle();
        // A plain colour set as background in the layout is the colour of the default state.
        Drawable bg = getBackground();
        if (bg instanceof ColorDrawable) {
            mBgColor = ((ColorDrawable) bg).getColor();
        }
        apply();
    }

    /**
     * Background colour used while the button is in the given state (e.g. state_enabled).
     */
    public RoundButton addStateBgColor(int[] state, int color) {
        mStates.add(state);
        mColors.add(color);
        return this;
    }

    /**
     * Sets the background built from the default colour and the added state colours.
     */
    public void apply() {
        StateListDrawable drawable = new StateListDrawable();
        for (int i = 0; i < mStates.size(); i++) {
            drawable.addState(mStates.get(i), createShape(mColors.get(i)));
        }
        drawable.addState(new int[0], createShape(mBgColor));
        setBackground(drawable);
    }

    private Drawable createShape(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(mRadius);
        if (mBorderWidth > 0) {
            shape.setStroke(mBorderWidth, mBorderColor);
        }
        return shape;
    }
}
