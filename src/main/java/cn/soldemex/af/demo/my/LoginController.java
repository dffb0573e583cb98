/*
 * Builds one request object per account action and sends it through a UserTask that carries a
 * request code and a URL from URLConst.User. Both the result and any error reach the LoginListener
 * tagged with that code, so one listener can tell the six calls apart. Login parses a
 * LoginResponse, every other call a BaseResponse, and logout sends an empty BasePostRequest.
 */
package cn.soldemex.af.demo.my;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.BaseResponse;
import cn.soldemex.af.demo.common.api.LogicError;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

/**
 * 登录、短信验证码、注册、找回密码、修改密码、退出登录（URLConst.User）
 */
public class LoginController extends AppController<LoginController.LoginListener> {
    /**
     * Request codes handed back to the listener; LoginActivity switches on them to decide what
     * follows each reply.
     */
    public static final int LOGIN = 1;
    public static final int CODE = 2;
    public static final int REGISTER = 3;
    public static final int FORGOT_PWD = 4;
    public static final int CHANGE_PWD = 5;
    public static final int LOGOUT = 6;

    public LoginController(LoginListener listener) {
        super(listener);
    }

    public void login(String phone, String pwd) {
        LoginRequest request = new LoginRequest();
        request.phone = phone;
        request.pwd = pwd;
        new UserTask(LOGIN, URLConst.User.LOGIN_WITH_PWD).load(request, LoginResponse.class, false);
    }

    public void getCode(String phone) {
        VerifyCodeRequest request = new VerifyCodeRequest();
        request.phone = phone;
        new UserTask(CODE, URLConst.User.REG_CODE).load(request, BaseResponse.class, false);
    }

    public void register(String name, String phone, String pwd, String code) {
        RegisterRequest request = new RegisterRequest();
        request.name = name;
        request.phone = phone;
        request.pwd = pwd;
        request.code = code;
        new UserTask(REGISTER, URLConst.User.REG).load(request, BaseResponse.class, false);
    }

    /**
     * @param forgot true 忘记密码（未登录），false 修改密码
     */
    public void changePwd(boolean forgot, String phone, String pwd, String code) {
        ChangePwdRequest request = new ChangePwdRequest();
        request.phone = phone;
        request.pwd = pwd;
        request.code = code;
        if (forgot) {
            new UserTask(FORGOT_PWD, URLConst.User.FORGOT_PWD).load(request, BaseResponse.class, false);
        } else {
            new UserTask(CHANGE_PWD, URLConst.User.CHANGE_PWD).load(request, BaseResponse.class, false);
        }
    }

    public void logout() {
        new UserTask(LOGOUT, URLConst.User.LOGOUT).load(new BasePostRequest(), BaseResponse.class, false);
    }

    /**
     * The result type is Object because login parses a different class from the other calls; the
     * listener casts it by request code.
     */
    private class UserTask extends AppBaseTask<BaseRequest, Object> {
        private final int mCode;
        private final IUrl mUrl;

        /**
         * Each task keeps its own code and URL, so several calls in flight report back
         * independently.
         */
        UserTask(int code, IUrl url) {
            mCode = code;
            mUrl = url;
        }

        @Override
        public IUrl getUrl() {
            return mUrl;
        }

        @Override
        public void onSuccess(Object result, boolean fromCache) {
            mListener.onReqSuccess(mCode, result);
        }

        @Override
        public void onError(RestError error) {
            mListener.onReqFailure(mCode, error);
        }

        @Override
        public void onLogicError(LogicError error) {
            // 服务器的错误信息交给页面提示
            onError(new RestError(error));
        }
    }

    public interface LoginListener {
        void onReqSuccess(int requestCode, Object result);

        void onReqFailure(int requestCode, RestError error);
    }

    /**
     * The login body is a plain BaseRequest, while logout uses BasePostRequest.
     */
    public static class LoginRequest extends BaseRequest {
        public String phone;
        public String pwd;
    }
}
