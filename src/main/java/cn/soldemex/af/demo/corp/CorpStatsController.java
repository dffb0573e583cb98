/*
 * Fetches the complete area ranking list from the statistics endpoint and hands the parsed
 * `CorpListInfo`, or the error, to the registered `ListListener`. Callers start each fetch through
 * `list`. Every call runs a new task and reports through the same listener.
 */
package cn.soldemex.af.demo.corp;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BaseListInfo;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

import java.io.Serializable;
import java.util.List;

public class CorpStatsController extends AppController<CorpStatsController.ListListener> {

    public interface ListListener {
        void onLoadListSuccess(CorpListInfo result);

        void onLoadListFailure(RestError error);
    }

    /**
     * Its `page` field is not assigned by `CorpStatsActivity`, which pages the returned list
     * itself.
     */
    public static class Request extends BasePostRequest {
        public int page;

    }

    /**
     * Paging values such as `pageCount` and `count` come from `BaseListInfo`, and `list` holds the
     * rows in ranking order.
     */
    public static class CorpListInfo extends BaseListInfo {
        public List<CorpInfo> list;

    }


    /**
     * Serializable so the whole list can be saved in the activity's instance state.
     */
    public static class CorpInfo implements Serializable {
        public int areacode;
        public String areaname;
        public int memberNum;
        public String proportion;
    }

    public CorpStatsController(ListListener listener) {
        super(listener);
    }

    /**
     * The response is parsed as `CorpListInfo`, and `show` is passed through to the task's load
     * call.
     */
    public void list(BaseRequest req, boolean show) {
        new ListTask().load(req, CorpListInfo.class, show);
    }

    private class ListTask extends AppBaseTask<BaseRequest, CorpListInfo> {

        @Override
        public IUrl getUrl() {
            return new URLConst.Url("app/statistics/statisticsSelectAll.do");
        }

        @Override
        public void onSuccess(CorpListInfo result, boolean isNew) {
            mListener.onLoadListSuccess(result);
        }

        @Override
        public void onError(RestError e) {
            mListener.onLoadListFailure(e);
        }
    }
}
