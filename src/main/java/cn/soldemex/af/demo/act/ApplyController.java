/*
 * Sends a sign-up form as a POST to a fixed endpoint and passes the result to an ApplyListener.
 * Each apply call makes a new ApplyTask that loads the response as a BaseResponse; the task's
 * success and error callbacks go straight to the listener given to the constructor. Apply1Request
 * carries the form fields.
 */
package cn.soldemex.af.demo.act;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.BaseResponse;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

public class ApplyController extends AppController<ApplyController.ApplyListener> {
    public ApplyController(ApplyListener listener) {
        super(listener);
    }

    /**
     * Any BaseRequest is accepted; the Apply1Request and Apply2Request classes below are the form
     * bodies defined here.
     */
    public void apply(BaseRequest request) {
        ApplyTask task = new ApplyTask();
        task.load(request, BaseResponse.class, false);
    }

    private class ApplyTask extends AppController<ApplyListener>.AppBaseTask<BaseRequest, BaseResponse> {
        public IUrl getUrl() {
            // The endpoint is marked as POST; ApplyQueryController's query endpoint is built
            // without this call.
            return new URLConst.Url("app/signupuserInterface/v1_2/savaUser.do").post();
        }

        @Override
        public void onSuccess(BaseResponse response, boolean fromCache) {
            // The fromCache flag is dropped; the listener gets only the response.
            mListener.onApplySuccess(response);
        }

        @Override
        public void onError(RestError error) {
            mListener.onApplyFailure(error);
        }
    }

    public interface ApplyListener {
        void onApplySuccess(BaseResponse result);

        void onApplyFailure(RestError error);
    }

    /**
     * Apply1Request holds the form fields; su_sex takes MALE "0" or FEMALE "1".
     */
    public static class Apply1Request extends BasePostRequest {
        public static final String MALE = "0";
        public static final String FEMALE = "1";

        public String su_number;// 活动编号
        public String su_origin;// 设备来源，0,为微信，1APP,
        public String su_sex;// 0,男 1女
        public String su_age;
        public String su_advantage;
        public String su_name;// 姓名
        public String su_phone;// 手机号
        public String su_reason;
        public String su_pcname;// 队名
        public String province;// 省,地址id
        public String city;// 市地址id
        public String area;// 县级id
        public String city_name;// 市地址名称
        public String area_name;// 县级名称
        /**
         * Defaults to "1", which its comment gives as team member, unless the caller sets it.
         */
        public String organizer = "1";// 组织者 0 发起人，1队员

        public String create; // 组建跑团的情况,0为还没有,1为已经有了

        public String bring_child; // 带不带小孩,0为不带,1为带

        /**
         * An int, unlike the other fields, so it defaults to 0 when not set.
         */
        public int child_count;// 带小孩人数
    }

    /**
     * Adds no fields; it sends the same body as Apply1Request.
     */
    public static class Apply2Request extends Apply1Request {
    }
}
