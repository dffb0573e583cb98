/*
 * Shows a web page in a WebView from the title and URL given in intent extras. Unlike the general
 * page screen, it installs no script bridge and offers no share action. initData binds the view,
 * configures the WebView, sets the title and loads the URL. Pause and resume are forwarded to the
 * WebView, onDestroy destroys it before unbinding, and Back walks the page history before leaving
 * the screen.
 */
package cn.soldemex.af.demo.activity.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.demo.util.WebViewUtil;

public class Activity_MusicH5 extends BaseActivity {

    @Bind(R.id.webView)
    public WebView webView;

    protected String title;
    protected String titleColor;
    protected String url;

    //===================================================
    // 跳转页面
    //===================================================
    public static void open(Context context, String title, String url) {
        // A null context makes this a no-op. The animation is set only for Activity callers, and
        // only title and url are sent.
        if (context != null) {
            Intent intent = new Intent(context, Activity_MusicH5.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context,
                        AnimationUtil.MyAnimationType.Breathe);
            }
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }
    }

    //===================================================
    // 生命周期
    //===================================================
    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);
        titleColor = getIntent().getStringExtra("titleColor");
        WebViewUtil.initWebView(webView);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        setTitle(title);
        // The title is set before loading, so it shows while the page loads.
        WebViewUtil.loadUrl(webView, url);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_h5;
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the superclass teardown, and fields are unbound last.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        WebViewUtil.onWebViewPause(webView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        WebViewUtil.onWebViewResume(webView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the WebView has history, Back goes one page back and consumes the event. Otherwise
        // default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
