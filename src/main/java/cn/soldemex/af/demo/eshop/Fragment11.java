/*
 * Shows a paged grid of sale products filled by a ProductListController, with an optional slide
 * area above it. initInitData reads the "isShowSlide" argument, initContentView builds the grid
 * and its ProductAdapter, and initData requests page 1. Refresh reloads page 1 and load-more asks
 * for the adapter's current page. Each result either replaces or extends the adapter's list. Every
 * success or failure ends by telling a parent ShopFragment that loading has finished.
 */
package cn.soldemex.af.demo.eshop;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.PagerBaseAdapter;
import cn.soldemex.af.demo.common.ui.BaseFragment;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;

public class Fragment11 extends BaseFragment implements ProductListController.ListListener,
        RefreshLayout.OnRefreshListener {
    GridView recyclerView;
    ProductAdapter mAdapter;
    ProductListController listController = new ProductListController(this);
    protected LinearLayout lin_Slide;
    /**
     * Defaults to true when there are no arguments or no "isShowSlide" key, and must be set before
     * initContentView applies it to lin_Slide.
     */
    protected boolean isShowSlide = true;

    @Override
    protected void initInitData() {
        super.initInitData();
        Bundle bd = getArguments();
        if (bd != null) {
            isShowSlide = bd.getBoolean("isShowSlide", true);
        }
        setTrimMode(true);
    }

    @Override
    protected void initContentView(View root) {
        super.initContentView(root);
        recyclerView = (GridView) root.findViewById(R.id.rv);
        lin_Slide = (LinearLayout) root.findViewById(R.id.lin_Slide);
        mAdapter = new ProductAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setFocusable(false);
        lin_Slide.setVisibility(isShowSlide ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        int page = 1;
        load(page);
    }

    /**
     * Every load goes through this one controller call, so first load, refresh and load-more all
     * come back to onLoadListSuccess or onLoadListFailure, where request.page tells them apart.
     */
    private void load(int page) {
        listController.loadList(null, page, false);
    }

    @Override
    public void onLoadMore() {
        // Uses the page number the adapter holds after its last calcCurrentPage call, so the
        // adapter, not this fragment, tracks paging.
        load(mAdapter.getPage());
    }

    @Override
    public void onRefresh() {
        load(1);
    }

    @Override
    public void onLoadListSuccess(ProductListController.Request request, ProductListController.ProductListInfo data,
            boolean fromCache) {
        mAdapter.setPageSize(data.pageSize);
        // Appends only when both the adapter and the request are past page 1. For example, a
        // refresh (request.page 1) after three loaded pages replaces the list, while a load-more
        // for page 2 appends to it.
        if (mAdapter.getPage() > 1 && request.page > 1) {
            mAdapter.addAll(data.list);
        } else {
            mAdapter.setDataList(data.list);
        }
        // Recomputed after the list changes so the next onLoadMore asks for the right page, and
        // notifyDataSetChanged follows so the grid redraws with the new rows.
        mAdapter.calcCurrentPage();
        mAdapter.notifyDataSetChanged();
        onLoadCompleted();
    }

    @Override
    public void onLoadListFailure(RestError error) {
        toastError(error);
        onLoadCompleted();
    }


    /**
     * Called on both success and failure so the parent can end its loading state either way; below
     * SDK 17, or without a ShopFragment parent, nothing happens.
     */
    public void onLoadCompleted() {
        // 这里演示了Fragment中返回到上层Fragment的过程
        if (Build.VERSION.SDK_INT >= 17) {
            if (getParentFragment() instanceof ShopFragment) {
                ((ShopFragment) getParentFragment()).onLoadCompleted();
            }
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.eshop_fragment11;
    }

    /**
     * Grid adapter for SaleInfo items. isTeHui is a single flag for the whole adapter, so it shows
     * or hides the img_Hui badge on every item alike, and it defaults to hidden.
     */
    public static class ProductAdapter extends PagerBaseAdapter<SaleInfo> {
        protected boolean isTeHui = false;

        public boolean isTeHui() {
            return isTeHui;
        }

        public void setTeHui(boolean teHui) {
            isTeHui = teHui;
        }

        @Override
        public void onUpdateView(View item, int position) {
            // The cast requires the root of sale_grid_item to be a SaleGridItem, and that layout
            // must contain img_Hui.
            SaleGridItem flag = (SaleGridItem) item;
            flag.setBackgroundResource(R.color.white);
            SaleInfo bean = getItem(position);
            flag.setData(bean);
            ImageView imgHui = (ImageView) item.findViewById(R.id.img_Hui);
            imgHui.setVisibility(isTeHui ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getLayout() {
            return R.layout.sale_grid_item;
        }
    }
}
