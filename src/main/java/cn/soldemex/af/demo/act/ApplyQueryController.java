/*
 * Fetches the current user's sign-up record and hands it to the listener as a QueryInfo. Each
 * query call builds an empty Request and a new task, so no state is kept between calls. QueryInfo
 * is Serializable, so the result can be put into an Intent or Bundle.
 */
package cn.soldemex.af.demo.act;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

import java.io.Serializable;

public class ApplyQueryController extends AppController<ApplyQueryController.ApplyListener> {
    public ApplyQueryController(ApplyListener listener) {
        super(listener);
    }

    public void query() {
        // Has no fields of its own; only what BasePostRequest carries is sent.
        Request request = new Request();
        ApplyTask task = new ApplyTask();
        task.load(request, QueryInfo.class, false);
    }

    private class ApplyTask extends AppController<ApplyListener>.AppBaseTask<BaseRequest, QueryInfo> {
        public IUrl getUrl() {
            // Unlike ApplyController's URL, this one is not followed by post().
            return new URLConst.Url("app/signupuserInterface/getByIdUser.do");
        }

        @Override
        public void onSuccess(QueryInfo response, boolean fromCache) {
            // The fromCache flag is dropped; the listener gets only the response.
            mListener.onApplySuccess(response);
        }

        @Override
        public void onError(RestError error) {
            mListener.onApplyFailure(error);
        }
    }

    public interface ApplyListener {
        void onApplySuccess(QueryInfo result);

        void onApplyFailure(RestError error);
    }

    public static class Request extends BasePostRequest {
    }

    public static class QueryInfo implements Serializable {
        public String uusername;
        public String cusername;
    }
}
