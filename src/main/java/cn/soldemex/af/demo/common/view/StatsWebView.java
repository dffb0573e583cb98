/*
 * A WebView that, at the start of each touch gesture, asks its parent chain not to intercept, so
 * drags inside the page stay with the page instead of an enclosing scroll container.
 */
package cn.soldemex.af.demo.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 统计地图页面：放在滚动页面中时，触摸交给网页自己拖动缩放，外层不拦截
 */
public class StatsWebView extends WebView {

    public StatsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Parents reset this request between gestures, so it is renewed on every ACTION_DOWN.
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
}
