/*
 * Uploads a head image file to app/member/updateHead.do as a POST. upload starts an UploadTask for
 * the given type, and the task attaches the file as a bitmap body along with content_type and
 * created params. The task's callbacks pass progress, failure and success, including the parsed
 * FileItem and the original type, on to the listener.
 */
package cn.soldemex.af.demo.my;

import cn.soldemex.af.demo.common.api.AppUploadController;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.demo.corp.FileItem;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;
import cn.soldemex.af.volley.UploadRequest;

import java.io.File;

public class HeadUploadController extends AppUploadController<HeadUploadController.UploadListener> {

    public HeadUploadController(UploadListener listener) {
        super(listener);
    }

    public void upload(File file, String type) {
        new UploadTask(type).load(file, FileItem.class, false);
    }

    public interface UploadListener {
        void onUploadSuccess(File input, FileItem outpu, String type);

        void onUploadFailure(File input, RestError e);

        void onProgress(long current, long total, int percent);
    }

    private class UploadTask extends AppUploadTask<FileItem> {

        /**
         * Kept per task so that onUploadSuccess can return to the caller the type it asked for.
         */
        private String type; // 类型

        public UploadTask(String type) {
            this.type = type;
        }

        @Override
        public void onProgress(long current, long total, int percent) {
            mListener.onProgress(current, total, percent);
        }

        @Override
        public void onUploadFailure(File input, RestError error) {
            mListener.onUploadFailure(input, error);
        }

        @Override
        public void onUploadSuccess(File input, FileItem output) {
            mListener.onUploadSuccess(input, output, type);
        }

        @Override
        public IUrl getUrl() {
            return new URLConst.Url("app/member/updateHead.do").post();
        }

        @Override
        public void upload(UploadRequest request) {
            // input is the file given to load in upload above.
            request.addBitmapBody("file", input);
            request.addParams("content_type", type);
            // A fresh BasePostRequest is built only to read its created value.
            request.addParams("created", new BasePostRequest().created);
        }
    }
}
