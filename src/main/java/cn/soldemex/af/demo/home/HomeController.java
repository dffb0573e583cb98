/*
 * Loads the home page data and hands the parsed HomeResponse, or the error, to a HomeListener.
 * load starts an ApplyTask with an empty POST request against a fixed path.
 */
package cn.soldemex.af.demo.home;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

public class HomeController extends AppController<HomeController.HomeListener> {
    public HomeController(HomeListener listener) {
        super(listener);
    }

    /**
     * cache is passed straight through to the task. The home fragment uses true on first show and
     * false on refresh and on step events.
     */
    public void load(boolean cache) {
        Request request = new Request();
        new ApplyTask().load(request, HomeResponse.class, cache);
    }

    public static class Request extends BasePostRequest {

    }

    private class ApplyTask extends AppBaseTask<BaseRequest, HomeResponse> {

        @Override
        public IUrl getUrl() {
            return new URLConst.Url("app/homepage/v1_1/list.do");
        }

        @Override
        public void onSuccess(HomeResponse response, boolean cache) {
            // The cache flag is not passed on, so cached and network results reach the listener
            // through the same call.
            mListener.onHomeSuccess(response);
        }

        @Override
        public void onError(RestError e) {
            mListener.onHomeFailure(e);
        }
    }

    public interface HomeListener {
        void onHomeSuccess(HomeResponse response);

        void onHomeFailure(RestError e);
    }
}
