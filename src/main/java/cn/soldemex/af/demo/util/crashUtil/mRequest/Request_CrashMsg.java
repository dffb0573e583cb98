/*
 * Uploads one crash log as a POST request: loadData fills a CrashRequest with project ID, model,
 * system version and log text, and CrashTask sends it to crashInfo.CrashUrl. The outcome reaches
 * the listener given to the constructor as onCrash(true) on success and onCrash(false) on error.
 */
package cn.soldemex.af.demo.util.crashUtil.mRequest;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.BaseResponse;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.demo.util.crashUtil.crashInfo.crashInfo;
import cn.soldemex.af.volley.RestError;

/**
 * 上传错误日志数据请求
 *
 */
public class Request_CrashMsg extends AppController<Request_CrashMsg.OnCrashListener> {
    public Request_CrashMsg(OnCrashListener onListener) {
        super(onListener);
    }

    /**
     *
     * @param project_id 	项目ID
     * @param phone_model 	机型
     * @param system_version 手机版本
     * @param log_contents 	错误日志内容
     */
    public void loadData(int project_id, String phone_model, String system_version, String log_contents) {
        // A new request object is made for each call, so repeated uploads share no state.
        CrashRequest request = new CrashRequest();
        request.project_id = project_id;
        request.phone_model = phone_model;
        request.system_version = system_version;
        request.log_contents = log_contents;

        // The reply is read as a plain BaseResponse; nothing in its content is checked before
        // success is reported.
        new CrashTask().load(request, BaseResponse.class, false);
    }

    public static class CrashRequest extends BasePostRequest {
        public int project_id;
        public String phone_model;
        public String system_version;
        public String log_contents;
    }

    public interface OnCrashListener {
        /** 错误日志上传结果的回调 */
        void onCrash(boolean isCrashSuccess);
    }

    private class CrashTask extends AppBaseTask<BaseRequest, BaseResponse> {

        @Override
        public void onSuccess(BaseResponse response, boolean isCache) {
            mListener.onCrash(true);
        }

        @Override
        public URLConst.Url getUrl() {
            return new URLConst.AbsoluteUrl(crashInfo.CrashUrl).get();
        }

        @Override
        public void onError(RestError error) {
            // Any RestError reports false, and CrashCallBack ends the process for false as well as
            // for true.
            mListener.onCrash(false);
        }
    }
}
