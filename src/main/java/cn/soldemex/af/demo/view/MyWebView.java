/*
 * A WebView built in code from a context alone; it adds no behaviour of its own.
 */
package cn.soldemex.af.demo.view;

import android.content.Context;
import android.webkit.WebView;

/**
 * 代码中创建的WebView（使用Application Context，不持有Activity）
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
    }
}
