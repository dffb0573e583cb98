/*
 * Shows the logged-in user's head, name and phone, or only a login button, and opens the account
 * pages from a list of entries. Each resume redraws from the cached user in AppConfig, then
 * refreshes it from the server through UserInfoController when logged in. Logout goes through a
 * LoginController whose listener runs the same local cleanup on success or failure, posts a
 * LoginEvent and redraws.
 */
package cn.soldemex.af.demo.my;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.activity.home.Activity_FriendApplyMsg;
import cn.soldemex.af.demo.activity.usercenter.Activity_UserCenter;
import cn.soldemex.af.demo.common.ui.BaseFragment;
import cn.soldemex.af.demo.common.ui.FragmentActivity;
import cn.soldemex.af.demo.corp.CorpListActivity;
import cn.soldemex.af.demo.eshop.AddrListFragment;
import cn.soldemex.af.demo.eshop.OrderActivity;
import cn.soldemex.af.demo.home.LoginEvent;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.volley.RestError;

/**
 * 我的: 登录用户的头像和名字, 以及名片、订单、地址、好友申请、品牌故事、资料、关于我们、目标分享、修改密码、退出登录的入口;
 * 未登录时只有登录按钮
 */
public class MyFragment extends BaseFragment implements UserInfoController.UserListener {

    private View layoutUser, btnLogin;
    private ImageView ivHead;
    private TextView tvName, tvPhone;
    private UserInfoController controller;
    // 退出登录：服务器上的token一并作废，成功失败都按已退出处理（同LoginActivity）
    private LoginController loginController = new LoginController(new LoginController.LoginListener() {
        @Override
        public void onReqSuccess(int requestCode, Object result) {
            // Both callbacks ignore the request code, since this controller is only ever asked to
            // log out.
            logoutDone();
        }

        @Override
        public void onReqFailure(int requestCode, RestError error) {
            logoutDone();
        }
    });

    @Override
    protected int getContentLayout() {
        return R.layout.my_fragment;
    }

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        layoutUser = view.findViewById(R.id.layout_user);
        btnLogin = view.findViewById(R.id.btn_login);
        ivHead = (ImageView) view.findViewById(R.id.iv_head);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        setOnClickListener(btnLogin, view.findViewById(R.id.my_card), view.findViewById(R.id.my_order),
                view.findViewById(R.id.my_addr), view.findViewById(R.id.my_friend),
                view.findViewById(R.id.my_corp), view.findViewById(R.id.my_info),
                view.findViewById(R.id.my_aim), view.findViewById(R.id.my_about),
                view.findViewById(R.id.my_pwd), view.findViewById(R.id.btn_logout));
        controller = new UserInfoController(this);
    }

    /**
     * Draws from the cached user first, then asks the server for fresh data when logged in.
     */
    @Override
    public void onResume() {
        super.onResume();
        showUser();
        if (AppConfig.isLogin()) {
            controller.getUserInfo(null);
        }
    }

    /**
     * Only the layout switch follows the login flag. Name, phone and head are filled only when a
     * cached user exists, so being logged in without one shows the user block with whatever text
     * it held before.
     */
    private void showUser() {
        boolean login = AppConfig.isLogin();
        layoutUser.setVisibility(login ? View.VISIBLE : View.GONE);
        btnLogin.setVisibility(login ? View.GONE : View.VISIBLE);
        UserInfo user = AppConfig.getUser();
        if (login && user != null) {
            tvName.setText(user.name);
            tvPhone.setText(user.phone);
            ImageLoader.getInstance().displayImage(user.getHead(), ivHead);
        }
    }

    @Override
    public void onUserInfoSuccess(UserInfo obj) {
        // The login check drops a reply that arrives after logout, so a late reply cannot put the
        // user back.
        if (obj != null && AppConfig.isLogin()) {
            AppConfig.setUser(obj);
            showUser();
        }
    }

    @Override
    public void onUserInfoFail(RestError error) {
        // Errors only show a toast, and the cached user stays on screen.
        toastError(error);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                startActivity(LoginActivity.create(getActivity()));
                break;
            case R.id.my_card:
                Activity_UserCenter.open(getActivity(), true, AppConfig.getUid());
                break;
            case R.id.my_order:
                startActivity(OrderActivity.create(getActivity()));
                break;
            case R.id.my_addr:
                // Addresses have no activity of their own: FragmentActivity receives the
                // fragment's class name as the intent action.
                Intent intent = new Intent(getActivity(), FragmentActivity.class);
                intent.setAction(AddrListFragment.class.getName());
                startActivity(intent);
                break;
            case R.id.my_friend:
                Activity_FriendApplyMsg.open(getActivity());
                break;
            case R.id.my_corp:
                startActivity(CorpListActivity.create(getActivity()));
                break;
            case R.id.my_info:
                startActivity(UserInfoActivity.create(getActivity()));
                break;
            case R.id.my_aim:
                // Without a cached user the tap does nothing.
                if (AppConfig.getUser() != null) {
                    startActivity(AimShareActivity.create(getActivity(), AppConfig.getUser().aim_share_wechat));
                }
                break;
            case R.id.my_about:
                AboutUsActivity.open(getActivity());
                break;
            case R.id.my_pwd:
                // 登录状态下LoginActivity是账号页，修改密码在那里
                startActivity(LoginActivity.create(getActivity()));
                break;
            case R.id.btn_logout:
                // The dialog is hidden in logoutDone, which runs on success and failure alike.
                showLoadingDialog();
                loginController.logout();
                break;
            // Any other id goes to BaseFragment.onClick.
            default:
                super.onClick(v);
        }
    }

    /**
     * The same local cleanup as LoginActivity.logoutDone, ending with a redraw so the login button
     * shows.
     */
    private void logoutDone() {
        hideLoadingDialog();
        AppConfig.logout();
        HongTuUtils.clearPwd();
        // 计步服务和首页收到后按未登录处理
        EventBus.getDefault().post(new LoginEvent());
        ToastUtils.showToast(getActivity(), "已退出登录");
        showUser();
    }
}
