/*
 * Sends a praise or un-praise request for a company. vote builds a Request, LoadTask picks the
 * endpoint from the sign of the vote, and the result or error goes to the PraiseListener passed to
 * the constructor.
 */
package cn.soldemex.af.demo.corp;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.demo.entity.corpStory.CommentInfo;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

public class PraiseController extends AppController<PraiseController.PraiseListener> {

    public PraiseController(PraiseListener listener) {
        super(listener);
    }

    public void vote(String id, int vote) {
        Request request = new Request();
        request.vote = vote;
        request.company_id = id;
        // The vote is kept on the request so the task can choose the URL from it and hand it back
        // to the listener on success.
        new LoadTask().load(request, CommentInfo.class, false);
    }

    private class LoadTask extends AppBaseTask<Request, CommentInfo> {
        // a positive vote saves the praise, a negative one removes it
        @Override
        public IUrl getUrl() {
            if (input.vote > 0) {
                return new URLConst.Url("app/praise_replay/savePraise.do").post();
            } else if (input.vote < 0) {
                return new URLConst.Url("app/praise_replay/deletePraise.do").post();
            }
            // A zero vote matches neither endpoint, so no URL is returned.
            return null;
        }

        @Override
        public void onSuccess(CommentInfo info, boolean b) {
            // Passing the original vote lets the listener tell a saved praise from a removed one.
            mListener.onPraiseSuccess(info, input.vote);
        }

        @Override
        public void onError(RestError error) {
            mListener.onPraiseFailure(error);
        }
    }

    public interface PraiseListener {
        void onPraiseSuccess(CommentInfo info, int vote);

        void onPraiseFailure(RestError error);
    }

    public static class Request extends BasePostRequest {
        public int vote;
        public String company_id;
    }
}
