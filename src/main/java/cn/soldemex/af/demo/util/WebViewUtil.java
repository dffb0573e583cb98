/*
 * Applies shared WebView settings and forwards page loading and lifecycle calls to the view.
 */
package cn.soldemex.af.demo.util;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView 通用设置
 */
public class WebViewUtil {

    /**
     * 开启JS与本地存储，链接在本WebView内打开
     */
    public static void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
    }

    public static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }

    /**
     * Pairs with onWebViewResume; the view stays paused until that is called.
     */
    public static void onWebViewPause(WebView webView) {
        webView.onPause();
    }

    public static void onWebViewResume(WebView webView) {
        webView.onResume();
    }
}
