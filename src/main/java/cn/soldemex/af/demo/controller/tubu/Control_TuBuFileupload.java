/*
 * Uploads one file with a text caption to app/userPicture/uploadPic through the
 * AppUploadController machinery. upload() creates an UploadFileTask that holds the caption. The
 * task fills the multipart UploadRequest with the file and the form fields. It passes progress,
 * success and failure straight on to the UploadListener.
 */
package cn.soldemex.af.demo.controller.tubu;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.common.api.AppUploadController;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.demo.entity.mainPage.Entity_UploadFile;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;
import cn.soldemex.af.volley.UploadRequest;

import java.io.File;

public class Control_TuBuFileupload extends AppUploadController<Control_TuBuFileupload.UploadListener> {

    public Control_TuBuFileupload(UploadListener listener) {
        super(listener);
    }

    /**
     * Each call builds its own task, so every upload keeps the caption it was started with.
     */
    public void upload(File file ,String content){
        new UploadFileTask(content).load(file, Entity_UploadFile.class, false);
    }

    /**
     * 文件上传任务
     */
    private class UploadFileTask extends AppUploadTask<Entity_UploadFile> {

        /**
         * Set only in the constructor and read in upload(UploadRequest) when the form fields are
         * added.
         */
        String content ;
        public UploadFileTask(String content) {
            this.content = content;
        }

        @Override
        public void onProgress(long loaded, long total, int progress) {
            mListener.onProgress(loaded, total, progress);
        }

        @Override
        public void onUploadFailure(File file, RestError e) {
            mListener.onUploadFailure(file, e);
        }

        @Override
        public void onUploadSuccess(File f, Entity_UploadFile m) {
            mListener.onUploadSuccess(f, m);
        }

        @Override
        public IUrl getUrl() {
            return new URLConst.Url("app/userPicture/uploadPic").post();
        }

        /**
         * Fills the request before it is sent: this.input goes in under the part name "file",
         * followed by the created, content and member_id fields. The created value comes from a
         * new BasePostRequest, so it is whatever that class sets when it is constructed.
         */
        @Override
        public void upload(UploadRequest request) {
            request.addBitmapBody("file", this.input);
            request.addParams("created", new BasePostRequest().created);
            request.addParams("content", content);
            request.addParams("member_id", AppConfig.getUid());
        }
    }

    public interface UploadListener {
        void onProgress(long loaded, long total, int progress);

        void onUploadSuccess(File f, Entity_UploadFile m);

        void onUploadFailure(File f, RestError error);
    }
}
