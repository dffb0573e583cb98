/*
 * Sends a like for one member to the point-like endpoint and reports the new like count and state,
 * together with that member's id, to its VoteListener.
 */
package cn.soldemex.af.demo.stepui;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

import java.io.Serializable;

public class VoteController extends AppController<VoteController.VoteListener> {
    public VoteController(VoteListener fragment) {
        super(fragment);
    }

    /**
     * Never uses cache, so every tap reaches the server.
     */
    public void vote(String uid) {
        Request httpRequest = new Request();
        httpRequest.user_id = uid;
        LoadTask task = new LoadTask();
        task.load(httpRequest, Response.class, false);
    }

    private class LoadTask
            extends AppBaseTask<Request, Response> {

        @Override
        public IUrl getUrl() {
            return new URLConst.Url("app/statistics/pointLike.do");
        }

        @Override
        public void onSuccess(Response result, boolean fromCache) {
            // The id comes from the request this task was loaded with, so each reply is matched to
            // the member it was sent for.
            mListener.onVoteSuccess(input.user_id, result);
        }

        @Override
        public void onError(RestError error) {
            mListener.onVoteFailure(error);
        }
    }

    public static class Request extends BasePostRequest {
        public String user_id;
    }

    public static class Response implements Serializable {
        public int like_count; // 被点赞数
        public int is_like; // 1为已赞

        /**
         * True only when is_like is 1.
         */
        public boolean isVoted() {
            return "1".equals(String.valueOf(is_like));
        }
    }

    public interface VoteListener {
        void onVoteFailure(RestError error);

        void onVoteSuccess(String uid, Response result);
    }
}
