package cn.soldemex.af.view.wheelview.adapter;

import android.content.Context;

/**
 * The numbers from min to max (both included) as the items of a WheelView, each followed by the
 * label; also the text colour and size (sp) the wheel draws them in.
 */
public class NumericWheelAdapter {

    private final int mMin;
    private final int mMax;
    private String mLabel = "";
    private int mTextColor = 0xff333333;
    private int mTextSize = 18;

    public NumericWheelAdapter(Context context, int min, int max) {
        mMin = min;
        mMax = max;
    }

    public int getItemsCount() {
        return mMax - mMin + 1;
    }

    public String getItemText(int index) {
        return (mMin + index) + mLabel;
    }

    public void setLabel(String label) {
        mLabel = label == null ? "" : label;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextSize(int sp) {
        mTextSize = sp;
    }

    public int getTextSize() {
        return mTextSize;
    }
}
