/*
 * Marked deprecated. Shows a details page for the event in a WebView, loaded from a fixed relative
 * path built by URLConst, with a register button below it. On each resume the button's label and
 * enabled state are refreshed from AppConfig.isApply(). A tap sends a logged-out user to
 * LoginActivity, shows a toast for someone already registered, and otherwise opens
 * ActApply1Activity for a new registration.
 */
package cn.soldemex.af.demo.act;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.demo.common.ui.BaseFragment;
import cn.soldemex.af.demo.my.LoginActivity;
import cn.soldemex.af.util.DialogUtils;
import cn.soldemex.af.volley.RestError;

@Deprecated
public class ActFragment extends BaseFragment
        implements ApplyQueryController.ApplyListener {
    private WebView mWebView;
    private boolean mLoad = false;
    private String mUrl = new URLConst.Url("app/activity/details.do").getUrl();
    /**
     * True from initContentView until onDestroyView; getWebView returns null outside that window.
     */
    private boolean mIsWebViewAvailable;
    private TextView mSubmit;

    private ApplyQueryController mController = new ApplyQueryController(this);

    @Override
    protected void initInitData() {
        super.initInitData();
        setShowTitleBar(true);
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mTitleLeftView.setVisibility(View.INVISIBLE);
        mTitleTextView.setText("活动");
    }

    @Override
    protected void initContentView(View rootView) {
        super.initContentView(rootView);
        // A recreated view replaces the WebView, so the previous instance is destroyed first, and
        // mLoad resets with it.
        if (mWebView != null) {
            mWebView.destroy();
        }
        mWebView = (WebView) rootView.findViewById(android.R.id.content);
        mIsWebViewAvailable = true;
        mLoad = false;
        mSubmit = (TextView) rootView.findViewById(R.id.btn1);
        setOnClickListener(mSubmit);
        initWebViewSettings();
        mWebView.loadUrl(mUrl);
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();

        // Rechecked every resume so the button reflects a registration made on another screen
        // while this one was paused.
        if (AppConfig.isApply()) {
            mSubmit.setText("已报名");
            mSubmit.setEnabled(false);
        } else {
            mSubmit.setText("我也要报名");
            mSubmit.setEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        mIsWebViewAvailable = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Destroyed and nulled here rather than in onDestroyView, so the instance outlives a view
        // teardown until initContentView replaces it.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * Returns the WebView while the fragment's view is available, otherwise null.
     */
    public WebView getWebView() {
        return mIsWebViewAvailable ? mWebView : null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebViewSettings() {
        mWebView.getSettings().setJavaScriptEnabled(true);  //支持js
        mWebView.setWebViewClient(new H5WebViewClient());  //点击网页上的链接，需要在自己的WebView中响应，而不是系统的浏览器中响应
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
    }

    private class H5WebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 在当前的webview中跳转到新的url
            view.loadUrl(url);
            // Returning true after loading the URL in the same view keeps every link inside this
            // WebView instead of handing it to a browser.
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mSubmit) {
            // Login is checked before registration status, so a logged-out user always goes to
            // login first.
            if (!AppConfig.isLogin()) {
                startActivity(LoginActivity.create(getActivity()));
                return;
            }
            if (AppConfig.isApply()) {
                DialogUtils.showToast(getActivity(), "您已经报过名了");
                return;
            }
            startActivity(ActApply1Activity.create(getActivity()));
        }
        super.onClick(v);
    }

    @Override
    public void onApplySuccess(ApplyQueryController.QueryInfo data) {

    }

    @Override
    public void onApplyFailure(RestError error) {
        toastError(error);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.main_fragment_h5;
    }
}
