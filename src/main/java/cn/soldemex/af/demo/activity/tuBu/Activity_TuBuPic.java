/*
 * Shows a three-column grid of pictures for one of three list types, chosen by the "type" intent
 * extra. The RefreshLayout drives paging. onRefresh resets the controller to page 1, and
 * onLoadMore requests the next page. Both set isRefresh so onReqSuccess knows whether to clear the
 * list before appending. For the newest type, pages are grouped under header items inserted into
 * the same list. Tapping an item opens the detail screen, and Event_Update codes 0 and 501 start a
 * fresh refresh.
 */
package cn.soldemex.af.demo.activity.tuBu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.OnRItemClick;
import cn.soldemex.af.demo.adapter.tuBu.Adapter_TuBuPicList;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.tubu.Control_GetMarathonList;
import cn.soldemex.af.demo.entity.tubu.Entity_TuBuPicItem;
import cn.soldemex.af.demo.entity.tubu.Entity_TuBuPicList;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.demo.util.DisplayUtil;
import cn.soldemex.af.util.AppUtils;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class Activity_TuBuPic extends BaseActivity implements RefreshLayout.OnRefreshListener, CommController.CommReqListener<Entity_TuBuPicList>
			,OnRItemClick {
	@Bind(R.id.refresh)
	public RefreshLayout mRefreshLayout;
	/**
	 * Holds the page counter; onReqSuccess advances it only while more pages remain.
	 */
	protected Control_GetMarathonList controlGetMyTeamList;
	protected List<Entity_TuBuPicItem> list;
	protected Adapter_TuBuPicList adapterTuBuPic;
	protected RecyclerView mListView;
	/**
	 * True for a reset load and false for an appended page; onReqSuccess reads it to decide
	 * whether to clear list first.
	 */
	protected boolean isRefresh = true;
	protected String time;
	private int type = Type_Recommend;
	public static final int Type_Recommend = 1;
	public static final int Type_Hot = 2;
	public static final int Type_New = 3;

	public static void open(Context context, int type) {
		if (context != null) {
			Intent inte = new Intent(context, Activity_TuBuPic.class);
			if (context instanceof Activity) {
				ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
			}
			inte.putExtra("type", type);
			context.startActivity(inte);
		}
	}

	@Override
	protected void initHeaderView() {
		super.initHeaderView();
		mTitleBar.setBackgroundColor(AppUtils.getColor(mTitleBar.getContext(), R.color.color_98d559));
	}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_addnewmember;
	}

	@Override
	protected boolean isOpenEventBus() {
		return true;
	}

	@Override
	protected void initContentView(View contentView) {
		super.initContentView(contentView);
		ButterKnife.bind(this);
		// An unknown type keeps the default title but is still passed to the loader unchanged.
		type = getIntent().getIntExtra("type", Type_Recommend);
		switch (type) {
			case Type_Recommend:
				setTitle("组委会推荐精彩图片");
				break;
			case Type_Hot:
				setTitle("现在最热图片");
				break;
			case Type_New:
				setTitle("最新徒步图片");
				break;
			default:
				break;
		}

		list = new ArrayList<Entity_TuBuPicItem>();
		mRefreshLayout.setMode(3);
		mListView = (RecyclerView)mRefreshLayout.findViewById(R.id.rv);

		GridLayoutManager manager = new GridLayoutManager(this,3);
		mListView.setLayoutManager(manager);

		adapterTuBuPic = new Adapter_TuBuPicList(this, list);
		mListView.setAdapter(adapterTuBuPic);
		mRefreshLayout.setOnRefreshListener(this);
		controlGetMyTeamList = new Control_GetMarathonList(this);
		int dd10 = DisplayUtil.dip2px(this, 8);
		mListView.setPadding(dd10, dd10, dd10, dd10);
		mRefreshLayout.setBackgroundResource(R.color.color_F5F5F5);
		adapterTuBuPic.setRClick(this);
		// Runs after the listener, adapter and controller are set, because the refresh may call
		// back into onRefresh.
		mRefreshLayout.onRefresh();
	}

	@Override
	public void onLoadMore() {
		// Skipped while a refresh is running, so an appended page cannot mix with a reset.
		if (!mRefreshLayout.isRefresh()) {
			isRefresh = false;
			controlGetMyTeamList.loadByPageNum(type,time);
		}
	}

	@Override
	public void onRefresh() {
		if (!mRefreshLayout.isLoadMore()) {
			isRefresh = true;
			// Resets paging before the request; for example, after pages 1 to 3 were loaded the
			// counter returns to 1.
			controlGetMyTeamList.setPageNum(1);
			controlGetMyTeamList.loadByPageNum(type,time);
		}
	}

	private void setLoadMoreStatus(boolean canLoadMore, String msg) {
	}

	@Override
	public void onReqSuccess(int requestCode, Entity_TuBuPicList response) {
		if (isRefresh) {
			list.clear();
		}
		if (response != null) {
			// Example: with pageCount 3, a response while on page 1 moves the counter to 2 and
			// keeps load-more on, while on page 3 it turns load-more off. The counter therefore
			// names the next page to fetch.
			if (controlGetMyTeamList.getPageNum() < response.getPageCount()) {
				controlGetMyTeamList.addPageNumOne();
				mRefreshLayout.setEnableLoadMore(true);
			}else{
				mRefreshLayout.setEnableLoadMore(false);
			}
			if(type == Type_New) {
				addDataByTime(response.getList(),response.getTimeStr(),response.getTime());
			}else{
				list.addAll(response.getList());
			}
			adapterTuBuPic.notifyDataSetChanged();
		}else{
			mRefreshLayout.setEnableLoadMore(false);
			adapterTuBuPic.notifyDataSetChanged();
		}
		mRefreshLayout.onRefreshComplete();
		mRefreshLayout.hideEmptyView();
	}

	/**
	 * Appends a page for the newest list and adds a header item before it unless the last header
	 * already has the same timeStr. Example: if the last header is "A", a page with timeStr "A" is
	 * appended directly, while a page with "B" adds a header "B" and then its items. A null or
	 * empty page adds nothing.
	 */
	private void addDataByTime(List<Entity_TuBuPicItem> netList, String timeStr,String time){
		if(list == null){
			list = new ArrayList<Entity_TuBuPicItem>();
		}
		if(netList != null && netList.size() > 0) {
			Entity_TuBuPicItem one = netList.get(0);
			if (list.size() > 0) {
				Entity_TuBuPicItem endTime = getEndTimeEntity();
				if(endTime != null){
					if(endTime.getTimeStr().equals(timeStr)){
						list.addAll(netList);
					} else{
						addNewTimeData(netList,timeStr,time);
					}
				}
			}else{
				addNewTimeData(netList,timeStr,time);
			}
		}
	}

	private void addNewTimeData(List<Entity_TuBuPicItem> netList, String timeStr,String time) {
		Entity_TuBuPicItem entity = new Entity_TuBuPicItem();
		entity.setTimeView(true);
		entity.setTime(time);
		entity.setTimeStr(timeStr);

		list.add(entity);
		list.addAll(netList);
	}

	/**
	 * Scans from the end so the latest header is found first, and returns null when list is empty
	 * or holds no header.
	 */
	private Entity_TuBuPicItem getEndTimeEntity(){
		if(list != null && list.size() > 0){
			for(int i=list.size() -1; i > -1 ; i--){
				if(list.get(i).isTimeView()){
					return list.get(i);
				}
			}
		}
		return null;
	}

	@Override
	public void onReqFailure(int requestCode, RestError error) {
		toastError(error);
		mRefreshLayout.onRefreshComplete();
		// The error layout is filled only if an empty view exists, but showEmptyView runs either
		// way.
		if (mRefreshLayout.getEmptyView() != null) {
			mRefreshLayout.getEmptyView().showErrorLayout(error);
		}
		mRefreshLayout.showEmptyView();
		setLoadMoreStatus(true, "继续上拉以加载更多...");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	@Override
	public void OnRItemClick(BaseRecycleAdapter<?> adapter, View view, int position) {
		// position is used as an index into list, the same list the adapter was built with.
		Entity_TuBuPicItem item  = list.get(position);
		if(item != null){
			Activity_TuBuPicDetail.open(Activity_TuBuPic.this, item.getPicture_id());
		}
	}

	@Subscribe
	public void eventBus(Event_Update event) {
		if (event != null) {
			int code = event.getCode();
			switch (code) {
			// Codes 0 and 501 both reload from page 1, and any other code is ignored.
			case 0:
			case 501:
				mRefreshLayout.onRefresh();
				break;
			default:
				break;
			}
		}
	}
}
