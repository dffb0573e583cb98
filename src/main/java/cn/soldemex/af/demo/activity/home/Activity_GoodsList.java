/*
 * Lists the goods of one category, received as a serialized Entity_TopTab, in a grid inside a
 * pull-to-refresh layout with an optional banner row above it. A refresh reloads the banner
 * through TopBarController and restarts paging at page 1. Load-more fetches the next page for the
 * same category code. The shared success callback replaces or appends the adapter data according
 * to isRefresh. Views are unbound in onDestroy, and both request callbacks return early once the
 * refresh layout field is null.
 */
package cn.soldemex.af.demo.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.Goods.Control_GetGoodsList;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.corp.CorpListAutoPlayView;
import cn.soldemex.af.demo.entity.mainPage.Entity_Goods;
import cn.soldemex.af.demo.entity.mainPage.Entity_TopTab;
import cn.soldemex.af.demo.eshop.Fragment11;
import cn.soldemex.af.demo.home.TopBarController;
import cn.soldemex.af.demo.home.TopBarInfo;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;

import java.util.List;

public class Activity_GoodsList extends BaseActivity implements CommController.CommReqListener<Entity_Goods>,
        RefreshLayout.OnRefreshListener, TopBarController.ListListener {

    public static void open(Context context, Entity_TopTab type) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_GoodsList.class);
            if (context instanceof Activity) {
                Activity c = (Activity) context;
                ActivityUtil.setActivityAnimation(c, AnimationUtil.MyAnimationType.Breathe);
            }
            // initData reads this serializable extra back under the same key.
            intent.putExtra("type", type);
            context.startActivity(intent);
        }
    }

    @Bind(R.id.refresh)
    public RefreshLayout mRefreshLayout;
    @Bind(R.id.auto_play)
    public CorpListAutoPlayView mAutoPlay;
    @Bind(R.id.lin_Slide)
    public LinearLayout lin_Slide;
    protected Fragment11.ProductAdapter adapter;
    protected GridView rvSearchGoods;
    protected Control_GetGoodsList controlGetGoodsList;
    protected boolean isRefresh = true;
    private TopBarController barController;
    protected Entity_TopTab type;

    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);
        type = (Entity_TopTab) getIntent().getSerializableExtra("type");
        // Without a category there is nothing to query, so the activity closes; the return keeps
        // the lines below from reading type.
        if (type == null) {
            finish();
            return;
        }
        setTitle(type.getGoodsTypeName());
        mRefreshLayout.setMode(3);
        rvSearchGoods = (GridView) mRefreshLayout.findViewById(R.id.rv);

        adapter = new Fragment11.ProductAdapter();
        rvSearchGoods.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);
        controlGetGoodsList = new Control_GetGoodsList(this);
        // Starts the first load after the listener and controller are set.
        mRefreshLayout.onRefresh();
    }

    protected void getBannerList() {
        // Created on the first refresh and reused afterwards; results arrive in
        // onLoadTopbarSuccess.
        if (barController == null) {
            barController = new TopBarController(this);
        }
        barController.listTopbar(type.getGoodsTypeCode(), false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views, and the null checks in the request callbacks rely on
        // that when a reply arrives after destroy.
        ButterKnife.unbind(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_searchgoods;
    }

    @Override
    public void onReqSuccess(int type, Entity_Goods goods) {
        if (mRefreshLayout == null) {
            return;
        }
        if (goods != null) {
            // Example: with a page count of 2, a refresh fetches page 1, moves to page 2 and keeps
            // load-more on. The next load-more fetches page 2 and switches it off.
            if (controlGetGoodsList.getPageNum() < goods.getPageCount()) {
                controlGetGoodsList.addPageNumOne();
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                mRefreshLayout.setEnableLoadMore(false);
            }

            // A refresh replaces the grid's data and a load-more appends to it; a null reply
            // leaves the current data unchanged.
            if (isRefresh) {
                adapter.setDataList(goods.getList());
            } else {
                adapter.addAll(goods.getList());
            }

            adapter.notifyDataSetChanged();
        } else {
            mRefreshLayout.setEnableLoadMore(false);
        }
        mRefreshLayout.onRefreshComplete();
        mRefreshLayout.hideEmptyView();
    }

    @Override
    public void onReqFailure(int type, RestError msg) {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.onRefreshComplete();

        toastError(msg);
        if (mRefreshLayout.getEmptyView() != null) {
            mRefreshLayout.getEmptyView().showErrorLayout(msg);
        }
        mRefreshLayout.showEmptyView();

    }

    @Override
    public void onLoadMore() {
        // Skipped while a refresh runs, so the two kinds of request never share the page counter
        // at once.
        if (!mRefreshLayout.isRefresh()) {
            isRefresh = false;
            controlGetGoodsList.loadByPageNumType(type.getGoodsTypeCode());
        }
    }

    @Override
    public void onRefresh() {
        if (!mRefreshLayout.isLoadMore()) {
            // The banner is reloaded only on refresh, never on load-more.
            getBannerList();
            isRefresh = true;
            controlGetGoodsList.setPageNum(1);
            controlGetGoodsList.loadByPageNumType(type.getGoodsTypeCode());
        }
    }

    @Override
    public void onLoadTopbarSuccess(List<TopBarInfo> data, String topCode) {
        if (data != null && data.size() > 0) {
            lin_Slide.setVisibility(View.VISIBLE);
            // The banner stops before it gets new data. The row is shown only when at least one
            // item arrived; a null or empty list hides it.
            mAutoPlay.stop();
            mAutoPlay.setData(data);
            mAutoPlay.setType(topCode);
        } else {
            lin_Slide.setVisibility(View.GONE);
        }
    }
}
