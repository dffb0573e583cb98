/*
 * Shows any web page in a WebView. Title, URL, an optional title-bar color and an optional share
 * flag arrive as intent extras set by the open overloads. initData reads the extras, adds a "分享"
 * right-hand text when sharing is enabled, colors the title bar, installs the "hxApi" bridge and
 * loads the URL. Tapping the right text asks Control_SharePrize to load share data. The activity
 * implements CommReqListener, and its success callback passes the result to HongTuUtils.share
 * while its failure callback shows a toast. Pause, resume and destroy are forwarded to the
 * WebView, and Back walks its history first.
 */
package cn.soldemex.af.demo.activity.other;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.Goods.Control_SharePrize;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.product.Entity_Share;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.demo.util.WebViewUtil;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.volley.RestError;

/**
 * 网页通过 hxApi.open(包名, 类名) 跳转Android原生页面
 */
public class Activity_H5 extends BaseActivity implements CommController.CommReqListener<Entity_Share> {

    @Bind(R.id.webView)
    public WebView webView;

    private JavaWebViewInterface interface_web;
    /**
     * Created lazily on the first share tap and then reused for later taps.
     */
    private Control_SharePrize control_share;

    /**
     * These fields are filled from the intent extras in initData.
     */
    protected String title;
    protected String titleColor;
    protected String url;
    /**
     * Defaults to true when the extra is absent, so callers of the two shorter open overloads get
     * the share button.
     */
    protected boolean isShowShare;

    //===================================================
    // 跳转页面
    //===================================================
    public static void open(Context context, String title, String url) {
        // Sets only title and url. titleColor stays null, so the default colors apply, and
        // isShowShare falls back to true.
        if (context != null) {
            Intent intent = new Intent(context, Activity_H5.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context,
                        AnimationUtil.MyAnimationType.Breathe);
            }
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }
    }

    /**
     * Adds titleBarColor under the "titleColor" key. It must be a string Color.parseColor accepts,
     * such as "#RRGGBB".
     */
    public static void open(Context context, String title, String url, String titleBarColor) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_H5.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context,
                        AnimationUtil.MyAnimationType.Breathe);
            }
            intent.putExtra("title", title);
            intent.putExtra("titleColor", titleBarColor);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }
    }

    /**
     * The only overload that can turn sharing off, by passing false.
     */
    public static void open(Context context, String title, String url, String titleColor, boolean isShowShare) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_H5.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context,
                        AnimationUtil.MyAnimationType.Breathe);
            }
            intent.putExtra("title", title);
            intent.putExtra("titleColor", titleColor);
            intent.putExtra("url", url);
            intent.putExtra("isShowShare", isShowShare);
            context.startActivity(intent);
        }
    }

    @Override
    public void onRightClick() {
        // When sharing is disabled, a right-click does nothing.
        if (isShowShare) {
            if (control_share == null) {
                // Passes this activity, which implements CommReqListener<Entity_Share>. The
                // results are expected in onReqSuccess or onReqFailure below.
                control_share = new Control_SharePrize(this);
            }
            control_share.load();
        }
    }

    @Override
    public void onReqSuccess(int requestId, Entity_Share t) {
        // requestId is ignored, and only the entity's share payload is passed on.
        HongTuUtils.share(this, t.getShare());
    }

    @Override
    public void onReqFailure(int requestId, RestError error) {
        // Every failure shows the same toast, whatever requestId or error holds.
        Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
    }

    //===================================================
    // 生命周期
    //===================================================
    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);
        // Read before the title bar is configured, because it decides whether the right text is
        // added.
        isShowShare = getIntent().getBooleanExtra("isShowShare", true);
        if (isShowShare) {
            addRigthText("分享");
        }
        titleColor = getIntent().getStringExtra("titleColor");
        // A null titleColor gives the title bar "#ff6c64". A non-null value must be parseable, or
        // Color.parseColor throws IllegalArgumentException.
        mTitleBar.setBackgroundColor(titleColor == null ? Color.parseColor("#ff6c64") : Color.parseColor(titleColor));
        WebViewUtil.initWebView(webView);
        interface_web = new JavaWebViewInterface();
        // Same bridge contract as the check-in page: scripts call hxApi.open(packageName,
        // className).
        webView.addJavascriptInterface(interface_web, "hxApi");
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        setTitle(title);
        // Loads whatever URL the extra carried. The title is set first, so it shows while the page
        // loads.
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
        // When the WebView has history, Back goes one page back and the event is consumed.
        // Otherwise default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getStatusBarColor() {
        // Uses the same titleColor as the title bar. With no color given, the status bar gets
        // "#f74a44" while the title bar gets "#ff6c64".
        return Color.parseColor(titleColor == null ? "#f74a44" : titleColor);
    }

    public class JavaWebViewInterface {
        @JavascriptInterface
        public void open(String packageName, String className) {
            // Only className is checked for emptiness. An empty className shows a toast and starts
            // nothing.
            if (TextUtils.isEmpty(className)) {
                ToastUtils.showToast(Activity_H5.this, "跳转页面参数为空");
            } else {
                try {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, className));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The intent carries FLAG_ACTIVITY_NEW_TASK. Any exception from setting it up
                    // or starting it becomes the error toast below.
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showToast(Activity_H5.this, "跳转页面出错");
                }
            }
        }
    }
}
