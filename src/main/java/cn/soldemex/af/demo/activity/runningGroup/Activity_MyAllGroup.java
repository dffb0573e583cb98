/*
 * Lists the current user's teams page by page in a RecyclerView inside a pull-to-refresh layout. A
 * refresh resets the controller to page 1, and a load-more asks for the next page. The shared
 * isRefresh flag tells onReqSuccess whether to replace the list or append to it. The title-bar
 * create button is hidden until a reply reports that the user has not created a team. The list is
 * reloaded when an update event with code 0 arrives.
 */
package cn.soldemex.af.demo.activity.runningGroup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.Adapter_MyGroupList;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.OnRItemClick;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.runningGroup.Control_GetMyTeamList;
import cn.soldemex.af.demo.entity.runningGroup.Entity_RunningGroup;
import cn.soldemex.af.demo.entity.runningGroup.Entity_RunningGroupList;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class Activity_MyAllGroup extends BaseActivity implements RefreshLayout.OnRefreshListener,
        CommController.CommReqListener<Entity_RunningGroupList>, OnRItemClick
{
    @Bind(R.id.refresh)
    public RefreshLayout mRefreshLayout;
    protected RecyclerView mListView;
    /**
     * The same list instance is handed to the adapter, so it is only cleared and appended in place
     * and then followed by notifyDataSetChanged.
     */
    protected List<Entity_RunningGroup> list;
    protected Adapter_MyGroupList adapterMyGroupList;
    protected Control_GetMyTeamList controlGetMyTeamList;

    /**
     * Set just before each request and read in onReqSuccess: true clears the list first, false
     * appends the new page.
     */
    protected boolean isRefresh = true;

    private TextView rightTv;

    public static void open(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_MyAllGroup.class);
            if (context instanceof Activity) {
                ActivityUtil
                        .setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void initContentView(View layout) {
        super.initContentView(layout);
        ButterKnife.bind(this);
        setTitle("我的团队");
        rightTv = createRightText("创建团队");
        rightTv.setTextSize(2, 14);
        // Starts hidden; onReqSuccess decides whether it appears.
        rightTv.setVisibility(View.GONE);
        mTitleBar.addRight(rightTv);
        // Given this id so the onClick switch below can recognise it.
        rightTv.setId(R.id.TitleBarRight);
        rightTv.setOnClickListener(this);
        list = new ArrayList<>();

        mRefreshLayout.setMode(3);
        mListView = (RecyclerView) mRefreshLayout.findViewById(R.id.rv);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        adapterMyGroupList = new Adapter_MyGroupList(this, list);
        mListView.setAdapter(adapterMyGroupList);
        mRefreshLayout.setOnRefreshListener(this);

        controlGetMyTeamList = new Control_GetMyTeamList(this);
        adapterMyGroupList.setRClick(this);

        // Called last, once the listener, controller and item click handler are all in place.
        mRefreshLayout.onRefresh();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_addnewmember;
    }

    @Override
    public void onLoadMore() {
        // Ignored while a refresh is running, so a page is never appended to a list that is about
        // to be cleared.
        if (!mRefreshLayout.isRefresh()) {
            isRefresh = false;
            controlGetMyTeamList.loadByPageNum();
        }
    }

    @Override
    public void onRefresh() {
        if (!mRefreshLayout.isLoadMore()) {
            isRefresh = true;
            // The page counter goes back to 1 before the request, so a refresh always fetches the
            // first page.
            controlGetMyTeamList.setPageNum(1);
            controlGetMyTeamList.loadByPageNum();
        }
    }

    @Override
    public void onReqSuccess(int requestId, Entity_RunningGroupList data) {
        if (isRefresh) {
            // Clearing happens before the null check, so a refresh that returns null data leaves
            // an empty list.
            list.clear();
        }
        if (data != null) {
            // The counter is advanced only while pages remain. Example with pageCount 3: after
            // page 1 it becomes 2 and load-more stays enabled. After page 3 it stays at 3 and
            // load-more is switched off.
            if (controlGetMyTeamList.getPageNum() < data.getPageCount()) {
                controlGetMyTeamList.addPageNumOne();
                mRefreshLayout.setEnableLoadMore(true);
            }
            else {
                mRefreshLayout.setEnableLoadMore(false);
            }
            list.addAll(data.getList());
            adapterMyGroupList.notifyDataSetChanged();
            // is_created equal to "1" hides the create button; any other value shows it.
            rightTv.setVisibility(
                    "1".equals(data.getIs_created()) ? View.GONE : View.VISIBLE);
        }
        else {
            mRefreshLayout.setEnableLoadMore(false);
            adapterMyGroupList.notifyDataSetChanged();
        }
        mRefreshLayout.onRefreshComplete();
        // The empty view is hidden on every success, even when the list ends up with no items.
        mRefreshLayout.hideEmptyView();
    }

    @Override
    public void onReqFailure(int requestId, RestError e) {
        toastError(e);
        mRefreshLayout.onRefreshComplete();
        // The error layout is filled only when the refresh layout has an empty view, but
        // showEmptyView is called either way.
        if (mRefreshLayout.getEmptyView() != null) {
            mRefreshLayout.getEmptyView().showErrorLayout(e);
        }
        mRefreshLayout.showEmptyView();
    }

    @Override
    protected boolean isOpenEventBus() {
        // Returning true opts this screen into the base class's event bus handling, which the
        // @Subscribe method below depends on.
        return true;
    }

    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View view, int position) {
        // The position indexes the shared list that backs the adapter.
        Entity_RunningGroup data = list.get(position);
        if (data != null) {
            Activity_MyRunningGroup.open(this, data.getTeam_id());
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.TitleBarRight: {
                Activity_CreateRunningGroup.open(this, 1);
            }
        }
    }

    @Subscribe
    public void eventBus(Event_Update update) {
        if (update != null) {
            int code = update.getCode();
            // Only code 0 reloads the list; other update codes are ignored.
            if (code == 0) {
                mRefreshLayout.onRefresh();
            }
        }
    }
}
