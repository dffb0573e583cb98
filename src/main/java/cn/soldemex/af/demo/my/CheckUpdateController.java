/*
 * Posts the current version to app/version/check.do and passes the parsed CheckResponse to the
 * UpdateListener. Errors are dropped without calling the listener.
 */
package cn.soldemex.af.demo.my;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.volley.RestError;

/**
 * 检查新版本：把当前版本交给服务器，有新版本时服务器返回说明、下载地址和是否强制升级
 */
public class CheckUpdateController extends AppController<CheckUpdateController.UpdateListener> {

    public CheckUpdateController(UpdateListener listener) {
        super(listener);
    }

    public void checkUpdate(CheckRequest request) {
        new CheckTask().load(request, CheckResponse.class, false);
    }

    private class CheckTask extends AppBaseTask<BaseRequest, CheckResponse> {

        @Override
        public void onSuccess(CheckResponse response, boolean isCache) {
            mListener.onCheckSuccess(response);
        }

        /**
         * Failures reach no listener, so the caller hears nothing when the check fails and has to
         * treat silence as no answer.
         */
        @Override
        public void onError(RestError error) {
        }

        @Override
        public URLConst.Url getUrl() {
            return new URLConst.Url("app/version/check.do").post();
        }
    }

    public static class CheckRequest extends BasePostRequest {
        public String versionName;
        public String versionCode;
    }

    public static class CheckResponse {
        public String description;
        public boolean force;
        public String downloadLink;
    }

    /**
     * Only success is reported; the interface has no failure callback.
     */
    public interface UpdateListener {
        void onCheckSuccess(CheckResponse info);
    }
}
