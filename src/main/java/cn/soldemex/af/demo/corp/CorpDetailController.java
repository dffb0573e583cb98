/*
 * Requests a company's detail and its paged praise and comment list, and reports the results to
 * the single DetailListener given at construction. Every load call creates a new task, so several
 * requests can be in flight at once. loadDetail builds its own request from a company id and never
 * reads the cache. loadComments sends a request built by the caller and passes its cache flag
 * through. Results arrive through the listener methods, not as return values.
 */
package cn.soldemex.af.demo.corp;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.demo.entity.corpStory.CommentsListInfo;
import cn.soldemex.af.demo.home.HomeCorpInfo;
import cn.soldemex.af.demo.home.ShareInfo;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

public class CorpDetailController extends AppController<CorpDetailController.DetailListener> {

    public CorpDetailController(DetailListener mListener) {
        super(mListener);
    }

    /**
     * The request is normally a CommentsRequest filled in from the fragment's paging state.
     * fromCache is passed through to task.load unchanged.
     */
    public void loadComments(BaseRequest request, boolean fromCache) {
        CommentsTask task = new CommentsTask();
        task.load(request, CommentsListInfo.class, fromCache);
    }

    public void loadDetail(String id) {
        DetailRequest request = new DetailRequest();
        request.company_id = id;
        PraiseTask task = new PraiseTask();
        // false means detail data is always fetched fresh, never read from cache.
        task.load(request, DetailInfo.class, false);
    }

    public static class CommentsRequest extends BasePostRequest {
        public String company_id;
        /**
         * The defaults of page 1 and 7 items per page match CommentAdapter's starting page and
         * pageSize.
         */
        public int page = 1;
        public int showCount = 7;
    }

    /**
     * Only loadDetail builds this request, so company_id is the only parameter sent.
     */
    private static class DetailRequest extends BasePostRequest {
        public String company_id;
    }

    private class CommentsTask extends AppBaseTask<BaseRequest, CommentsListInfo> {

        @Override
        public IUrl getUrl() {
            // post() makes this a POST request. PraiseTask's URL is built without that call.
            return new URLConst.Url("app/praise_replay/getPraiseAndReplay.do").post();
        }

        @Override
        public void onSuccess(CommentsListInfo entity, boolean fromCache) {
            mListener.onLoadCommentsSuccess(entity);
        }

        @Override
        public void onError(RestError e) {
            mListener.onLoadCommentsFailure(e);
        }
    }

    private class PraiseTask extends AppBaseTask<BaseRequest, DetailInfo> {

        @Override
        public IUrl getUrl() {
            return new URLConst.Url("companys/getById.do");
        }

        @Override
        public void onSuccess(DetailInfo entity, boolean fromCache) {
            mListener.onLoadDetail(entity);
        }

        @Override
        public void onError(RestError e) {

        }
    }

    public interface DetailListener {
        void onLoadCommentsSuccess(CommentsListInfo info);

        void onLoadCommentsFailure(RestError e);

        void onLoadDetail(DetailInfo info);
    }

    public static class DetailInfo extends HomeCorpInfo {
        public String point;
        public int number;
        public ShareInfo share_wechat;

        /**
         * A point value of "1" means the current user has already praised the company. Any other
         * value, including null, counts as not voted, because equals is called on the constant.
         */
        public boolean isVoted() {
            return "1".equals(point);
        }
    }
}
