/*
 * Loads the member's own ranking for one ranking type from app/statistics/getMyRanking.do and
 * reports it to a RankListener together with the requested type.
 */
package cn.soldemex.af.demo.stepui;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

public class MyRankController extends AppController<MyRankController.RankListener> {

    public MyRankController(RankListener mListener) {
        super(mListener);
    }

    /**
     * Each call starts its own task, so several types can load at the same time; refresh is passed
     * through to the task.
     */
    public void load(int type, boolean refresh) {
        Request request = new Request();
        request.type = type;
        LoadTask task = new LoadTask();
        task.load(request, RankInfo.class, refresh);
    }

    private class LoadTask extends AppBaseTask<Request, RankInfo> {
        @Override
        public IUrl getUrl() {
            return new URLConst.Url("app/statistics/getMyRanking.do").get();
        }

        @Override
        public void onSuccess(RankInfo result, boolean refresh) {
            // input.type echoes the request's type so the listener can tell apart the answers of
            // parallel loads.
            mListener.onLoadMyRankSuccess(result, input.type);
        }

        @Override
        public void onError(RestError error) {
            mListener.onLoadMyRankFailure(error);
        }
    }

    public interface RankListener {

        void onLoadMyRankSuccess(RankInfo  info, Integer type);

        void onLoadMyRankFailure(RestError error);
    }

    public static class Request extends BasePostRequest {
        public int type;
    }
}
