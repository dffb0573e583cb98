/*
 * Sends a user's aim to the server and reports the outcome. save puts the text into a Request and
 * loads it through UpdateTask against app/member/updateAim.do, expecting a BaseResponse. The task
 * then forwards either the response or the RestError to the listener passed in at construction.
 */
package cn.soldemex.af.demo.my;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.BaseResponse;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

public class AimController extends AppController<AimController.AimListener> {

    public AimController(AimListener listener) {
        super(listener);
    }

    public void save(String aim) {
        Request request = new Request();
        request.aim = aim;
        new UpdateTask().load(request, BaseResponse.class, false);
    }

    private class UpdateTask extends AppBaseTask<BaseRequest, BaseResponse> {

        @Override
        public IUrl getUrl() {
            return new URLConst.Url("app/member/updateAim.do");
        }

        @Override
        public void onSuccess(BaseResponse response, boolean fromCache) {
            // mListener is the AimListener handed to the constructor and kept by the base
            // controller.
            mListener.onAimSuccess(response);
        }

        @Override
        public void onError(RestError error) {
            mListener.onAimFailure(error);
        }
    }

    public interface AimListener {
        void onAimSuccess(BaseResponse response);

        void onAimFailure(RestError e);

    }


    /**
     * Post body for updateAim.do; aim is the only value this file adds to the base post request.
     */
    public static class Request extends BasePostRequest {
        public String aim;
    }
}
