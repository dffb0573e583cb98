/*
 * Lets the user pick one team member to appoint as helper. On start it reads the team id, builds a
 * member list backed by the shared list field, and starts a first refresh through the refresh
 * layout. Refresh and load-more requests go to the team member controller, and onReqSuccess either
 * replaces or extends the list depending on isRefresh while tracking the page number. The confirm
 * text in the title bar sends the adapter's selected member to a second controller, whose listener
 * posts an update event and closes the screen.
 */
package cn.soldemex.af.demo.activity.runningGroup;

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
import cn.soldemex.af.demo.adapter.Adapter_NewMember;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.runningGroup.Control_GetTeamMember;
import cn.soldemex.af.demo.controller.runningGroup.Control_SetHelper;
import cn.soldemex.af.demo.entity.runningGroup.Entity_CreateTeam;
import cn.soldemex.af.demo.entity.runningGroup.Entity_RunningGroupMember;
import cn.soldemex.af.demo.entity.runningGroup.Entity_TeamMemberList;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 任命协助者
 */
public class Activity_AddGroupHelp extends BaseActivity implements RefreshLayout.OnRefreshListener, CommController.CommReqListener<Entity_TeamMemberList> {
    @Bind(R.id.refresh)
    public RefreshLayout mRefreshLayout;
    /**
     * Set before each request to say whether its result replaces the list (refresh) or is appended
     * to it (load more); onReqSuccess reads it.
     */
    protected boolean isRefresh = true;

    protected String teamId;
    protected Adapter_NewMember adapterNewMember;
    protected RecyclerView mListView;
    protected List<Entity_RunningGroupMember> list;
    protected Control_GetTeamMember controlGetTeamMember;
    private View rightTv;

    public static void open(Context context, String teamId) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_AddGroupHelp.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation(((Activity) context), AnimationUtil.MyAnimationType.Breathe);
            }
            intent.putExtra("teamId", teamId);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_addnewmember;
    }

    @Override
    protected void initContentView(View contentView) {
        super.initContentView(contentView);
        ButterKnife.bind(this);
        setTitle("任命协助者");

        rightTv = createRightText("确定");
        mTitleBar.addRight(rightTv);
        // The id is set so onClick can recognise this view by R.id.TitleBarRight.
        rightTv.setId(R.id.TitleBarRight);
        rightTv.setOnClickListener(this);

        teamId = getIntent().getStringExtra("teamId");

        // Without a team id there is nothing to load, so the screen closes before any list or
        // controller is built.
        if (TextUtils.isEmpty(teamId)) {
            finish();
            return;
        }

        list = new ArrayList<>();
        mRefreshLayout.setMode(3);

        mListView = (RecyclerView) mRefreshLayout.findViewById(R.id.rv);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps this same list, so later code changes it in place and calls
        // notifyDataSetChanged rather than replacing it.
        adapterNewMember = new Adapter_NewMember(this, list);
        mListView.setAdapter(adapterNewMember);


        mRefreshLayout.setOnRefreshListener(this);

        controlGetTeamMember = new Control_GetTeamMember(this);
        // Comes last so the listener and controller already exist when the refresh starts.
        mRefreshLayout.onRefresh();
    }


    @Override
    public void onLoadMore() {
        // A load-more is ignored while a refresh is running, and onRefresh likewise skips while
        // loading more, so the two never start over each other.
        if (!mRefreshLayout.isRefresh()) {
            isRefresh = false;
            controlGetTeamMember.loadByPageNum(teamId, "2");
        }
    }

    @Override
    public void onRefresh() {
        if (!mRefreshLayout.isLoadMore()) {
            isRefresh = true;
            // A refresh restarts from page 1; the page number then grows only in onReqSuccess.
            controlGetTeamMember.setPageNum(1);
            controlGetTeamMember.loadByPageNum(teamId, "2");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.TitleBarRight) {
            if (adapterNewMember != null) {
                setHelper(adapterNewMember.getSelectMember());
            }
        }
    }

    @Override
    public void onReqSuccess(int flag, Entity_TeamMemberList entity) {
        if (isRefresh) {
            list.clear();
        }
        if (entity != null) {
            // The controller's page counter is moved ahead here, so the next load-more asks for
            // the following page. With pageCount 3: after page 1 the counter becomes 2 and
            // load-more stays on; after page 2 it becomes 3; after page 3 it stays 3 and load-more
            // is turned off.
            if (controlGetTeamMember.getPageNum() < entity.getPageCount()) {
                controlGetTeamMember.addPageNumOne();
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                mRefreshLayout.setEnableLoadMore(false);
            }
            for (Entity_RunningGroupMember m : entity.getList()) {
                // Members whose level is "1" start out selected in the adapter.
                m.setSelect("1".equals(m.getLevel()));
            }
            list.addAll(entity.getList());
            adapterNewMember.notifyDataSetChanged();
        } else {
            // A null result ends paging. The adapter is told, as a refresh has cleared the list.
            mRefreshLayout.setEnableLoadMore(false);
            adapterNewMember.notifyDataSetChanged();
        }

        mRefreshLayout.onRefreshComplete();
        mRefreshLayout.hideEmptyView();
    }

    @Override
    public void onReqFailure(int result_code, RestError error) {
        toastError(error);
        mRefreshLayout.onRefreshComplete();
        // The error layout is only filled in when the refresh layout has an empty view, but the
        // empty view is shown either way.
        if (mRefreshLayout.getEmptyView() != null) {
            mRefreshLayout.getEmptyView().showErrorLayout(error);
        }
        mRefreshLayout.showEmptyView();
    }


    protected Control_SetHelper controlSetHelper;

    private void setHelper(String uid) {
        // The controller is created on first use and reused for later confirms.
        if (controlSetHelper == null) {
            controlSetHelper = new Control_SetHelper(new SetHelperController());
        }
        controlSetHelper.load(teamId, uid);
    }

    /**
     * Listener for the appointment request, kept apart from the activity's own listener because
     * that one is typed for member lists.
     */
    protected class SetHelperController implements CommController.CommReqListener<Entity_CreateTeam> {

        @Override
        public void onReqSuccess(int flag, Entity_CreateTeam entity) {
            hideLoadingDialog();
            ToastUtils.showToast(Activity_AddGroupHelp.this, "任命协助者成功");
            // The update event is posted before finishing, so screens listening for
            // UpdateMyMemberList can reload their member list.
            EventBus.getDefault().post(new Event_Update(Event_Update.UpdateMyMemberList));
            finish();
        }

        @Override
        public void onReqFailure(int resultCode, RestError error) {
            toastError(error);
            hideLoadingDialog();
        }
    }

}
