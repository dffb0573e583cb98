/*
 * Shows a team's shared footprints in a two-column paged list with pull-to-refresh and load-more.
 * newInstance stores the sort type and team id as arguments. initContentView reads them, wires the
 * RecyclerView, adapter and Control_GetTeamShareList, and starts the first refresh. onRefresh and
 * onLoadMore request a page, and the isRefresh flag tells onReqSuccess whether to replace or
 * append. EventBus updates either reload everything or patch single items.
 */
package cn.soldemex.af.demo.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.Adapter_TeamShare;
import cn.soldemex.af.demo.common.ui.BaseFragment;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.runningGroup.Control_GetTeamShareList;
import cn.soldemex.af.demo.entity.runningGroup.Entity_TeamShare;
import cn.soldemex.af.demo.entity.runningGroup.Entity_TeamShareList;
import cn.soldemex.af.demo.entity.runningGroup.Entity_TeamShareZan;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description: 群分享列表(毕业足迹，所有足迹)
 */
public class Fragment_TeamShare extends BaseFragment implements RefreshLayout.OnRefreshListener,
		CommController.CommReqListener<Entity_TeamShareList> {

	// 按照最新
	public static final int Newest = 0;
	// 按照最热
	public static final int Hotest = 1;

	@Bind(R.id.refresh)
	public RefreshLayout mRefreshLayout;
	// 足迹列表
	protected RecyclerView mListView;
	// 足迹列表数据
	protected List<Entity_TeamShare> list;
	// 足迹列表Adapter
	protected Adapter_TeamShare adapterTeamShare;
	// 刷新为true
	protected boolean isRefresh = true;
	/**
	 * Only a default: initContentView overwrites it from the arguments, and Bundle.getInt gives 0
	 * (Newest) if the key is missing.
	 */
	protected int type = Hotest;

	protected Control_GetTeamShareList controlGetTeamShareList;
	protected String teamId;

	/**
	 * @param type
	 *            Newest 按照最新排序;Hotest 按照最热排序
	 * @param teamId
	 */
	public static Fragment_TeamShare newInstance(int type, String teamId) {
		Fragment_TeamShare newInstance = new Fragment_TeamShare();
		Bundle bd = new Bundle();
		bd.putInt("type", type);
		bd.putString("teamId", teamId);
		newInstance.setArguments(bd);
		return newInstance;
	}

	@Override
	protected boolean isOpenEventBus() {
		return true;
	}

	@Override
	protected int getContentLayout() {
		return R.layout.fragment_teamshare;
	}

	@Override
	protected void initContentView(View view) {
		super.initContentView(view);
		ButterKnife.bind(this, view);
		type = getArguments().getInt("type");
		teamId = getArguments().getString("teamId");

		mRefreshLayout.setMode(3);
		mListView = (RecyclerView) mRefreshLayout.findViewById(R.id.rv);
		mListView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

		list = new ArrayList<>();
		adapterTeamShare = new Adapter_TeamShare(getActivity(), list);
		mListView.setAdapter(adapterTeamShare);
		mRefreshLayout.setOnRefreshListener(this);

		controlGetTeamShareList = new Control_GetTeamShareList(this);

		// Issued last, after the listener, adapter and controller are all set up.
		mRefreshLayout.onRefresh();
	}

	@Override
	public void onLoadMore() {
		// Skipped while a refresh runs, so a page append cannot mix with a reload that will clear
		// the list.
		if (!mRefreshLayout.isRefresh()) {
			isRefresh = false;

			controlGetTeamShareList.loadByPageNum(teamId, type);
		}
	}

	@Override
	public void onRefresh() {
		// Resets paging to page 1; skipped while a load-more is in flight.
		if (!mRefreshLayout.isLoadMore()) {
			isRefresh = true;

			controlGetTeamShareList.setPageNum(1);
			controlGetTeamShareList.loadByPageNum(teamId, type);
		}
	}

	@Override
	public void onReqSuccess(int requestCode, Entity_TeamShareList result) {

		if (isRefresh) {
			list.clear();
		}
		if (result != null) {
			// The controller's page number becomes the next page to fetch. With pageCount 3, a
			// refresh loads page 1 and bumps the number to 2 with load-more on, and the next
			// load-more moves it to 3. After page 3 loads, 3 < 3 fails, so load-more is switched
			// off.
			if (controlGetTeamShareList.getPageNum() < result.getPageCount()) {
				controlGetTeamShareList.addPageNumOne();
				mRefreshLayout.setEnableLoadMore(true);
			} else {
				mRefreshLayout.setEnableLoadMore(false);
			}

			list.addAll(result.getList());
			adapterTeamShare.notifyDataSetChanged();
		} else {
			// With a null result the list stays cleared after a refresh, and paging stops.
			mRefreshLayout.setEnableLoadMore(false);
			adapterTeamShare.notifyDataSetChanged();
		}

		mRefreshLayout.onRefreshComplete();
		mRefreshLayout.hideEmptyView();
	}

	@Override
	public void onReqFailure(int request, RestError error) {
		toastError(error);
		mRefreshLayout.onRefreshComplete();
		// The error layout is set only if an empty view exists, but showEmptyView runs either way;
		// the current list is left as it is.
		if (mRefreshLayout.getEmptyView() != null) {
			mRefreshLayout.getEmptyView().showErrorLayout(error);
		}
		mRefreshLayout.showEmptyView();
	}

	@Subscribe
	public void eventBus(Event_Update event) {
		if (event != null) {
			switch (event.getCode()) {
			// 重新加载所有足迹数据
			case Event_Update.UpdateTeamShareAllData:
				mRefreshLayout.onRefresh();
				break;
			case Event_Update.UpdateTeamShareZan:// 刷新足迹的赞数目
				if (adapterTeamShare != null) {
					Object teamShareZanObj = event.getData();
					if (teamShareZanObj != null
							&& teamShareZanObj instanceof Entity_TeamShareZan) {
						Entity_TeamShareZan teamShareZan = (Entity_TeamShareZan) teamShareZanObj;
						adapterTeamShare.updateByTeamShareId(teamShareZan);
					}
				}
				break;
			case Event_Update.UpdateTeamShare:
				// 更新数组中足迹的访问数
				Object obj = event.getData();
				// Here the payload is the share id as a String. Only the first matching item gets
				// addViews and a single-item notify, and then the loop stops.
				if (obj != null && obj instanceof String) {
					String teamShareId = (String) obj;
					if (list != null) {
						for (int i = 0; i < list.size(); i++) {
							if (teamShareId.equals(list.get(i).getTeam_share_id())) {// 分享足迹ID相同，进行数目加1操作
								list.get(i).addViews();
								adapterTeamShare.notifyItemChanged(i);
								break;
							}
						}
					}
				}
				break;
			default:
				break;
			}
		}
	}

}
