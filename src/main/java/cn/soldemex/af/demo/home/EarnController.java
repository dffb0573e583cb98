/*
 * Sends a step count to the server and reports the Integer reply to an EarnListener. query wraps
 * the count in a POST request and starts an ApplyTask. The task's success or error callback
 * forwards to the listener given to the constructor.
 */
package cn.soldemex.af.demo.home;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

import java.io.Serializable;

public class EarnController extends AppController<EarnController.EarnListener> {
    public EarnController(EarnListener listener) {
        super(listener);
    }

    public void query(long num) {
        Request request = new Request();
        request.steps = num;
        // Passes false as the cache flag and expects the reply to be parsed as an Integer.
        new ApplyTask().load(request, Integer.class, false);
    }

    public static class Request extends BasePostRequest {
        public long steps;
    }

    public static class QueryInfo implements Serializable {
        public String cusername;
        public String uusername;
    }

    private class ApplyTask extends AppBaseTask<BaseRequest, Integer> {

        @Override
        public IUrl getUrl() {
            return new URLConst.Url("app/member/updateHongbi.do");
        }

        @Override
        public void onSuccess(Integer response, boolean cache) {
            // The cache flag is dropped, so the listener gets the same call whether or not the
            // reply came from cache.
            mListener.onApplySuccess(response);
        }

        @Override
        public void onError(RestError e) {
            mListener.onApplyFailure(e);
        }
    }

    public interface EarnListener {
        void onApplySuccess(Integer response);

        void onApplyFailure(RestError e);

    }
}
