/*
 * Lists one shop's goods categories in a two-column grid and opens the goods screen for a picked
 * category or for all goods. initData reads the shop id, wires the adapter to the shared type_list
 * and starts a refresh at once. onRefresh loads through the controller; a reply replaces the list
 * contents in place and notifies the adapter, and a failure ends the refresh and shows the error
 * in the empty view.
 */
package cn.soldemex.af.demo.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.Adapter_ShopDetail_Classify;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.OnRItemClick;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.mainPage.Control_GetStoreDetail_Classify;
import cn.soldemex.af.demo.entity.mainPage.shop.Entity_ShopDetail_Classify;
import cn.soldemex.af.demo.entity.mainPage.shop.Entity_ShopDetail_Classify_Item;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;

import java.util.ArrayList;
import java.util.List;

public class Activity_ShopDetail_Classify extends BaseActivity implements RefreshLayout.OnRefreshListener, CommController.CommReqListener<Entity_ShopDetail_Classify>, OnRItemClick {
    protected String shopId;

    protected Control_GetStoreDetail_Classify controlGetStoreDetailClassify;
    protected Adapter_ShopDetail_Classify adapterShopDetailClassify;
    /**
     * Backing list shared with the adapter; it is cleared and refilled, never replaced, so the
     * adapter always holds the same list object.
     */
    protected List<Entity_ShopDetail_Classify_Item> type_list;

    @Bind(R.id.refresh)
    public RefreshLayout mRefreshLayout;
    @Bind(R.id.rv)
    protected RecyclerView mListView;

    /**
     * 打开店铺分类
     *
     * @param context
     */
    public static void open(Context context, String shopId) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_ShopDetail_Classify.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }
            intent.putExtra("shopId", shopId);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);
        setTitle("宝贝分类");
        shopId = getIntent().getStringExtra("shopId");
        if (TextUtils.isEmpty(shopId)) {
            ToastUtils.showToast(this, "获取店铺分类失败");
            finish();
            return;
        }
        mRefreshLayout.setMode(1);
        mListView.setLayoutManager(new GridLayoutManager(this, 2));
        type_list = new ArrayList<>();
        adapterShopDetailClassify = new Adapter_ShopDetail_Classify(this, type_list);
        mListView.setAdapter(adapterShopDetailClassify);
        adapterShopDetailClassify.setRClick(this);
        mRefreshLayout.setOnRefreshListener(this);
        // Starts the first refresh once the adapter and the refresh listener are in place.
        mRefreshLayout.onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Builds the controller once, then loads by shop id; each refresh repeats the same request.
     */
    private void getData() {
        if (controlGetStoreDetailClassify == null) {
            controlGetStoreDetailClassify = new Control_GetStoreDetail_Classify(this);
        }
        controlGetStoreDetailClassify.loadData(shopId);
    }

    @Override
    public void onReqSuccess(int requestCode, Entity_ShopDetail_Classify data) {
        // A null layout means onDestroy has already unbound the views, so a late reply is dropped.
        if (mRefreshLayout == null) {
            return;
        }
        // A null reply or null type list keeps the current items, but the refresh still ends and
        // the empty view is hidden.
        if (data != null && data.getType_list() != null) {
            type_list.clear();
            type_list.addAll(data.getType_list());
            adapterShopDetailClassify.notifyDataSetChanged();
        }
        mRefreshLayout.onRefreshComplete();
        mRefreshLayout.hideEmptyView();
    }

    @Override
    public void onReqFailure(int requestCode, RestError error) {
        // The error goes to a toast and, when the layout has an empty view, into its error layout
        // before that view is shown.
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.onRefreshComplete();
        toastError(error);
        if (mRefreshLayout.getEmptyView() != null) {
            mRefreshLayout.getEmptyView().showErrorLayout(error);
        }
        mRefreshLayout.showEmptyView();
    }

    @OnClick({R.id.tv_AllGoods})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_AllGoods:
                // All goods: no category code and an empty name.
                Activity_ShopGoods.open(this, shopId, null, "");
                break;
        }
    }

    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View view, int position) {
        // Position indexes the adapter's items, which are the entries of type_list; e.g. tapping
        // the second cell passes position 1, and that item's code and name go to the goods screen.
        Entity_ShopDetail_Classify_Item item = adapterShopDetailClassify.getItem(position);
        Activity_ShopGoods.open(this, shopId, item.getGoods_type_code(), item.getGoods_type_name());
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shopdetail_classify;
    }
}
