/*
 * Shows a paged list of friend-application messages in a RecyclerView inside a pull-to-refresh
 * layout. Refresh and load-more both go through one list controller: refresh resets its page to 1,
 * and each successful page moves it forward. The isRefresh flag tells the shared success callback
 * whether to clear before adding. The adapter holds the same list the callback fills, so
 * notifyDataSetChanged redraws it. An update event from the event bus starts a reload.
 */
package cn.soldemex.af.demo.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.Adapter_ApplyF;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.OnRItemClick;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.card.Control_GetApplyFriendMsgList;
import cn.soldemex.af.demo.entity.card.Entity_ApplyF;
import cn.soldemex.af.demo.entity.card.Entity_ApplyFList;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 好友申请消息列表
 *
 */
public class Activity_FriendApplyMsg extends BaseActivity implements RefreshLayout.OnRefreshListener,
        CommController.CommReqListener<Entity_ApplyFList>, OnRItemClick {

    /**
     * A null context does nothing; only an Activity caller gets the transition animation.
     */
    public static void open(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_FriendApplyMsg.class);
            if (context instanceof Activity) {
                Activity a = (Activity) context;
                ActivityUtil.setActivityAnimation(a, AnimationUtil.MyAnimationType.Breathe);
            }
            context.startActivity(intent);
        }
    }

    @Bind(R.id.refresh)
    public RefreshLayout mRefreshLayout;
    protected RecyclerView mListView;
    protected Adapter_ApplyF adapterMessage;
    protected List<Entity_ApplyF> list;
    protected Control_GetApplyFriendMsgList controlGetMessageList;
    protected boolean isRefresh = true;

    protected int msgClickPosition = -1;
    @Override
    protected void initContentView(View root) {
        super.initContentView(root);
        ButterKnife.bind(this);
        setTitle("好友申请");
        // This list is given to the adapter by reference, so the callbacks edit it in place.
        list = new ArrayList<>();
        mRefreshLayout.setMode(3);
        mListView = (RecyclerView) mRefreshLayout.findViewById(R.id.rv);

        mListView.setLayoutManager(new LinearLayoutManager(this));
        adapterMessage = new Adapter_ApplyF(this, list);
        mListView.setAdapter(adapterMessage);
        adapterMessage.setRClick(this);

        mRefreshLayout.setOnRefreshListener(this);
        controlGetMessageList = new Control_GetApplyFriendMsgList(this);
        // Runs last, after the listener and controller exist, to load the first page.
        mRefreshLayout.onRefresh();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_message;
    }

    @Override
    public void onLoadMore() {
        // Ignored while a refresh runs, so the two requests never race over the page number and
        // isRefresh.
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
    public void onReqSuccess(int type, Entity_ApplyFList msglist) {
        // On a refresh the old items are cleared even if the reply turns out to be null.
        if (isRefresh) {
            this.list.clear();

        }
        if (msglist != null) {
            // The page advances only while pages remain. Example: with a page count of 3, a
            // refresh loads page 1 and moves to 2 with load-more on. Two load-mores fetch pages 2
            // and 3, and at 3 the check fails, so load-more is switched off.
            if (controlGetMessageList.getPageNum() < msglist.getPageCount()) {
                controlGetMessageList.addPageNumOne();
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                mRefreshLayout.setEnableLoadMore(false);
            }

            this.list.addAll(msglist.getList());

            adapterMessage.notifyDataSetChanged();
        } else {
            mRefreshLayout.setEnableLoadMore(false);
            adapterMessage.notifyDataSetChanged();
        }
        mRefreshLayout.onRefreshComplete();
        mRefreshLayout.hideEmptyView();
    }

    @Override
    public void onReqFailure(int type, RestError msg) {
        // On failure the current items stay. The error is toasted and shown in the empty view if
        // there is one.
        mRefreshLayout.onRefreshComplete();

        toastError(msg);
        if (mRefreshLayout.getEmptyView() != null) {
            mRefreshLayout.getEmptyView().showErrorLayout(msg);
        }
        mRefreshLayout.showEmptyView();

    }

    /**
     * EventBus接收消息更新的通知
     *
     * @param update
     */
    @Subscribe
    public void updateMsgList(Event_Update update) {
        if (update != null) {

            // Only the message-list update code reloads; other codes are ignored.
            if (update.getCode() == Event_Update.UpdateMsgList) {
                mRefreshLayout.onRefresh();
            }
        }

    }

    @Override
    protected boolean isOpenEventBus() {
        return true;
    }

    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> p, View v, int position) {

    }
}
