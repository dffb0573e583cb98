/*
 * A RecyclerView with nested scrolling turned off in both constructors, so an enclosing scrolling
 * parent does the scrolling.
 */
package cn.soldemex.af.demo.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 嵌在滚动页面或列表条目中的RecyclerView，自身不嵌套滚动
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        this(context, null);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
