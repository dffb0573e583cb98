/*
 * Shows a web page in a JavaScript-enabled WebView, with the URL and title read from extras that
 * create puts in.
 */
package cn.soldemex.af.demo.common.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.soldemex.af.demo.R;

/**
 * 网页：打开url，标题为传入的title
 */
public class H5Activity extends BaseActivity {
    private static final String EXTRA_URL = "af.url";
    private static final String EXTRA_TITLE = "af.title";

    private WebView mWebView;

    /**
     * Build the launch intent here so the extra keys match what initData reads.
     */
    public static Intent create(Context context, String url, String title) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.base_h5;
    }

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        mWebView = (WebView) view.findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        super.initData();
        // setTitle reaches the title bar through onTitleChanged.
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
