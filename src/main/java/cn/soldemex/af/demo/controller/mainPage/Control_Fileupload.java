/*
 * Uploads one file to upload.do and relays its progress and result to an UploadListener. upload
 * starts an UploadFileTask whose reply is parsed as Entity_UploadFile. The task attaches the file
 * and a created parameter to the request, and each callback passes its arguments straight to
 * mListener without changes.
 */
package cn.soldemex.af.demo.controller.mainPage;

import cn.soldemex.af.demo.common.api.AppUploadController;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.demo.entity.mainPage.Entity_UploadFile;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;
import cn.soldemex.af.volley.UploadRequest;

import java.io.File;

public class Control_Fileupload extends
        AppUploadController<Control_Fileupload.UploadListener> {

    public Control_Fileupload(UploadListener mListener) {
        super(mListener);
    }

    public void upload(File file) {
        new UploadFileTask().load(file, Entity_UploadFile.class, false);
    }

    private class UploadFileTask extends AppUploadTask<Entity_UploadFile> {

        @Override
        public void onProgress(long transferred, long total, int percent) {
            mListener.onProgress(transferred, total, percent);
        }

        @Override
        public void onUploadFailure(File input, RestError error) {
            mListener.onUploadFailure(input, error);
        }

        @Override
        public void onUploadSuccess(File input, Entity_UploadFile t) {
            mListener.onUploadSuccess(input, t);
        }

        @Override
        public IUrl getUrl() {
            return new URLConst.Url("app/fileupload/upload.do").post();
        }

        @Override
        public void upload(UploadRequest req) {
            // The task input is the File given to upload. The file is attached under the name
            // "file".
            req.addBitmapBody("file", input);
            // A new BasePostRequest is built only to read its created field, which is then sent as
            // a form parameter beside the file.
            BasePostRequest base = new BasePostRequest();
            req.addParams("created", base.created);
        }
    }

    /**
     * The failure and success callbacks receive the File that was passed to upload, so one
     * listener can tell several uploads apart.
     */
    public interface UploadListener {
        public void onProgress(long transferred, long total, int percent);

        public void onUploadFailure(File input, RestError error);

        public void onUploadSuccess(File input, Entity_UploadFile t);
    }

}
