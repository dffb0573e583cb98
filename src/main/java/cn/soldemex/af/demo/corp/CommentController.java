/*
 * Posts a comment to app/praise_replay/saveReplay.do and reports either the saved CommentInfo or
 * the error to a CommentListener. comment() hands the request the caller built to a new
 * CommentTask on each call. The task declares BaseRequest as its input type, and the Request
 * subclass satisfies that type.
 */
package cn.soldemex.af.demo.corp;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.demo.entity.corpStory.CommentInfo;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

public class CommentController extends AppController<CommentController.CommentListener> {
    public CommentController(CommentListener mListener) {
        super(mListener);
    }

    public void comment(CommentController.Request request) {
        new CommentTask().load(request, CommentInfo.class, false);
    }

    public static interface CommentListener {
        void onCommentSuccess(CommentInfo comment);

        void onCommentsFailure(RestError error);
    }

    /**
     * Unlike SpalshTask, this task does not override onLogicError, so this class does not route
     * logic errors to onCommentsFailure.
     */
    private class CommentTask extends AppBaseTask<BaseRequest, CommentInfo> {

        @Override
        public IUrl getUrl() {
            return new URLConst.Url("app/praise_replay/saveReplay.do").post();
        }

        @Override
        public void onSuccess(CommentInfo commentInfo, boolean fromCache) {
            mListener.onCommentSuccess(commentInfo);
        }

        @Override
        public void onError(RestError error) {
            mListener.onCommentsFailure(error);
        }
    }

    /**
     * CorpDetailActivity fills company_id with its company id and content with the trimmed text
     * from its input box.
     */
    public static class Request extends BasePostRequest {
        public String company_id;
        public String content;

    }
}
