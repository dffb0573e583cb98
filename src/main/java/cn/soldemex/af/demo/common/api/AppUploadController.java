/*
 * Drives one upload per AppUploadTask. load builds an UploadRequest from getUrl, lets the subclass
 * add files and fields in upload, then queues the request with VolleyManager. The task is both the
 * success and the error listener. A reply whose status equals BaseResponse.OK has its data
 * converted by Gson into the class given to load. Any other status, a parse failure or a Volley
 * error ends in onUploadFailure. Progress is relayed to the main thread, and tasks are inner
 * classes so they can reach the controller's mListener.
 */
package cn.soldemex.af.demo.common.api;

import android.os.Handler;
import android.os.Looper;

import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;
import cn.soldemex.af.volley.UploadRequest;
import cn.soldemex.af.volley.VolleyManager;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;

/**
 * 文件上传控制器基类，L 为回调接口。AppUploadTask 在 upload 中加入文件和表单字段，
 * 返回的 data 解析为 F；进度在主线程回调。
 */
public class AppUploadController<L> {

    protected L mListener;

    public AppUploadController(L listener) {
        mListener = listener;
    }

    public abstract class AppUploadTask<F> implements Response.Listener<BaseResponse>,
            Response.ErrorListener {
        protected File input;
        private Class<F> mClass;
        /**
         * Bound to the main looper, so posted work runs on the UI thread whatever thread the
         * progress report comes from.
         */
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        public abstract IUrl getUrl();

        /** 加入要上传的文件和参数 */
        public abstract void upload(UploadRequest request);

        public abstract void onProgress(long transferred, long total, int percent);

        public abstract void onUploadSuccess(File input, F data);

        public abstract void onUploadFailure(File input, RestError error);

        public void load(File file, Class<F> cls, boolean cache) {
            // input and mClass are set first because onResponse and onErrorResponse read them;
            // they always hold the values from the latest load on this task.
            input = file;
            mClass = cls;
            IUrl url = getUrl();
            UploadRequest request = new UploadRequest(url.getMethod(), url.getUrl(), this, this);
            request.setShouldCache(cache);
            request.setOnProgressListener(new UploadRequest.OnProgressListener() {
                @Override
                public void onProgress(final long transferred, final long total,
                                       final int percent) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            AppUploadTask.this.onProgress(transferred, total, percent);
                        }
                    });
                }
            });
            // Files and fields are added before the request is queued.
            upload(request);
            VolleyManager.addRequest(request);
        }

        @Override
        public void onResponse(BaseResponse response) {
            // A null status also lands here, since OK.equals(null) is false; the server message is
            // wrapped as a LogicError.
            if (!BaseResponse.OK.equals(response.status)) {
                onUploadFailure(input, new RestError(
                        new LogicError(null, response.status, response.message)));
                return;
            }
            F data;
            try {
                data = new Gson().fromJson(response.data, mClass);
            } catch (JsonSyntaxException e) {
                onUploadFailure(input, new RestError(new ParseError(e)));
                return;
            }
            onUploadSuccess(input, data);
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            onUploadFailure(input, new RestError(error));
        }
    }
}
