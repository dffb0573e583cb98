/*
 * Lists words of one type in pages with pull-to-refresh and load-more. initData reads the type,
 * wires the refresh layout, the adapter and Control_GetWordsList, then calls
 * mRefreshLayout.onRefresh(). onRefresh resets the controller's page to 1 and onLoadMore requests
 * its current page; isRefresh, set before each request, tells onReqSuccess whether to clear the
 * list before appending. onReqSuccess advances the page only while more pages remain and toggles
 * load-more to match, while failures show the layout's empty view with the error. Tapping an item
 * opens the word's detail screen.
 */
package cn.soldemex.af.demo.activity.english;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.OnRItemClick;
import cn.soldemex.af.demo.adapter.english.remeberWords.Adapter_ListWords;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.english.Control_GetWordsList;
import cn.soldemex.af.demo.entity.english.Entity_Words;
import cn.soldemex.af.demo.entity.english.Entity_WordsList;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.demo.util.AppUtil;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;

import java.util.ArrayList;
import java.util.List;

public class Activity_WordsList extends BaseActivity implements RefreshLayout.OnRefreshListener,
        OnRItemClick, CommController.CommReqListener<Entity_WordsList> {
    @Bind(R.id.refresh)
    public RefreshLayout mRefreshLayout;
    @Bind(R.id.rv)
    public RecyclerView rv;

    protected Adapter_ListWords adapterListWords;
    protected Control_GetWordsList controlGetWordsList;
    /**
     * Handed to the adapter's constructor; onReqSuccess clears and appends to this list in place
     * and then notifies the adapter.
     */
    protected List<Entity_Words> wordsList;
    /**
     * Set just before each request so onReqSuccess knows whether to drop the current items before
     * appending; starts true for the first load.
     */
    protected boolean isRefresh = true;
    protected int type;

    public static void open(Context context, int type) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, Activity_WordsList.class);
        if (context instanceof Activity) {
            ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
        }
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // Falls back to type 1 when the Intent carries none.
        type = getIntent().getIntExtra("type", 1);
        mRefreshLayout.setMode(3);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.hideEmptyView();
        rv.setLayoutManager(new LinearLayoutManager(this));

        wordsList = new ArrayList<Entity_Words>();
        adapterListWords = new Adapter_ListWords(this, wordsList);
        rv.setAdapter(adapterListWords);
        adapterListWords.setRClick(this);

        controlGetWordsList = new Control_GetWordsList(this);
        mRefreshLayout.onRefresh();
    }

    @Override
    protected void initContentView(View contentView) {
        super.initContentView(contentView);
        AppUtil.OpenHardwareSpeed(contentView);
        ButterKnife.bind(this);
        mTitleBar.setBackgroundColor(Color.parseColor("#ffffff"));
        setTitle("单词列表");
        setTitleColor(Color.parseColor("#333333"));
        setTextDrawable(mTitleLeftView, getResources().getDrawable(R.mipmap.ic_english_back));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_wordslist;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadMore() {
        // Skipped while a refresh runs; requests the controller's current page, which onReqSuccess
        // already advanced past the last page loaded.
        if (!mRefreshLayout.isRefresh()) {
            isRefresh = false;
            controlGetWordsList.loadByPageNum(type, AppConfig.getUid());
        }
    }

    @Override
    public void onRefresh() {
        // Skipped while a load-more runs, and the page goes back to 1.
        if (!mRefreshLayout.isLoadMore()) {
            isRefresh = true;
            controlGetWordsList.setPageNum(1);
            controlGetWordsList.loadByPageNum(type, AppConfig.getUid());
        }
    }

    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View view, int position) {
        // Opens the detail screen with the tapped word's number and no examples; the detail open
        // ignores negative numbers.
        Activity_WordsDetail.open(this, adapterListWords.getItem(position).getWord_number(),
                null);
    }

    @Override
    public void onReqSuccess(int code, Entity_WordsList entity) {
        // Views are null after ButterKnife.unbind in onDestroy, so a response arriving after that
        // is dropped.
        if (mRefreshLayout == null) {
            return;
        }
        // A refresh clears the list even when entity is null, leaving it empty.
        if (isRefresh) {
            wordsList.clear();
        }

        if (entity != null) {
            // E.g. with pageCount 3: refresh loads page 1 and advances to 2, load-more loads 2 and
            // advances to 3, and loading 3 finds 3 < 3 false and disables load-more.
            if (controlGetWordsList.getPageNum() < entity.getPageCount()) {
                controlGetWordsList.addPageNumOne();
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                mRefreshLayout.setEnableLoadMore(false);
            }
            wordsList.addAll(entity.getList());
            adapterListWords.notifyDataSetChanged();
        } else {
            mRefreshLayout.setEnableLoadMore(false);
            adapterListWords.notifyDataSetChanged();
        }
        mRefreshLayout.onRefreshComplete();
        mRefreshLayout.hideEmptyView();
    }

    @Override
    public void onReqFailure(int code, RestError error) {
        if (mRefreshLayout == null) {
            return;
        }
        toastError(error);
        mRefreshLayout.onRefreshComplete();
        // The error details are only filled in when an empty view exists, but showEmptyView is
        // called either way.
        if (mRefreshLayout.getEmptyView() != null) {
            mRefreshLayout.getEmptyView().showErrorLayout(error);
        }
        mRefreshLayout.showEmptyView();
    }
}
