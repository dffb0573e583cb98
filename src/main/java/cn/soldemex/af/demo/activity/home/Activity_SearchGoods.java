/*
 * Lets the user search for goods from a search box placed in the title bar, and shows the results
 * in a paged grid inside a pull-to-refresh layout. A keyboard search action stores the trimmed
 * keywords and starts a refresh. Control_GetGoodsList then loads pages for those keywords and
 * reports back to this activity, which replaces the grid data on a refresh and appends to it on a
 * load more. Nothing loads until the first search.
 */
package cn.soldemex.af.demo.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.Goods.Control_GetGoodsList;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.mainPage.Entity_Goods;
import cn.soldemex.af.demo.eshop.Fragment11;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.demo.util.MLog;
import cn.soldemex.af.util.KeyboardUtils;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;

public class Activity_SearchGoods extends BaseActivity
		implements CommController.CommReqListener<Entity_Goods>,
		RefreshLayout.OnRefreshListener,
		TextView.OnEditorActionListener {

	@Bind(R.id.refresh)
	public RefreshLayout mRefreshLayout;
	@Bind(R.id.lin_Slide)
	public LinearLayout lin_Slide;

	protected GridView rvSearchGoods;
	protected EditText searchEditView;
	protected Fragment11.ProductAdapter adapter;
	protected Control_GetGoodsList controlGetGoodsList;
	/**
	 * 是否是刷新
	 */
	protected boolean isRefresh = true;
	/** 请求的参数 */
	protected String keyWords;

	@Override
	protected void initData() {
		super.initData();
		ButterKnife.bind(this);
		lin_Slide.setVisibility(View.GONE);
		View searchTitleView = LayoutInflater.from(this).inflate(R.layout.layout_searchgoods, null);
		mTitleBar.setMiddle(searchTitleView);
		// Stretches the inflated search view to fill the title bar's middle slot.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		mTitleBar.getMiddleView().setLayoutParams(params);

		searchEditView = (EditText) searchTitleView.findViewById(R.id.searchView);
		mRefreshLayout.setMode(3);
		rvSearchGoods = (GridView) mRefreshLayout.findViewById(R.id.rv);
		adapter = new Fragment11.ProductAdapter();
		rvSearchGoods.setAdapter(adapter);
		mRefreshLayout.setOnRefreshListener(this);
		controlGetGoodsList = new Control_GetGoodsList(this);
		searchEditView.setOnEditorActionListener(this);
		// The empty view stays hidden until a search has returned.
		mRefreshLayout.hideEmptyView();
	}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_searchgoods;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unbinding sets mRefreshLayout to null, which is why both request callbacks return early
		// when it is null.
		ButterKnife.unbind(this);
	}

	public static void open(Context context) {
		if (context != null) {
			Intent intent = new Intent(context, Activity_SearchGoods.class);
			if (context instanceof Activity) {
				ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
			}
			context.startActivity(intent);
		}
	}

	@Override
	public void onLoadMore() {
		// Ignored while a refresh is running; setting isRefresh to false makes onReqSuccess append
		// the results.
		if (!mRefreshLayout.isRefresh()) {
			isRefresh = false;
			controlGetGoodsList.loadByPageNum(keyWords);
		}
	}

	@Override
	public void onRefresh() {
		if (!mRefreshLayout.isLoadMore()) {
			isRefresh = true;
			// Each new search and each pull-down starts again at page 1 with the current keyWords.
			controlGetGoodsList.setPageNum(1);
			controlGetGoodsList.loadByPageNum(keyWords);
		}
	}

	@Override
	public void onReqSuccess(int reqId, Entity_Goods resp) {
		if (mRefreshLayout == null) {
			return;
		}
		if (resp != null) {
			// Example: with pageNum 1 of 2, the page number advances to 2 and load more stays on.
			// With pageNum 2 of 2, load more turns off.
			if (controlGetGoodsList.getPageNum() < resp.getPageCount()) {
				controlGetGoodsList.addPageNumOne();
				mRefreshLayout.setEnableLoadMore(true);
			} else {
				mRefreshLayout.setEnableLoadMore(false);
			}
			if (isRefresh) {
				adapter.setDataList(resp.getList());
			} else {
				adapter.addAll(resp.getList());
			}
			adapter.notifyDataSetChanged();
		} else {
			// A null response leaves the grid's current data in place.
			mRefreshLayout.setEnableLoadMore(false);
		}
		mRefreshLayout.onRefreshComplete();
		mRefreshLayout.hideEmptyView();
	}

	@Override
	public void onReqFailure(int reqId, RestError error) {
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

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// The keyboard is hidden for every editor action, including actions that do not start a
		// search.
		KeyboardUtils.hideSoftInput(v);

		MLog.d("aaaaa", "onEditorAction==" + actionId);
		// Only action ids 1 through 3 start a search; any other id returns false, so the editor
		// keeps its default handling.
		if (actionId > 0 && actionId < 4) {
			keyWords = searchEditView.getText().toString().trim();
			if (controlGetGoodsList == null) {
				controlGetGoodsList = new Control_GetGoodsList(this);
			}
			// Setting isRefresh makes the new results replace whatever the grid held for the
			// previous keywords.
			isRefresh = true;
			mRefreshLayout.showEmptyLoading();
			mRefreshLayout.onRefresh();
			return true;
		}
		return false;
	}
}
