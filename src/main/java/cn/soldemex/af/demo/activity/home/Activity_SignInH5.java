/*
 * Shows the monthly check-in web page in a WebView. The page URL is built from the server base
 * address, the current user's created value and the session token. initData binds the view,
 * configures the WebView, exposes a JavaWebViewInterface object to page scripts as "hxApi", and
 * loads the URL. Pause and resume are forwarded to the WebView, and onDestroy destroys it before
 * unbinding. The back key walks the WebView's history before leaving the screen. Page scripts can
 * call hxApi.open(package, class) to launch an activity.
 */
package cn.soldemex.af.demo.activity.home;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.demo.util.MLog;
import cn.soldemex.af.demo.util.WebViewUtil;
import cn.soldemex.af.util.ToastUtils;

public class Activity_SignInH5 extends BaseActivity {

    @Bind(R.id.webView)
    public WebView webView;

    /**
     * Kept in a field so the bridge object's reference lives as long as the activity.
     */
    private JavaWebViewInterface interface_web;

    /**
     * The full URL, token included, set once in initData from getSignUrl().
     */
    protected String url;

    //===================================================
    // 生命周期
    //===================================================
    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);

        WebViewUtil.initWebView(webView);
        interface_web = new JavaWebViewInterface();
        // "hxApi" is the global name page scripts use to reach the bridge.
        webView.addJavascriptInterface(interface_web, "hxApi");
        setTitle("徒步打卡");
        url = getSignUrl();
        // The log line after loading cuts the URL just before "&token=". getSignUrl always
        // contains that marker, so indexOf finds it. For example,
        // "...toMonthSign.do?created=x&token=y" is logged as "...toMonthSign.do?created=x".
        WebViewUtil.loadUrl(webView, url);
        // 日志中不输出token
        MLog.d("aaaaa", "签到H5=" + url.substring(0, url.indexOf("&token=")));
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
        // Pauses WebView activity while the screen is in the background. onResume restores it.
        WebViewUtil.onWebViewPause(webView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        WebViewUtil.onWebViewResume(webView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the WebView has history, Back goes one page back and the event is consumed.
        // Otherwise default key handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //===================================================
    // 跳转页面
    //===================================================
    public static void open(Context context) {
        // A null context makes this a no-op. The animation is set only for Activity callers.
        if (context != null) {
            Intent it = new Intent(context, Activity_SignInH5.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context,
                        AnimationUtil.MyAnimationType.Breathe);
            }
            context.startActivity(it);
        }
    }

    //===================================================
    // 获取数据
    //===================================================

    public String getSignUrl() {
        // With no user, created is null. String concatenation then renders it as the text "null",
        // and a null token is rendered the same way. For example, created=null and token "t" give
        // "...toMonthSign.do?created=null&token=t".
        String token = AppConfig.getToken();
        String created = AppConfig.getUser() == null ? null : AppConfig.getUser().created;
        String url = URLConst.BASE + "app/memberSign/toMonthSign.do?created=" + created + "&token=" + token;
        return url;
    }

    public class JavaWebViewInterface {
        @JavascriptInterface
        public void open(String packageName, String className) {
            // Only className is checked for emptiness. An empty className shows a toast and starts
            // nothing.
            if (TextUtils.isEmpty(className)) {
                ToastUtils.showToast(Activity_SignInH5.this, "跳转页面参数为空");
            } else {
                try {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, className));
                    // FLAG_ACTIVITY_NEW_TASK makes the target start in a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showToast(Activity_SignInH5.this, "跳转页面出错");
                }
            }
        }
    }
}
