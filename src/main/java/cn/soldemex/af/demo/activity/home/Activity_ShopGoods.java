/*
 * Shows one shop's goods, optionally narrowed by a category id, as a paged grid with
 * pull-to-refresh and load-more. open packs the shop id, category id and title into the intent;
 * initData reads them, wires the refresh layout and adapter, and starts a refresh. onRefresh and
 * onLoadMore both go through getGoods. The shared isRefresh flag tells onReqSuccess whether to
 * replace or append the list, and the controller's page counter decides which page comes next.
 * Tapping a cell opens product detail for that item.
 */
package cn.soldemex.af.demo.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.Adapter_ShopDetail_ClassifyGoods;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.mainPage.Control_GetStoreDetail_Goods;
import cn.soldemex.af.demo.entity.mainPage.shop.Entity_ShopClassifyGoodsList;
import cn.soldemex.af.demo.entity.mainPage.shop.Entity_ShopDetail_ClassifyGoods;
import cn.soldemex.af.demo.eshop.ProductDetailActivity;
import cn.soldemex.af.demo.eshop.SaleInfo;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.view.ah.AutoHeightGridView;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 分类商品列表
 */
public class Activity_ShopGoods extends BaseActivity implements RefreshLayout.OnRefreshListener,
        CommController.CommReqListener<Entity_ShopClassifyGoodsList>, AdapterView.OnItemClickListener {

    protected boolean isRefresh = true;
    protected List<Entity_ShopDetail_ClassifyGoods> list;
    protected String shopId, type_id;

    @Bind(R.id.refresh)
    public RefreshLayout mRefreshLayout;
    @Bind(R.id.mrv_Goods)
    public AutoHeightGridView mrv_Goods;

    protected Adapter_ShopDetail_ClassifyGoods adapterShopDetailGoods;
    protected Control_GetStoreDetail_Goods controlGetStoreDetailGoods;

    /**
     * The extra keys written here must match the ones initData reads. The type argument is stored
     * under "type_id", and the entry animation is set only when the caller is an Activity.
     */
    public static void open(Context context, String shopId, String type, String title) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_ShopGoods.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }
            intent.putExtra("shopId", shopId);
            intent.putExtra("type_id", type);
            intent.putExtra("classifyName", title);
            context.startActivity(intent);
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        // Binding must come before any use of mRefreshLayout or mrv_Goods below, because those
        // fields are null until then.
        ButterKnife.bind(this);
        shopId = getIntent().getStringExtra("shopId");
        type_id = getIntent().getStringExtra("type_id");
        String classifyName = getIntent().getStringExtra("classifyName");
        setTitle(TextUtils.isEmpty(classifyName) ? "全部宝贝" : classifyName);
        mRefreshLayout.setMode(3);
        mRefreshLayout.setOnRefreshListener(this);

        // The adapter holds this same list instance, so onReqSuccess updates the grid by mutating
        // list and calling notifyDataSetChanged.
        list = new ArrayList<>();
        adapterShopDetailGoods = new Adapter_ShopDetail_ClassifyGoods(this, list);
        mrv_Goods.setAdapter(adapterShopDetailGoods);
        mrv_Goods.setOnItemClickListener(this);
        mRefreshLayout.onRefresh();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shop_goods;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadMore() {
        // This is skipped while a refresh is running, so an append never mixes with a reset of the
        // list.
        if (!mRefreshLayout.isRefresh()) {
            isRefresh = false;
            getGoods();
        }

    }

    @Override
    public void onRefresh() {
        if (!mRefreshLayout.isLoadMore()) {
            isRefresh = true;
            if (controlGetStoreDetailGoods == null) {
                controlGetStoreDetailGoods = new Control_GetStoreDetail_Goods(this);
            }
            // Resetting to page 1 restarts paging; the counter is only advanced again in
            // onReqSuccess.
            controlGetStoreDetailGoods.setPageNum(1);
            getGoods();

        }
    }

    protected void getGoods() {
        if (controlGetStoreDetailGoods == null) {
            controlGetStoreDetailGoods = new Control_GetStoreDetail_Goods(this);
        }
        controlGetStoreDetailGoods.loadByPageNum(shopId, type_id);
    }

    @Override
    public void onReqSuccess(int reqCode, Entity_ShopClassifyGoodsList data) {
        // After onDestroy the binder has nulled the views, so a late response is dropped here.
        if (mRefreshLayout == null) {
            return;
        }
        if (isRefresh) {
            // The list is cleared even when data is null, so a refresh that returns nothing leaves
            // an empty grid.
            list.clear();
        }
        if (data != null) {
            // After a page succeeds, the counter moves to the next page while more pages exist.
            // For example, with 3 pages, a success on page 1 or 2 advances to 2 or 3 and keeps
            // load-more on, but a success on page 3 gives 3 < 3, which is false, and turns
            // load-more off.
            if (controlGetStoreDetailGoods.getPageNum() < data.getPageCount()) {
                controlGetStoreDetailGoods.addPageNumOne();
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                mRefreshLayout.setEnableLoadMore(false);
            }
            list.addAll(data.getGoods_list());
            adapterShopDetailGoods.notifyDataSetChanged();
        } else {
            mRefreshLayout.setEnableLoadMore(false);
            adapterShopDetailGoods.notifyDataSetChanged();
        }

        mRefreshLayout.onRefreshComplete();
        mRefreshLayout.hideEmptyView();

    }

    @Override
    public void onReqFailure(int reqCode, RestError e) {
        if (mRefreshLayout == null) {
            return;
        }
        // The list is left untouched, so items already loaded stay in the adapter while the error
        // is shown.
        mRefreshLayout.onRefreshComplete();
        toastError(e);
        if (mRefreshLayout.getEmptyView() != null) {
            mRefreshLayout.getEmptyView().showErrorLayout(e);
        }
        mRefreshLayout.showEmptyView();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapterShopDetailGoods != null) {
            // position indexes the adapter's items, which are the same list that onReqSuccess
            // fills. Both prices are converted to BigDecimal for the product detail screen.
            Entity_ShopDetail_ClassifyGoods base = adapterShopDetailGoods.getItem(position);
            SaleInfo info = new SaleInfo();
            info.pid = base.getGoods_id();
            info.name = base.getGoods_name();
            info.price1 = new BigDecimal(base.getPrice());
            info.price2 = new BigDecimal(base.getDiscount_price());
            info.freight = base.getExpress_cost();
            startActivity(ProductDetailActivity.create(this, info));
        }

    }
}
