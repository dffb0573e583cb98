/*
 * Drives one form through five modes (login, register, reset a forgotten password, change password
 * and account view). setMode shows and hides the fields, submit checks the input, and
 * LoginController sends the requests. A successful login stores the uid and token and saves the
 * phone and password, then fetches the user through UserInfoController. Only when that fetch
 * succeeds is a LoginEvent with the server's step count posted and the page closed. Logout clears
 * the login state whether the server call succeeds or fails. Back returns from register or forgot
 * to login, and from change password to the account view.
 */
package cn.soldemex.af.demo.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.home.LoginEvent;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.volley.RestError;

/**
 * 登录 / 注册 / 找回密码 / 修改密码 / 退出登录，同一个表单按模式显示需要的输入框
 */
public class LoginActivity extends BaseActivity implements LoginController.LoginListener,
        UserInfoController.UserListener {
    /**
     * The mode values double as indexes into TITLES, so their order must match that array.
     */
    private static final int MODE_LOGIN = 0;
    private static final int MODE_REGISTER = 1;
    private static final int MODE_FORGOT = 2;
    private static final int MODE_CHANGE = 3;
    private static final int MODE_USER = 4;
    private static final String[] TITLES = {"登录", "注册", "找回密码", "修改密码", "我的账号"};

    private View llForm;
    private View llCode;
    private View llLinks;
    private View llUser;
    private EditText etName;
    private EditText etPhone;
    private EditText etCode;
    private EditText etPwd;
    private Button btnCode;
    private Button btnSubmit;
    private TextView tvRegister;
    private TextView tvForgot;
    private TextView tvUser;
    private Button btnChangePwd;
    private Button btnLogout;

    /**
     * The current mode decides the visible fields in setMode, the checks and request in submit,
     * and where back goes.
     */
    private int mode;
    /**
     * Phone and password from the last submit. They are kept so that after register the same pair
     * can log in, and after login or a password change the pair can be saved.
     */
    private String mPhone;
    private String mPwd;
    /**
     * Step count from the login response, held until the user info arrives and then parsed for the
     * LoginEvent.
     */
    private String mSteps;
    private LoginController controller = new LoginController(this);
    private UserInfoController userController = new UserInfoController(this);

    public static Intent create(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.my_activity_login;
    }

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        llForm = findViewById(R.id.ll_form);
        llCode = findViewById(R.id.ll_code);
        llLinks = findViewById(R.id.ll_links);
        llUser = findViewById(R.id.ll_user);
        etName = (EditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        btnCode = (Button) findViewById(R.id.btn_code);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        tvRegister = (TextView) findViewById(R.id.tv_register);
        tvForgot = (TextView) findViewById(R.id.tv_forgot);
        tvUser = (TextView) findViewById(R.id.tv_user);
        btnChangePwd = (Button) findViewById(R.id.btn_change_pwd);
        btnLogout = (Button) findViewById(R.id.btn_logout);
        setOnClickListener(btnCode, btnSubmit, tvRegister, tvForgot, btnChangePwd, btnLogout);
        etPhone.setText(HongTuUtils.getPhone());
        // Starts on the account view only when logged in and a user is cached; being logged in
        // without a cached user shows the login form.
        setMode(AppConfig.isLogin() && AppConfig.getUser() != null ? MODE_USER : MODE_LOGIN);
    }

    /**
     * Resets the form for a mode. The code row is hidden only for login, the name only shows for
     * register, and the links only for login. Code and password are cleared on every switch, so a
     * password never carries over between modes.
     */
    private void setMode(int mode) {
        this.mode = mode;
        setTitle(TITLES[mode]);
        llForm.setVisibility(mode == MODE_USER ? View.GONE : View.VISIBLE);
        llUser.setVisibility(mode == MODE_USER ? View.VISIBLE : View.GONE);
        etName.setVisibility(mode == MODE_REGISTER ? View.VISIBLE : View.GONE);
        llCode.setVisibility(mode == MODE_LOGIN ? View.GONE : View.VISIBLE);
        llLinks.setVisibility(mode == MODE_LOGIN ? View.VISIBLE : View.GONE);
        etCode.setText("");
        etPwd.setText("");
        etPwd.setHint(mode == MODE_FORGOT || mode == MODE_CHANGE ? "请输入新密码" : "请输入密码");
        btnSubmit.setText(mode == MODE_LOGIN ? "登录" : mode == MODE_REGISTER ? "注册" : "确定");
        // 修改密码只能改自己的
        etPhone.setEnabled(mode != MODE_CHANGE);
        // In change and account modes the phone comes from the cached user, which is why the phone
        // field is locked in change mode.
        UserInfo user = AppConfig.getUser();
        if (user != null && (mode == MODE_CHANGE || mode == MODE_USER)) {
            etPhone.setText(user.phone);
            tvUser.setText(user.name + "\n" + user.phone);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tvRegister) {
            setMode(MODE_REGISTER);
        } else if (v == tvForgot) {
            setMode(MODE_FORGOT);
        } else if (v == btnChangePwd) {
            setMode(MODE_CHANGE);
        } else if (v == btnLogout) {
            showLoadingDialog();
            controller.logout();
        } else if (v == btnCode) {
            String phone = etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(this, "请输入手机号");
                return;
            }
            showLoadingDialog();
            controller.getCode(phone);
        } else if (v == btnSubmit) {
            submit();
        }
        // Runs for every view, including the ones already handled above.
        super.onClick(v);
    }

    private void submit() {
        mPhone = etPhone.getText().toString().trim();
        // The password is not trimmed, so spaces count as part of it.
        mPwd = etPwd.getText().toString();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtils.showToast(this, "请输入手机号");
            return;
        }
        if (mode != MODE_LOGIN && TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(mPwd)) {
            // The hint is used as the message, so in forgot and change modes it asks for the new
            // password.
            ToastUtils.showToast(this, etPwd.getHint().toString());
            return;
        }
        showLoadingDialog();
        if (mode == MODE_LOGIN) {
            controller.login(mPhone, mPwd);
        } else if (mode == MODE_REGISTER) {
            controller.register(etName.getText().toString().trim(), mPhone, mPwd, code);
        } else {
            // Forgot and change modes send the same request and differ only in the endpoint.
            controller.changePwd(mode == MODE_FORGOT, mPhone, mPwd, code);
        }
    }

    @Override
    public void onReqSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case LoginController.LOGIN:
                // 保存token和uid，再取用户信息
                LoginResponse response = (LoginResponse) result;
                AppConfig.login(response.member_id, response.token);
                // Saves the values taken in submit, which after a register are the ones just
                // registered.
                HongTuUtils.setPwd(mPhone, mPwd);
                mSteps = response.steps;
                // The loading dialog stays up until onUserInfoSuccess or onUserInfoFail.
                userController.getUserInfo(null);
                break;
            case LoginController.CODE:
                hideLoadingDialog();
                ToastUtils.showToast(this, "验证码已发送");
                break;
            // Keeps the dialog shown and chains straight into login with mPhone and mPwd.
            case LoginController.REGISTER:
                // 注册成功直接登录
                controller.login(mPhone, mPwd);
                break;
            case LoginController.FORGOT_PWD:
                hideLoadingDialog();
                ToastUtils.showToast(this, "密码已重置，请登录");
                setMode(MODE_LOGIN);
                break;
            case LoginController.CHANGE_PWD:
                hideLoadingDialog();
                ToastUtils.showToast(this, "密码修改成功");
                HongTuUtils.setPwd(mPhone, mPwd);
                setMode(MODE_USER);
                break;
            case LoginController.LOGOUT:
                logoutDone();
                break;
        }
    }

    @Override
    public void onReqFailure(int requestCode, RestError error) {
        // Logout ends locally even when the server call fails.
        if (requestCode == LoginController.LOGOUT) {
            logoutDone();
            return;
        }
        hideLoadingDialog();
        toastError(error);
    }

    /**
     * Clears the login, the stored password and the form back to login; MyFragment repeats the
     * same steps.
     */
    private void logoutDone() {
        hideLoadingDialog();
        AppConfig.logout();
        HongTuUtils.clearPwd();
        // 计步服务和首页收到后按未登录处理
        EventBus.getDefault().post(new LoginEvent());
        ToastUtils.showToast(this, "已退出登录");
        setMode(MODE_LOGIN);
    }

    @Override
    public void onUserInfoSuccess(UserInfo obj) {
        hideLoadingDialog();
        AppConfig.setUser(obj);
        Long step = null;
        try {
            // A null or non-numeric mSteps leaves step null, and the event is still posted with
            // it.
            step = Long.valueOf(mSteps);
        } catch (NumberFormatException ignored) {
        }
        EventBus.getDefault().post(new LoginEvent().setStep(step));
        ToastUtils.showToast(this, "登录成功");
        finish();
    }

    @Override
    public void onUserInfoFail(RestError error) {
        // 没有用户信息不算登录成功
        hideLoadingDialog();
        // Rolls back the uid and token stored on LOGIN, so a half-finished login is not left
        // behind.
        AppConfig.logout();
        toastError(error);
    }

    @Override
    public boolean onLeftClick() {
        return back();
    }

    @Override
    public void onBackPressed() {
        // The page closes only when back() has no mode to return to.
        if (!back()) {
            super.onBackPressed();
        }
    }

    /**
     * 注册、找回密码回到登录，修改密码回到账号页
     */
    private boolean back() {
        if (mode == MODE_REGISTER || mode == MODE_FORGOT) {
            setMode(MODE_LOGIN);
            return true;
        }
        if (mode == MODE_CHANGE) {
            setMode(MODE_USER);
            return true;
        }
        return false;
    }
}
