/*
 * Posts a word-parsing request through AppController rather than CommController. loadData builds a
 * WordParsingRequest and starts a fresh UpdateTask with it. The task passes success or failure on
 * to the WorkPauseListener given to the constructor.
 */
package cn.soldemex.af.demo.controller.english;

import cn.soldemex.af.demo.common.api.AppController;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.BaseRequest;
import cn.soldemex.af.demo.common.api.BaseResponse;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;

public class Control_wordParsingNew extends AppController<Control_wordParsingNew.WorkPauseListener> {

    /**
     * UpdateTask forwards the raw BaseResponse to onWorkPauseSuccess and the RestError to
     * onWorkPauseFailure, both unchanged.
     */
    public interface WorkPauseListener {
        void onWorkPauseSuccess(BaseResponse response);

        void onWorkPauseFailure(RestError e);
    }

    public Control_wordParsingNew(WorkPauseListener l) {
        super(l);
    }

    public static class WordParsingRequest extends BasePostRequest {
        public String member_id;
        public String word_number;
        public String english_words;
        public String chinese;
        public String example;
    }

    public void loadData(String member_id, String word_number, String english_words, String chinese, String example) {
        WordParsingRequest req = new WordParsingRequest();
        req.member_id = member_id;
        req.word_number = word_number;
        req.english_words = english_words;
        req.chinese = chinese;
        req.example = example;
        // A new task is made on every call, and the response is read as a plain BaseResponse.
        new UpdateTask().load(req, BaseResponse.class, false);
    }

    public void getWordData() {
    }

    /**
     * The class is non-static, so its callbacks can reach the inherited mListener of the outer
     * controller.
     */
    private class UpdateTask extends AppBaseTask<BaseRequest, BaseResponse> {

        @Override
        public IUrl getUrl() {
            return new URLConst.Url("app/word/wordParsingV2");
        }

        @Override
        public void onSuccess(BaseResponse response, boolean fromCache) {
            // The fromCache flag is dropped, so cached and fresh responses look the same to the
            // listener.
            mListener.onWorkPauseSuccess(response);
        }

        @Override
        public void onError(RestError e) {
            mListener.onWorkPauseFailure(e);
        }
    }

}
