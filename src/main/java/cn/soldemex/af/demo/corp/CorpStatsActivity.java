/*
 * Builds the enterprise statistics screen from three sources: a web statistics page loaded into a
 * WebView, an area ranking list from CorpStatsController, and summary counts from MemberController
 * that go to the member layout. The ranking list arrives in one response and is paged on the
 * client: `page` selects which slice of `info.list` `showStats` appends, and the "more" button
 * moves to the next slice. `page` and `info` are written to the saved state and read back in
 * `initIntent` under the same keys. After a new list arrives, `onLoadListSuccess` redraws every
 * slice up to the current page.
 */
package cn.soldemex.af.demo.corp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.common.view.StatsWebView;
import cn.soldemex.af.view.Preference;
import cn.soldemex.af.volley.RestError;

public class CorpStatsActivity extends BaseActivity implements CorpStatsController.ListListener,
        MemberController.MemberListener {

    /**
     * Uses JavaScript and DOM storage, and skips the cache, so each load of the page fetches fresh
     * statistics.
     */
    private StatsWebView mWebView;
    private View mWebViewContainer;

    private LinearLayout mCorps;
    private TextView mBtnMoreCorp;

    private MemberLayout mMemberLayout;

    private Preference mLayoutCity;
    private Preference mLayoutIndustry;
    private Preference mLayoutFollowing;
    private Preference mLayoutFollowers;

    // list data
    private int page = 0;
    /**
     * Last list response; null until the first load succeeds, and `showStats` draws nothing while
     * it is null.
     */
    CorpStatsController.CorpListInfo info;
    CorpStatsController statsController = new CorpStatsController(this);
    private MemberController memberController;


    @Override
    protected int getContentLayout() {
        return R.layout.corp_stats;
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        setTitle("企业统计");
    }


    @Override
    protected void initContentView(View root) {
        super.initContentView(root);
        mWebViewContainer = root.findViewById(R.id.wv_container);
        mWebView = (StatsWebView) root.findViewById(R.id.webView);

        mCorps = (LinearLayout) root.findViewById(R.id.corps);
        mBtnMoreCorp = (TextView) root.findViewById(R.id.btn_more_corp);

        mLayoutCity = (Preference) root.findViewById(R.id.layoutCity);
        mLayoutIndustry = (Preference) root.findViewById(R.id.layoutIndustry);
        mLayoutFollowing = (Preference) root.findViewById(R.id.layoutFollowing);
        mLayoutFollowers = (Preference) root.findViewById(R.id.layoutFollowers);

        mMemberLayout = (MemberLayout) root.findViewById(R.id.members);

        setOnClickListener(mBtnMoreCorp, mLayoutCity, mLayoutFollowers, mLayoutIndustry,
                mLayoutFollowing);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setDomStorageEnabled(true);

    }

    @Override
    protected void initData() {
        super.initData();
        // The page URL is built from the shared server base, so the WebView and the REST calls
        // talk to the same host.
        mWebView.loadUrl(new URLConst.Url("app/statistics/mapstatistics.do").getUrl());

        loadStats();

        loadMember();
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnMoreCorp) {
            // Advances the page before drawing, so only the newly revealed slice is appended and
            // earlier rows stay in place.
            page++;
            showStats();
        }
        super.onClick(v);
    }

    private void loadStats() {
        CorpStatsController.Request r = new CorpStatsController.Request();
        // Passing false asks the task not to show its loading display for this request.
        statsController.list(r, false);
    }

    @Override
    public void onLoadListSuccess(CorpStatsController.CorpListInfo result) {
        info = result;
        // Draw every page up to the current one, so a restored page number keeps earlier rows.
        int current = page;
        // `showStats` reads the `page` field, so the loop steps that field itself. For example,
        // with a saved `page` of 2, slices 0, 1 and 2 are drawn, and `page` is then set back to 2.
        for (page = 0; page <= current; page++) {
            showStats();
        }
        page = current;
    }

    @Override
    public void onLoadListFailure(RestError error) {
        toastError(error);
    }

    private void showStats() {
        if (info != null) {
            // `pageCount` is the slice size and `count` the total. For example, pageCount 10,
            // count 25, page 2 gives start 20 and end min(30, 25) = 25, so rows 20 to 24 are
            // added.
            int start = info.pageCount * page;
            int end = Math.min(start + info.pageCount, info.count);
            for (int i = start; i < end; i++) {
                CorpStatsListItem item = (CorpStatsListItem) getLayoutInflater().inflate(
                        R.layout.corp_list_item_stats,
                        mCorps, false);
                item.setData(info.list.get(i));
                item.setIndex(i);
                // Each row goes in ahead of the container's last existing child. With an empty
                // container the index is -1, and `addView` then appends.
                int index = mCorps.getChildCount() - 1;
                mCorps.addView(item, index);
            }
            // The button stays visible only while rows remain beyond this slice. In the example
            // above, end equals count, so it is hidden.
            if (end < info.count) {
                mBtnMoreCorp.setVisibility(View.VISIBLE);
            } else {
                mBtnMoreCorp.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoadMemberSuccess(MemberInfo result) {
        mMemberLayout.setData(result);
    }

    @Override
    public void onLoadMemberFailure(RestError error) {

    }

    private void loadMember() {
        if (memberController == null) {
            memberController = new MemberController(this);
        }
        memberController.load();
    }

    @Override
    protected void initIntent(Bundle b) {
        super.initIntent(b);
        // Keeps the current page when the bundle has no saved page number.
        page = b.getInt("af.id", page);
        info = (CorpStatsController.CorpListInfo) b.getSerializable("af.data");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("af.id", page);
        outState.putSerializable("af.data", info);
        super.onSaveInstanceState(outState);
    }

    public static Intent create(Context context) {
        Intent i = new Intent(context, CorpStatsActivity.class);
        return i;
    }
}
