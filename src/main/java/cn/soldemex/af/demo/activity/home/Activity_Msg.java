/*
 * Shows the user's messages in a RecyclerView inside a pull-to-refresh layout, and loads them page
 * by page through Control_GetMessageList. Each response either replaces or extends the rows,
 * depending on whether the last request was a refresh. Tapping an unread row sends a read request
 * through the inner ReadMsgCommReq, which marks that row read on success and posts an update
 * event. An Event_Update carrying the UpdateMsgList code reloads the list from page one.
 */
package cn.soldemex.af.demo.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.Adapter_Message;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.OnRItemClick;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.message.Control_GetMessageList;
import cn.soldemex.af.demo.controller.message.Control_ReadMessage;
import cn.soldemex.af.demo.entity.message.Entity_Message;
import cn.soldemex.af.demo.entity.message.Entity_MessageList;
import cn.soldemex.af.demo.entity.message.Entity_ReadMsg;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 消息
 */
public class Activity_Msg extends BaseActivity implements
		RefreshLayout.OnRefreshListener,
		CommController.CommReqListener<Entity_MessageList>, OnRItemClick {

	@Bind(R.id.refresh)
	public RefreshLayout mRefreshLayout;

	protected Adapter_Message adapterMessage;
	protected Control_GetMessageList controlGetMessageList;
	protected Control_ReadMessage controlReadMessage;
	protected RecyclerView mListView;
	protected List<Entity_Message> list;
	/**
	 * 是否是刷新
	 */
	protected boolean isRefresh = true;

	/**
	 * Index of the row whose read request is pending, or -1 when there is none; ReadMsgCommReq
	 * reads it and resets it.
	 */
	protected int msgClickPosition = -1;

	/**
	 * A null context does nothing, and the transition animation is set only when the caller is an
	 * Activity.
	 */
	public static void open(Context context) {
		if (context != null) {
			Intent intent = new Intent(context, Activity_Msg.class);
			if (context instanceof Activity) {
				ActivityUtil.setActivityAnimation((Activity) context,
						AnimationUtil.MyAnimationType.Breathe);
			}
			context.startActivity(intent);
		}
	}

	@Override
	protected boolean isOpenEventBus() {
		// The @Subscribe handler below only receives posts while the activity is registered with
		// EventBus.
		return true;
	}

	@Override
	protected void initContentView(View contentView) {
		super.initContentView(contentView);
		ButterKnife.bind(this);
		setTitle("我的消息");
		list = new ArrayList<>();
		mRefreshLayout.setMode(3);
		mListView = (RecyclerView) mRefreshLayout.findViewById(R.id.rv);
		mListView.setLayoutManager(new LinearLayoutManager(this));
		adapterMessage = new Adapter_Message(this, list);
		mListView.setAdapter(adapterMessage);
		adapterMessage.setRClick(this);
		mRefreshLayout.setOnRefreshListener(this);
		controlGetMessageList = new Control_GetMessageList(this);
		// The first load is started only after the listener and the controller above have been set
		// up.
		mRefreshLayout.onRefresh();
	}

	@Override
	public void onLoadMore() {
		// Ignored while a refresh is running; setting isRefresh to false makes onReqSuccess append
		// the rows instead of replacing them.
		if (!mRefreshLayout.isRefresh()) {
			isRefresh = false;
			controlGetMessageList.loadByPageNum();
		}
	}

	@Override
	public void onRefresh() {
		if (!mRefreshLayout.isLoadMore()) {
			isRefresh = true;
			controlGetMessageList.setPageNum(1);
			controlGetMessageList.loadByPageNum();
		}
	}

	@Override
	public void onReqSuccess(int reqId, Entity_MessageList resp) {
		// On a refresh the old rows are dropped first, even when resp is null, so an empty reply
		// leaves an empty list.
		if (isRefresh) {
			list.clear();
		}
		if (resp != null) {
			// Example: with pageNum 1 and pageCount 3, the page number moves to 2 and load more
			// stays on. Once pageNum reaches 3 of 3, load more is turned off.
			if (controlGetMessageList.getPageNum() < resp.getPageCount()) {
				controlGetMessageList.addPageNumOne();
				mRefreshLayout.setEnableLoadMore(true);
			} else {
				mRefreshLayout.setEnableLoadMore(false);
			}
			list.addAll(resp.getList());
			adapterMessage.notifyDataSetChanged();
		} else {
			mRefreshLayout.setEnableLoadMore(false);
			adapterMessage.notifyDataSetChanged();
		}
		mRefreshLayout.onRefreshComplete();
		mRefreshLayout.hideEmptyView();
	}

	@Override
	public void onReqFailure(int reqId, RestError error) {
		// Stops the spinner and shows a toast, then puts the error layout into the empty view when
		// the refresh layout has one.
		mRefreshLayout.onRefreshComplete();
		toastError(error);
		if (mRefreshLayout.getEmptyView() != null) {
			mRefreshLayout.getEmptyView().showErrorLayout(error);
		}
		mRefreshLayout.showEmptyView();
	}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_message;
	}

	@Subscribe
	public void updateMsgList(Event_Update msg) {
		// Only the UpdateMsgList code reloads the list; events with any other code are ignored.
		if (msg != null && msg.getCode() == Event_Update.UpdateMsgList) {
			mRefreshLayout.onRefresh();
		}
	}

	@Override
	public void OnRItemClick(BaseRecycleAdapter<?> adapter, View view,
			int pos) {
		// Only rows whose state is "0" send a read request, and the tapped position is kept so the
		// success callback can update that row.
		if ("0".equals(list.get(pos).getState())) {
			readMsg(list.get(pos).getMessage_id());
			msgClickPosition = pos;
		}
	}

	private void readMsg(String messageId) {
		if (!TextUtils.isEmpty(messageId)) {
			// Created on the first read and reused for every later one.
			if (controlReadMessage == null) {
				controlReadMessage = new Control_ReadMessage(new ReadMsgCommReq());
			}
			controlReadMessage.loadHandMsg(messageId);
		}
	}

	protected class ReadMsgCommReq implements
			CommController.CommReqListener<Entity_ReadMsg> {

		@Override
		public void onReqSuccess(int reqId, Entity_ReadMsg resp) {
			EventBus.getDefault().post(new Event_Update(Event_Update.UpdateMsgStatus));
			// The bound check matters because a refresh may have shortened the list while the read
			// request was pending.
			if (msgClickPosition != -1
					&& msgClickPosition < list.size()) {
				list.get(msgClickPosition).setState("1");
				msgClickPosition = -1;
				adapterMessage.notifyDataSetChanged();
			}
		}

		@Override
		public void onReqFailure(int reqId, RestError error) {

		}
	}
}
