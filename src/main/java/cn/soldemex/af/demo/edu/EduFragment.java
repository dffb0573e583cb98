/*
 * Fragment with a title bar that shows a fixed server page in a WebView. JavaScript and DOM
 * storage are enabled, and every link stays inside the same WebView. The page is loaded once in
 * initContentView, after the settings are applied. Pause and resume are passed on to the WebView,
 * and the WebView is destroyed in onDestroy. getWebView returns null once the fragment's view has
 * been destroyed.
 */
package cn.soldemex.af.demo.edu;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.demo.common.ui.BaseFragment;

public class EduFragment extends BaseFragment {

    private TextView mSubmit;
    private WebView mWebView;
    /**
     * True from initContentView until onDestroyView; getWebView checks it so callers never receive
     * a WebView whose view is gone.
     */
    private boolean mIsWebViewAvailable;
    private boolean mLoad = false;
    /**
     * Built once when the fragment is constructed, from a relative path through URLConst.Url.
     */
    private String mUrl = new URLConst.Url("app/education/educationdetails.do").getUrl();

    @Override
    protected void initInitData() {
        super.initInitData();
        setShowTitleBar(true);
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        // INVISIBLE hides the back button but keeps its space, so the title stays in the same
        // place.
        mTitleLeftView.setVisibility(View.INVISIBLE);
        mTitleTextView.setText("学员感悟");
    }

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);

        // The WebView is looked up by android.R.id.content inside main_fragment_h5.
        mWebView = (WebView) view.findViewById(android.R.id.content);
        mIsWebViewAvailable = true;
        mLoad = false;

        mSubmit = (TextView) view.findViewById(R.id.btn1);
        setOnClickListener(mSubmit);
        // The button gets the shared click handler but starts hidden.
        mSubmit.setVisibility(View.GONE);

        // Settings are applied before loadUrl, so the first page already has JavaScript and DOM
        // storage.
        initWebViewSettings();
        mWebView.loadUrl(mUrl);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing pause on lets the WebView pause its processing while the fragment is not
        // visible.
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onDestroyView() {
        mIsWebViewAvailable = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Nulling the field after destroy stops a later call from touching a destroyed WebView.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    public WebView getWebView() {
        return mIsWebViewAvailable ? mWebView : null;
    }

    protected void initWebViewSettings() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new H5WebViewClient());
        // LOAD_DEFAULT uses cached content according to the HTTP cache headers.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setDomStorageEnabled(true);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.main_fragment_h5;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    private class H5WebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
