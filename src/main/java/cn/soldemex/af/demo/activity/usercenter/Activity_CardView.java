/*
 * Shows a user's card, with nickname, real name and first company, and lets the viewer send a
 * friend request. It is opened with a uid and optionally a ready Entity_UserCardInfo. initData
 * shows that entity directly if present, otherwise it fetches the card through Control_GetUserCard
 * with this activity as listener. Tapping add-friends shows a confirm Dialog_Invite, and onInvite
 * with status 1 sends the request through Control_ApplyFriend. On success it toasts and closes the
 * screen, while back simply finishes.
 */
package cn.soldemex.af.demo.activity.usercenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.card.Control_ApplyFriend;
import cn.soldemex.af.demo.controller.mainPage.Control_GetUserCard;
import cn.soldemex.af.demo.dialog.Dialog_Invite;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCardInfo;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard_Company;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.volley.RestError;

import java.util.List;

public class Activity_CardView extends BaseActivity implements CommController.CommReqListener<Entity_UserCardInfo>,
        Dialog_Invite.OnInviteListener {

    public static void open(Context context, String uid) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_CardView.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }
            intent.putExtra("uid", uid);
            context.startActivity(intent);
        }
    }

    /**
     * The entity is read back in initData with getSerializableExtra, and when present it spares
     * the network fetch.
     */
    public static void open(Context context, Entity_UserCardInfo userCardInfo, String uid) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_CardView.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }

            intent.putExtra("entityUserCardInfo", userCardInfo);
            intent.putExtra("uid", uid);
            context.startActivity(intent);
        }
    }

    @Bind(R.id.tv_NickName)
    public TextView tv_NickName;
    @Bind(R.id.tv_RealName)
    public TextView tv_RealName;
    @Bind(R.id.tv_Company)
    public TextView tv_Company;
    @Bind(R.id.tv_CompanyAddress)
    public TextView tv_CompanyAddress;

    protected String uid;
    protected Entity_UserCardInfo userCardInfo;
    protected Control_GetUserCard controlGetUserCard;

    protected Control_ApplyFriend controlApplyFriend;
    protected Dialog_Invite dialog;

    @Override
    protected int getStatusBarColor() {
        return Color.parseColor("#000000");
    }

    @Override
    protected void initData() {
        super.initData();
        // uid serves both the card fetch and the friend request.
        uid = getIntent().getStringExtra("uid");
        userCardInfo = (Entity_UserCardInfo) getIntent().getSerializableExtra("entityUserCardInfo");
        // Binding must come before initUserData or loadUserData, since both end up writing to the
        // bound text views.
        ButterKnife.bind(this);
        // The base title bar is hidden; the layout's own frag_Back view handles going back.
        setShowTitleBar(false);
        // With a passed-in entity, no request is made; otherwise the card is loaded by uid.
        if (userCardInfo != null) {
            initUserData();
        } else {
            loadUserData();
        }
    }


    @OnClick({R.id.frag_Back, R.id.lin_AddFriends})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.frag_Back:
                finish();
                break;
            case R.id.lin_AddFriends:
                initDialog();
                break;
        }
    }


    private void initDialog() {
        // The dialog is built once and kept, so later taps reuse the same instance and listener.
        if (dialog == null) {
            dialog = Dialog_Invite.newInstance("是否确认申请添加好友?", "取消", "确定");
            dialog.setOnInviteListener(this);
            dialog.setStyle(2, R.style.dialog);
        }
        dialog.show(getFragmentManager(), false);
    }

    private void loadUserData() {
        if (controlGetUserCard == null) {
            controlGetUserCard = new Control_GetUserCard(this);
        }
        // The loading dialog is hidden again in onReqSuccess or onReqFailure.
        showLoadingDialog();
        controlGetUserCard.loadData(uid);
    }


    /**
     * 申请成为好友
     */
    private void applyFriendReq() {
        if (controlApplyFriend == null) {
            controlApplyFriend = new Control_ApplyFriend(new CommController.CommReqListener<Object>() {
                @Override
                public void onReqSuccess(int requestId, Object o) {
                    hideLoadingDialog();
                    ToastUtils.showToast(Activity_CardView.this, "好友申请已提交");
                    // Closing the screen on success keeps the same request from being submitted
                    // twice from here.
                    Activity_CardView.this.finish();
                }

                @Override
                public void onReqFailure(int requestId, RestError error) {
                    hideLoadingDialog();
                    toastError(error);
                }
            });
        }
        showLoadingDialog("正在提交申请");
        controlApplyFriend.load(uid);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_cardview;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onReqSuccess(int requestId, Entity_UserCardInfo entity) {
        hideLoadingDialog();
        if (entity != null) {
            // The fetched card replaces any earlier userCardInfo.
            userCardInfo = entity;
            Entity_UserCard entityUserCard = entity.getCard();
            if (entityUserCard != null) {
                tv_NickName.setText(entityUserCard.getNick_name());
                tv_RealName.setText(entityUserCard.getName());
                List<Entity_UserCard_Company> companie = entityUserCard.getCompany_list();
                // Only the first company is shown, as its name, a space and then the job title. A
                // null or empty list leaves both company views with their layout text.
                if (companie != null && companie.size() > 0) {
                    Entity_UserCard_Company ucc = companie.get(0);
                    tv_Company.setText(ucc.getCompany_name() + " " + ucc.getJob());
                    tv_CompanyAddress.setText(ucc.getCompany_address());
                }

            }
        }
    }


    /**
     * Fills the views from the passed-in entity with the same steps onReqSuccess uses for a
     * fetched one.
     */
    private void initUserData() {
        if (userCardInfo != null) {
            Entity_UserCard entityUserCard = userCardInfo.getCard();
            if (entityUserCard != null) {
                tv_NickName.setText(entityUserCard.getNick_name());
                tv_RealName.setText(entityUserCard.getName());
                List<Entity_UserCard_Company> companie = entityUserCard.getCompany_list();
                if (companie != null && companie.size() > 0) {
                    Entity_UserCard_Company ucc = companie.get(0);
                    tv_Company.setText(ucc.getCompany_name() + " " + ucc.getJob());
                    tv_CompanyAddress.setText(ucc.getCompany_address());
                }

            }
        }
    }
    @Override
    public void onReqFailure(int requestId, RestError error) {
        hideLoadingDialog();
        toastError(error);
    }

    @Override
    public void onInvite(Dialog_Invite dialogInvite, int status) {
        // Only status 1 sends the request; any other status does nothing.
        if (status == 1) {
            applyFriendReq();
        }

    }
}
