/*
 * Wires a RefreshLayout and a RefreshRecyclerHelper to an adapter from the subclass, and turns the
 * layout's refresh and load-more events into the subclass's load calls.
 */
package cn.soldemex.af.demo.common.ui;

import android.view.View;

import cn.soldemex.af.adapter.AfRecyclerAdapter;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.AppRefreshRecyclerHelper;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.view.refresh.RefreshRecyclerHelper;

/**
 * 下拉刷新、上拉加载的列表页，T 为行数据。子类提供适配器和 load：
 * 下拉刷新调用 load(true)，加载更多调用 load(false)，结果交给 mRefreshHelper
 */
public abstract class BaseListFragment<T> extends BaseFragment implements
        RefreshLayout.OnRefreshListener {

    protected RefreshLayout mRefreshLayout;
    protected RefreshRecyclerHelper mRefreshHelper;
    protected AfRecyclerAdapter<T> mAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.base_list_fragment;
    }

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        // The layout must contain base_refresh. It is looked up before the helper because the
        // default generateRefreshHelper wraps mRefreshLayout, and the adapter is made afterwards
        // so it can be handed to that helper.
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.base_refresh);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshHelper = generateRefreshHelper();
        mAdapter = generateAdapter();
        mRefreshHelper.setAdapter(mAdapter);
    }

    protected RefreshRecyclerHelper generateRefreshHelper() {
        return new AppRefreshRecyclerHelper(mRefreshLayout);
    }

    /**
     * Called from initContentView, once per view creation.
     */
    protected abstract AfRecyclerAdapter<T> generateAdapter();

    /**
     * @param refresh true 为刷新第一页，false 为加载下一页
     */
    protected abstract void load(boolean refresh);

    @Override
    public void onRefresh() {
        load(true);
    }

    @Override
    public void onLoadMore() {
        load(false);
    }
}
