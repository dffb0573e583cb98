/*
 * Requests one page of a ranking from the rank statistics endpoint and hands the parsed
 * RankListInfo, or the error, to its RankListener. Each loadList call builds a new request and
 * task, so nothing is shared between loads.
 */
package cn.soldemex.af.demo.stepui;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BaseListInfo;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.util.RandomUtils;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

import java.util.ArrayList;
import java.util.List;

public class RankListController extends AppController<RankListController.RankListener> {
    public RankListController(RankListener listener) {
        super(listener);
    }

    /**
     * type is "1", "2" or "3" as listed on Request, page counts from 1, and cache is passed on to
     * the task.
     */
    public void loadList(String type, int page, boolean cache) {
        Request request = new Request();
        request.type = type;
        request.page = page;
        LoadTask task = new LoadTask();
        task.setType(type);
        task.load(request, RankListInfo.class, cache);
    }

    private class LoadTask extends AppBaseTask<BaseRequest, RankListInfo> {
        String type;
        int count = 0;

        @Override
        public IUrl getUrl() {
            return new URLConst.Url("app/statistics/rank_statistics.do").get();
        }

        /**
         * The second argument is the task's from-cache flag, which RankFragment receives under the
         * name refresh.
         */
        @Override
        public void onSuccess(RankListInfo result, boolean fromCache) {
            mListener.onLoadListSuccess(result, fromCache);
        }

        @Override
        public void onError(RestError error) {
            mListener.onLoadListFailure(error);
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public static class RankListInfo extends BaseListInfo {
        public List<RankInfo> list;

        /**
         * Builds a list holding as many mock entries as the random count.
         */
        public static RankListInfo mock() {
            RankListInfo listInfo = new RankListInfo();
            listInfo.count = RandomUtils.genInt(15);
            listInfo.list = new ArrayList<RankInfo>(listInfo.count);
            for (int i = 0; i < listInfo.count; i++) {
                listInfo.list.add(RankInfo.mock());
            }
            return listInfo;
        }
    }

    public static class Request extends BasePostRequest {
        // 1、今日徒步排名，2、本周徒步排名，3、上周徒步排名
        public String type;
        public int page;
        /**
         * Each request asks for 10 rows; the fragment takes its page size from the response
         * instead.
         */
        public int showCount = 10;
    }

    public interface RankListener {
        void onLoadListFailure(RestError error);

        void onLoadListSuccess(RankListInfo info, boolean fromCache);
    }
}
