/*
 * Shows the team centre: a paged list of teams, a banner carousel, a message-dot indicator and a
 * customer-service call button. A pull or auto refresh resets paging and, in one pass, reloads
 * page one, the user's own team info and the banner. Load-more fetches the next page and appends
 * it. isRefresh decides whether a list response replaces or extends the shared list. The my-team
 * tap reuses cached team info when it is known good. Otherwise it queries again and navigates from
 * the reply, with isClickToGroup carrying the tap across the asynchronous call. Event-bus updates
 * refresh the screen or toggle the message dot.
 */
package cn.soldemex.af.demo.activity.runningGroup;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.activity.home.Activity_Msg;
import cn.soldemex.af.demo.adapter.Adapter_RunningGroupList;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.message.UpdateMsgStatusUtil;
import cn.soldemex.af.demo.controller.runningGroup.Control_GetUserTeam;
import cn.soldemex.af.demo.controller.runningGroup.Control_TeamList;
import cn.soldemex.af.demo.corp.CorpListAutoPlayView;
import cn.soldemex.af.demo.entity.runningGroup.Entity_GetUserTeam;
import cn.soldemex.af.demo.entity.runningGroup.Entity_RunningGroup;
import cn.soldemex.af.demo.entity.runningGroup.Entity_RunningGroupList;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.home.TopBarController;
import cn.soldemex.af.demo.home.TopBarInfo;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.demo.util.TelUtil;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.view.ah.AutoHeightListView;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 跑团中心
 */
public class Activity_RunningGroup extends BaseActivity implements RefreshLayout.OnRefreshListener, AdapterView
        .OnItemClickListener,
        CommController.CommReqListener<Entity_RunningGroupList>, TopBarController.ListListener {
    @Bind(R.id.refresh)
    public RefreshLayout refreshLayout;
    @Bind(R.id.auto_play)
    public CorpListAutoPlayView mAutoPlay;
    @Bind(R.id.ahlv_RunningGroup)
    public AutoHeightListView ahlvRunningGroup;
    @Bind(R.id.tv_MsgCircle)
    public TextView tvMsgCircle;

    /**
     * Starts true so the very first list response clears the list instead of appending to it.
     */
    protected boolean isRefresh = true;
    protected List<Entity_RunningGroup> list;
    protected Adapter_RunningGroupList adapterRunningGroupList;
    protected ImageView serviceTel;
    protected TopBarController barController;
    protected Control_GetUserTeam controlGetUserTeam;
    //点击了我的团队，获取到用户团队信息后需跳转到相应页面
    protected boolean isClickToGroup;
    /**
     * Set when the last team query failed, so the next my-team tap re-queries rather than trusting
     * stale userTeam.
     */
    protected boolean isGetHasTeamNetError;
    protected Entity_GetUserTeam userTeam;
    /**
     * Filled from each list response; the title-bar phone icon refuses to dial until it is
     * non-empty.
     */
    protected String customerService;
    protected Control_TeamList controlTeamList;
    protected UpdateMsgStatusUtil updateMsgStatusUtil;

    public static void open(Context context) {
        // Does nothing when there is no context or the user is not logged in; the transition
        // animation is set only when the caller is an Activity.
        if (context == null || !AppConfig.isLogin()) {
            return;
        }
        Intent intent = new Intent(context, Activity_RunningGroup.class);
        if (context instanceof Activity) {
            ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        // Binding must run before any of the bound fields below are touched.
        ButterKnife.bind(this);
        setTitle("团队中心");
        serviceTel = createRightIcon(R.mipmap.ic_servicetel);
        // Gives the icon the id that onClick switches on, which routes taps on it to the
        // service-call branch.
        serviceTel.setId(R.id.TitleBarRight);
        mTitleBar.addRight(serviceTel);
        serviceTel.setOnClickListener(this);

        list = new ArrayList<Entity_RunningGroup>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setAutoLoad(true);
        refreshLayout.setMode(3);
        // The adapter receives the list that onReqSuccess later clears and fills in place before
        // calling notifyDataSetChanged.
        adapterRunningGroupList = new Adapter_RunningGroupList(this, list);
        ahlvRunningGroup.setAdapter(adapterRunningGroupList);
        ahlvRunningGroup.setOnItemClickListener(this);
        controlTeamList = new Control_TeamList(this);
        // Starts the initial load through the refresh layout as soon as the views are set up.
        refreshLayout.onRefresh();
        getMsgStatus();
    }

    @OnClick({R.id.img_MyTeam, R.id.rel_MyMsg})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_MyTeam:
                isClickToGroup = true;
                // Navigates straight away only when cached info says has_team is "1" and the last
                // query did not fail. Any other case re-queries, and GetUserTeamController
                // navigates on success because isClickToGroup is now true.
                if (userTeam != null && "1".equals(userTeam.getHas_team()) && !isGetHasTeamNetError) {
                    skipToActivity();
                } else {
                    getUserIsHasTeam();
                }
                break;
            case R.id.rel_MyMsg:
                if (AppConfig.isLogin()) {
                    Activity_Msg.open(this);
                }
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Skipped while a refresh is running, so a load-more cannot interleave with a reset of the
        // page number.
        if (!refreshLayout.isRefresh()) {
            isRefresh = false;
            controlTeamList.loadByPageNum();
        }
    }

    @Override
    public void onRefresh() {
        // Skipped while a load-more is in flight. The team query here also runs on every refresh,
        // which keeps userTeam current for the my-team tap.
        if (!refreshLayout.isLoadMore()) {
            isRefresh = true;
            controlTeamList.setPageNum(1);
            controlTeamList.loadByPageNum();
            getUserIsHasTeam();
            getBanner();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items with an empty team id are ignored. An is_join of "0" opens the join page, and any
        // other value opens that team's home.
        Entity_RunningGroup entityRunningGroup = adapterRunningGroupList.getItem(position);
        String teamId = entityRunningGroup.getTeam_id();
        if (!TextUtils.isEmpty(teamId)) {
            if ("0".equals(entityRunningGroup.getIs_join())) {
                //未加入跳转至加入跑团页面
                Activity_JoinGroup.open(this, teamId);
            } else {
                //已加入跳转至跑团首页
                Activity_MyRunningGroup.open(this, teamId);
            }
        }
    }

    @Override
    public void onReqSuccess(int requestCode, Entity_RunningGroupList entity) {
        if (isRefresh) {
            list.clear();
        }
        if (entity != null) {
            customerService = entity.getCustomerService();
            // Example: with the page number at 1 and a pageCount of 3, the number is advanced and
            // load-more stays on. When the page number equals the count, load-more is turned off,
            // so no request for a page past the end is made.
            if (controlTeamList.getPageNum() < entity.getPageCount()) {
                controlTeamList.addPageNumOne();
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
            list.addAll(entity.getList());
            adapterRunningGroupList.notifyDataSetChanged();
        } else {
            refreshLayout.setEnableLoadMore(false);
            adapterRunningGroupList.notifyDataSetChanged();
        }
        refreshLayout.onRefreshComplete();
    }

    @Override
    public void onReqFailure(int requestCode, RestError volleyError) {
        // The list is left as it was; only the spinner is stopped and the error is shown.
        refreshLayout.onRefreshComplete();
        toastError(volleyError);
    }

    @Override
    public void onLoadTopbarSuccess(List<TopBarInfo> entity, String type) {
        if (entity != null) {
            // Stops the current carousel before its data is swapped. A null result keeps the old
            // banners playing.
            mAutoPlay.stop();
            mAutoPlay.setData(entity);
            mAutoPlay.setType(type);
        }
    }

    /**
     * A separate listener is needed because the activity itself already listens for the team-list
     * response type.
     */
    protected class GetUserTeamController implements CommController.CommReqListener<Entity_GetUserTeam> {
        @Override
        public void onReqSuccess(int requestCode, Entity_GetUserTeam entity) {
            isGetHasTeamNetError = false;
            userTeam = entity;
            hideLoadingDialog();
            // Navigates only if the user had tapped my-team; the background query from a refresh
            // just caches userTeam.
            if (isClickToGroup) {
                if (userTeam != null) {
                    skipToActivity();
                }
            }
        }

        @Override
        public void onReqFailure(int requestCode, RestError volleyError) {
            isGetHasTeamNetError = true;
            // Clears the pending tap so a later successful background query does not open a page
            // the user is no longer waiting for.
            isClickToGroup = false;
            toastError(volleyError);
            hideLoadingDialog();
        }
    }

    protected void getUserIsHasTeam() {
        // The controller is created once and reused. The loading dialog shown here is hidden by
        // either callback of GetUserTeamController.
        if (controlGetUserTeam == null) {
            controlGetUserTeam = new Control_GetUserTeam(new GetUserTeamController());
        }
        showLoadingDialog();
        controlGetUserTeam.load(AppConfig.getUid());
    }

    protected void getBanner() {
        if (barController == null) {
            barController = new TopBarController(this);
        }
        // The activity is the listener, so the result arrives in onLoadTopbarSuccess.
        barController.listTopbar("team_banner", false);
    }

    //根据用户是否有团队跳转至相应的页面
    private void skipToActivity() {
        if (userTeam != null) {
            // The flag is cleared before navigating so later team queries do not reopen a page.
            // With has_team "1" but a null or empty team list, nothing opens; any has_team other
            // than "1" opens the no-team page.
            isClickToGroup = false;
            if ("1".equals(userTeam.getHas_team())) {
                if (userTeam.getTeam() != null && userTeam.getTeam().size() > 0) {
                    //跳转到我的所有团队
                    Activity_MyAllGroup.open(this);
                }
            } else {
                Activity_NoRunningGroup.open(this);
            }
        }
    }

    @Subscribe
    public void updateUserTeam(Event_Update event) {
        if (event != null) {
            switch (event.getCode()) {
                case Event_Update.UpdateHasUserTeam:
                    refreshLayout.onRefresh();
                    break;
                case Event_Update.UpdateMsgStatus:
                    Object obj = event.getData();
                    // The instanceof check also rejects null. For example, a count of 3 shows the
                    // dot, while 0, a negative count or a non-Integer payload hides it.
                    if (obj != null && obj instanceof Integer) {
                        int count = (int) obj;
                        tvMsgCircle.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                    } else {
                        tvMsgCircle.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * 首页的消息的小圆点是否显示的
     */
    private void getMsgStatus() {
        // Runs only for a logged-in user whose user object is present; the helper is created once
        // and reused.
        if (AppConfig.isLogin() && AppConfig.getUser() != null) {
            if (updateMsgStatusUtil == null) {
                updateMsgStatusUtil = UpdateMsgStatusUtil.createObj();
            }
            updateMsgStatusUtil.updateStatus();
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own title-bar clicks first; this switch only adds the
        // service-phone case.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.TitleBarRight:
                if (!TextUtils.isEmpty(customerService)) {
                    // Any exception from the permission request is shown as a toast instead of
                    // escaping the click.
                    try {
                        reqPermission();
                    } catch (Exception e) {
                        ToastUtils.showToast(this, e.toString());
                    }
                } else {
                    ToastUtils.showToast(this, "获取客服电话失败,请刷新后再次拨打!");
                }
                break;
        }
    }

    private void reqPermission() {
        // Once CALL_PHONE is granted, the number from the latest list response is dialled. On
        // denial, the denied permission names are toasted.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.CALL_PHONE)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                TelUtil.CallTell(Activity_RunningGroup.this, customerService, true);
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtils.showToast(Activity_RunningGroup.this, permissions.toString() + "权限拒绝");
            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_runninggroup;
    }

    @Override
    protected boolean isOpenEventBus() {
        return true;
    }
}
