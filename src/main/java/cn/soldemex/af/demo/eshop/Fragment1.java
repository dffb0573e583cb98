/*
 * Shows products as a paged two-column grid of SaleInfo cards loaded through
 * ProductListController. The first load and each refresh request page 1, while load-more requests
 * the page the adapter currently holds. A result arriving while the adapter is at page 1 or lower
 * replaces the data, any later page is appended, and then the adapter recomputes its page. Success
 * and failure both end in onLoadCompleted, which lets a parent ShopFragment finish its loading
 * state.
 */
package cn.soldemex.af.demo.eshop;

import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.soldemex.af.adapter.delegate.AdapterDelegate;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.PagerBaseAdapter;
import cn.soldemex.af.demo.common.PagerRecyclerAdapter;
import cn.soldemex.af.demo.common.ui.BaseFragment;
import cn.soldemex.af.util.AppUtils;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;

public class Fragment1 extends BaseFragment implements
        ProductListController.ListListener,
        RefreshLayout.OnRefreshListener {

    PagerRecyclerAdapter<SaleInfo> mAdapter;
    RecyclerView recyclerView;

    /**
     * Created with this fragment as the listener, so list results arrive in onLoadListSuccess and
     * onLoadListFailure.
     */
    ProductListController listController = new ProductListController(this);

    @Override
    protected void initInitData() {
        super.initInitData();
        setTrimMode(true);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.eshop_fragment1;
    }

    @Override
    protected void initContentView(View content) {
        super.initContentView(content);
        recyclerView = (RecyclerView) content.findViewById(R.id.rv);
        setRecyclerViewLayout();
        mAdapter = new PagerRecyclerAdapter<>();
        mAdapter.registerDelegate(new GridDelegate());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        load(1);
    }

    private void load(int page) {
        // No filter is passed; only the page changes between calls.
        listController.loadList(null, page, false);
    }

    @Override
    public void onLoadMore() {
        // calcCurrentPage updates the adapter's page after each success, so this asks for the page
        // the adapter now expects.
        int page = mAdapter.getPage();
        load(page);
    }

    @Override
    public void onRefresh() {
        // Resetting the page first makes the next success replace the list instead of appending to
        // it.
        mAdapter.setPage(1);
        load(1);
    }

    @Override
    public void onLoadListSuccess(ProductListController.Request input,
                                  ProductListController.ProductListInfo result,
                                  boolean cache) {
        // The page size from the result is stored before calcCurrentPage runs below.
        mAdapter.setPageSize(result.pageSize);
        if (mAdapter.getPage() <= 1) {
            mAdapter.setDataList(result.list);
        } else {
            mAdapter.addAll(result.list);
        }
        mAdapter.calcCurrentPage();
        mAdapter.notifyDataSetChanged();
        onLoadCompleted();
    }

    @Override
    public void onLoadListFailure(RestError error) {
        // Failures still call onLoadCompleted so the parent's loading state ends.
        toastError(error);
        onLoadCompleted();
    }

    public void onLoadCompleted() {
        // The parent is notified only on API 17 and later, and only when it is a ShopFragment;
        // otherwise nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (getParentFragment() instanceof ShopFragment) {
                ((ShopFragment) getParentFragment()).onLoadCompleted();
            }
        }
    }

    private void setRecyclerViewLayout() {
        // Two spans per row, with a 6 dp gap converted to pixels for the item spacing.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        SpaceItemDecoration decoration = new SpaceItemDecoration(AppUtils.dp2px(getActivity(), 6));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    // 间隔线设置
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every item gets the space below it and to its left. With the override below,
            // position 0 keeps only its bottom gap and position 1 gets a left gap, leaving exactly
            // one gap between the two columns.
            outRect.left = space;
            outRect.bottom = space;

            // Items in the left column (even positions) get no left margin
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.left = 0;
            }
        }
    }

    private class ProductAdapter extends PagerBaseAdapter<SaleInfo> {

        @Override
        public void onUpdateView(View view, int position) {
            SaleGridItem item = (SaleGridItem) view;
            item.setBackgroundResource(R.color.white);
            item.setData(getItem(position));
        }

        @Override
        public int getLayout() {
            return R.layout.sale_grid_item;
        }
    }

    /**
     * Binds each SaleInfo to a SaleGridItem view for the grid, setting the background to white on
     * every bind.
     */
    private static class GridDelegate extends AdapterDelegate<SaleInfo> {

        @Override
        public void onUpdateView(
                RecyclerView.ViewHolder holder,
                SaleInfo item,
                int position) {
            // Assumes the root of the sale_grid_item layout is a SaleGridItem.
            SaleGridItem itemView = (SaleGridItem) holder.itemView;
            itemView.setBackgroundResource(R.color.white);
            itemView.setData(item);
        }

        @Override
        public int getLayout() {
            return R.layout.sale_grid_item;
        }
    }
}
