/*
 * Fetches the summary counts for the statistics screen and passes the parsed `MemberInfo`, or the
 * error, to the registered `MemberListener`.
 */
package cn.soldemex.af.demo.corp;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

public class MemberController extends AppController<MemberController.MemberListener> {
    public MemberController(MemberListener listener) {
        super(listener);
    }

    public void load() {
        // The endpoint takes only the base request fields. True is passed as the show flag to the
        // task.
        BaseRequest req = new BaseRequest();
        new ListTask().load(req, MemberInfo.class, true);
    }

    public interface MemberListener {
        void onLoadMemberSuccess(MemberInfo result);

        void onLoadMemberFailure(RestError error);
    }


    private class ListTask extends AppBaseTask<BaseRequest, MemberInfo> {

        @Override
        public IUrl getUrl() {
            return new URLConst.Url("app/statistics/statisticsCount.do");
        }

        @Override
        public void onSuccess(MemberInfo result, boolean isNew) {
            mListener.onLoadMemberSuccess(result);
        }

        @Override
        public void onError(RestError e) {
            mListener.onLoadMemberFailure(e);
        }
    }
}
