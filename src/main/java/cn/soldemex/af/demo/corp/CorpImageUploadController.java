/*
 * Uploads one image file as a multipart POST to app/fileupload/save.do and parses the reply as a
 * FileItem. Each upload call creates its own UploadTask, which remembers the content type string.
 * The task relays progress, failure and success to the shared listener, adding that content type
 * on success so the listener can tell which kind of image finished.
 */
package cn.soldemex.af.demo.corp;

import cn.soldemex.af.demo.common.api.AppUploadController;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;
import cn.soldemex.af.volley.UploadRequest;

import java.io.File;

public class CorpImageUploadController extends AppUploadController<CorpImageUploadController.UploadListener> {

    public CorpImageUploadController(UploadListener l) {
        super(l);
    }

    public void upload(File file, String content_type) {
        UploadTask task = new UploadTask(content_type);
        task.load(file, FileItem.class, false);
    }

    public interface UploadListener {
        void onProgress(long bytesRead, long totalBytes, int percent);

        void onUploadFailure(File input, RestError error);

        void onUploadSuccess(File input, FileItem data, String type);
    }

    /**
     * Inner class, so it reaches mListener from the enclosing controller and input from the base
     * task.
     */
    private class UploadTask extends AppUploadController<UploadListener>.AppUploadTask<FileItem> {
        private String type;

        public UploadTask(String type) {
            this.type = type;
        }

        @Override
        public void onProgress(long bytesRead, long totalBytes, int percent) {
            mListener.onProgress(bytesRead, totalBytes, percent);
        }

        @Override
        public void onUploadFailure(File input, RestError error) {
            mListener.onUploadFailure(input, error);
        }

        @Override
        public void onUploadSuccess(File input, FileItem data) {
            mListener.onUploadSuccess(input, data, type);
        }

        @Override
        public IUrl getUrl() {
            return new URLConst.Url("app/fileupload/save.do").post();
        }

        @Override
        public void upload(UploadRequest request) {
            // The multipart body holds the file under "file", the content type given to upload, a
            // created value from a fresh BasePostRequest, and an enctype field.
            request.addBitmapBody("file", input);
            request.addParams("content_type", type);
            request.addParams("created", new BasePostRequest().created);
            request.addParams("enctype", "multipart/form-data");
        }
    }

}
