/*
 * Fetches a user profile from URLConst.User.INFO and reports the outcome to the UserListener given
 * at construction. getUserInfo fills the request and starts a UserInfoTask. The task maps a parsed
 * UserInfo to onUserInfoSuccess. It maps both RestError failures and logic errors to
 * onUserInfoFail.
 */
package cn.soldemex.af.demo.my;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.LogicError;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.volley.RestError;

public class UserInfoController extends AppController<UserInfoController.UserListener> {

    public UserInfoController(UserListener listener) {
        super(listener);
    }

    public void getUserInfo(String created) {
        UserInfoRequest request = new UserInfoRequest();
        // A null argument means the current user, so the uid from AppConfig is sent as created.
        if (created == null) {
            request.created = AppConfig.getUid();
        } else {
            request.created = created;
        }
        new UserInfoTask().load(request, UserInfo.class, false);
    }


    private class UserInfoTask extends AppBaseTask<BaseRequest, UserInfo> {

        @Override
        public void onError(RestError error) {
            mListener.onUserInfoFail(error);
        }

        @Override
        public void onSuccess(UserInfo obj, boolean cache) {
            mListener.onUserInfoSuccess(obj);
        }

        @Override
        public void onLogicError(LogicError error) {
            // Wraps the logic error in a RestError so the listener sees one failure type, then
            // still runs the base handling.
            mListener.onUserInfoFail(new RestError(error));
            super.onLogicError(error);
        }

        @Override
        public URLConst.Url getUrl() {
            return URLConst.User.INFO;
        }
    }

    public interface UserListener {
        void onUserInfoSuccess(UserInfo obj);

        void onUserInfoFail(RestError error);
    }

    /**
     * Declares nothing itself; the created field set in getUserInfo is inherited from
     * BasePostRequest.
     */
    public static class UserInfoRequest extends BasePostRequest {

    }
}
