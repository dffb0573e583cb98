/*
 * Shows one team's details and lets a logged-in user apply to join it. On start, the team detail
 * request is sent for the team_id passed in the intent. If the reply says the user already belongs
 * to the team, the screen jumps to the member view and closes. Otherwise the reply fills the views
 * and a view-count request goes out. The join button opens a confirm dialog, and confirming sends
 * the apply request. Each request has its own listener: the activity itself for the detail,
 * AddViewsController for views, and ApplyTeamController for the application.
 */
package cn.soldemex.af.demo.activity.runningGroup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.api.LogicError;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.runningGroup.Control_AddTeamViews;
import cn.soldemex.af.demo.controller.runningGroup.Control_ApplyTeam;
import cn.soldemex.af.demo.controller.runningGroup.Control_TeamDetail;
import cn.soldemex.af.demo.dialog.Dialog_Invite;
import cn.soldemex.af.demo.entity.runningGroup.Entity_AddViewsResult;
import cn.soldemex.af.demo.entity.runningGroup.Entity_JoinGroup;
import cn.soldemex.af.demo.entity.runningGroup.Entity_RunningGroupDetail;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.volley.RestError;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class Activity_JoinGroup extends BaseActivity implements
        CommController.CommReqListener<Entity_RunningGroupDetail>, Dialog_Invite.OnInviteListener
{
    @Bind(R.id.img_Bg)
    public ImageView imgBg;
    @Bind(R.id.tv_TeamName)
    public TextView tvTeamName;
    @Bind(R.id.tv_TeamNum)
    public TextView tvTeamNum;
    @Bind(R.id.tv_TeamViews)
    public TextView tvTeamViews;
    @Bind(R.id.tv_Spirit)
    public TextView tvSpirit;
    /**
     * Set only by a successful detail reply; joinGroup checks it for null, so confirming before
     * the detail arrives sends nothing.
     */
    protected Entity_RunningGroupDetail runningGroupDetail;
    protected Control_TeamDetail controlTeamDetail;
    protected Control_AddTeamViews controlAddTeamViews;
    protected Control_ApplyTeam controlApplyTeam;
    protected String team_id;
    /**
     * Created on the first join click and reused afterwards, so the listener and style are set
     * only once.
     */
    protected Dialog_Invite dialog;

    /**
     * Does nothing when the context is null or no user is logged in. The transition animation is
     * applied only when the caller is an Activity.
     */
    public static void open(Context context, String team_id) {
        if (context != null && AppConfig.isLogin()) {
            Intent intent = new Intent(context, Activity_JoinGroup.class);
            if (context instanceof Activity) {
                ActivityUtil
                        .setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }
            intent.putExtra("team_id", team_id);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initContentView(View layout) {
        super.initContentView(layout);
        // Runs after the base class has set the layout, so the @Bind fields are filled before the
        // request below can reply.
        ButterKnife.bind(this);
        setTitle("鸿风团队");
        team_id = getIntent().getStringExtra("team_id");
        controlTeamDetail = new Control_TeamDetail(this);
        controlTeamDetail.load(team_id);
        // The loading dialog is hidden by both onReqSuccess and onReqFailure.
        showLoadingDialog();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_joingroup;
    }

    @OnClick(R.id.tv_JoinGroup)
    public void click(View view) {
        if (view.getId() == R.id.tv_JoinGroup) {
            initDialog();
        }
    }

    @Override
    public void onReqSuccess(int requestId, Entity_RunningGroupDetail runningGroupDetail) {
        hideLoadingDialog();
        if (runningGroupDetail != null) {
            this.runningGroupDetail = runningGroupDetail;
            // is_join is compared as the string "1". Any other value, including null, shows the
            // detail instead of redirecting.
            if ("1".equals(this.runningGroupDetail.getIs_join())) {
                Activity_MyRunningGroup.open(this, this.runningGroupDetail.getTeam_id());
                // Posts the UpdateHasUserTeam code for subscribers before this screen closes.
                EventBus.getDefault().post(new Event_Update(Event_Update.UpdateHasUserTeam));
                finish();
            }
            else {
                ImageLoader.getInstance().displayImage(runningGroupDetail.getTeam_logo(), imgBg);
                tvTeamName.setText(runningGroupDetail.getTeam_name());
                // For example, a member count of 12 gives "人数:12人".
                tvTeamNum.setText("人数:" + runningGroupDetail.getMember_count() + "人");
                tvTeamViews.setText("浏览数:" + runningGroupDetail.getViews() + "次");
                tvSpirit.setText("团队精神:" + runningGroupDetail.getTeam_spirit());
                // The view count is raised only for teams the user has not joined, each time a
                // detail reply arrives.
                addViews(runningGroupDetail.getTeam_id());
            }
        }
    }

    @Override
    public void onReqFailure(int requestId, RestError e) {
        // A failed detail load leaves nothing to show, so the screen closes after the error toast.
        hideLoadingDialog();
        toastError(e);
        finish();
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = Dialog_Invite.newInstance("是否确认申请加入?", "取消", "确定");
            dialog.setOnInviteListener(this);
            dialog.setStyle(2, R.style.dialog);
        }

        // Shown on every join click, including after a cancelled attempt.
        dialog.show(getFragmentManager(), false);

    }

    protected void joinGroup() {
        // The organizer is required because the apply request sends the organizer's member_id
        // together with this screen's team_id.
        if (runningGroupDetail != null && runningGroupDetail.getOrganizer() != null) {
            if (controlApplyTeam == null) {
                controlApplyTeam = new Control_ApplyTeam(new ApplyTeamController());
            }
            // ApplyTeamController hides this loading dialog on both success and failure.
            showLoadingDialog();
            controlApplyTeam.load(runningGroupDetail.getOrganizer().getMember_id(), team_id);
        }
    }

    @Override
    public void onInvite(Dialog_Invite dialog, int button) {
        // Only button index 1 starts the application; any other index just lets the dialog close.
        if (button == 1) {
            joinGroup();
        }
    }

    /**
     * Both callbacks are empty: the view-count result and its errors change nothing on screen.
     */
    protected class AddViewsController implements CommController.CommReqListener<Entity_AddViewsResult> {
        @Override
        public void onReqSuccess(int requestId, Entity_AddViewsResult data) {
        }

        @Override
        public void onReqFailure(int requestId, RestError e) {
        }
    }

    protected void addViews(String team_id) {
        // Created once and reused for later detail replies.
        if (controlAddTeamViews == null) {
            controlAddTeamViews = new Control_AddTeamViews(new AddViewsController());
        }
        controlAddTeamViews.load(team_id);
    }

    protected class ApplyTeamController implements CommController.CommReqListener<Entity_JoinGroup> {

        @Override
        public void onReqSuccess(int requestId, Entity_JoinGroup data) {
            // The returned data is not read; any success counts as a sent application and the
            // screen closes.
            hideLoadingDialog();
            ToastUtils.showToast(Activity_JoinGroup.this, "申请已发送");
            finish();
        }

        @Override
        public void onReqFailure(int requestId, RestError e) {
            toastError(e);
            hideLoadingDialog();
            // A null cause fails the instanceof test. So only a LogicError with status "10003"
            // closes the screen. Every other failure keeps it open for another try through the
            // dialog.
            if (e != null && e.getCause() instanceof LogicError) {
                LogicError logicError = (LogicError) e.getCause();
                if (logicError != null && "10003".equals(logicError.getStatus())) {
                    finish();
                }
            }
        }
    }
}
