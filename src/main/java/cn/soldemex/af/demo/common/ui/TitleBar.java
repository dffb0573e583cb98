/*
 * Fills the middle and right slots of a bar whose layout supplies them as LinearLayouts at child
 * index 1 and 2. The setters clear a slot and refill it, and child 0 is never touched here.
 */
package cn.soldemex.af.demo.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 标题栏：第0个子控件为左边返回，第1个为中间容器，第2个为右边容器(LinearLayout)
 */
public class TitleBar extends LinearLayout {

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Looks the child up on every call, so the cast fails if that child is not a LinearLayout.
     */
    private LinearLayout middleBox() {
        return (LinearLayout) getChildAt(1);
    }

    private LinearLayout rightBox() {
        return (LinearLayout) getChildAt(2);
    }

    /**
     * 替换中间的标题
     */
    public void setMiddle(View v) {
        middleBox().removeAllViews();
        middleBox().addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getMiddleView() {
        return middleBox().getChildAt(0);
    }

    /**
     * 替换右边的控件
     */
    public void setRight(View v) {
        rightBox().removeAllViews();
        // Clearing first leaves only v in the right slot, whereas addRight alone appends after
        // existing views.
        addRight(v);
    }

    public void addRight(View v) {
        rightBox().addView(v);
    }
}
