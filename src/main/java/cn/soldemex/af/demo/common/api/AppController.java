/*
 * Base for API controllers that hold a listener of type L. Each endpoint is an inner AppBaseTask
 * that turns a request object into a Volley request and the reply into a typed result. load or
 * load2List store the request, the target class and the list flag, and encode the request fields
 * as a form string. That string goes in the query for GET and in the body otherwise, and the
 * request is queued. onResponse then checks the status and parses data into the target class or a
 * list of it, or keeps the whole response, and reports to onSuccess, onLogicError or onError.
 */
package cn.soldemex.af.demo.common.api;

import android.widget.Toast;

import cn.soldemex.af.demo.MyApplication;
import cn.soldemex.af.volley.Controller;
import cn.soldemex.af.volley.GsonRequest;
import cn.soldemex.af.volley.IUrl;
import cn.soldemex.af.volley.RestError;
import cn.soldemex.af.volley.VolleyManager;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.List;

/**
 * 接口控制器基类，L 为回调接口。每个接口写一个 AppBaseTask 子类：
 * 请求对象的 public 字段作为参数（GET 放在 url 上，其他放在表单里），
 * 返回的 {@link BaseResponse} 成功时把 data 解析成实体交给 onSuccess，失败状态交给 onLogicError。
 */
public class AppController<L> {
    /**
     * One shared Gson instance both encodes non-simple fields and parses replies.
     */
    private static final Gson GSON = new Gson();

    protected L mListener;

    public AppController(L listener) {
        mListener = listener;
    }

    /**
     * @param <Q> 请求对象
     * @param <R> 返回的实体
     */
    public abstract class AppBaseTask<Q, R> implements Response.Listener<BaseResponse>,
            Response.ErrorListener {
        /**
         * Set by start and read back in onResponse, so a reply is parsed with the class and list
         * flag of the task's latest load.
         */
        protected Q input;
        private Class<?> mClass;
        private boolean mList;

        public abstract IUrl getUrl();

        /**
         * fromCache is always false for results coming from onResponse.
         */
        public abstract void onSuccess(R result, boolean fromCache);

        public abstract void onError(RestError error);

        /**
         * 服务器返回的业务错误，默认提示错误信息
         */
        public void onLogicError(LogicError error) {
            Toast.makeText(MyApplication.getContext(), error.getDesc(), Toast.LENGTH_SHORT).show();
        }

        /**
         * 请求，data 解析为 cls（cls 为 BaseResponse 时直接返回整个应答）
         */
        public void load(Q input, Class<?> cls, boolean cache) {
            start(input, cls, false, cache);
        }

        /**
         * 请求，data 解析为 cls 的列表
         */
        public void load2List(Q input, Class<?> cls, boolean cache) {
            start(input, cls, true, cache);
        }

        private void start(Q input, Class<?> cls, boolean list, boolean cache) {
            this.input = input;
            mClass = cls;
            mList = list;
            IUrl url = getUrl();
            String body = getBody(input);
            // For GET, the form string goes to url.setQuery and no body is sent.
            if (url.getMethod() == Request.Method.GET) {
                url.setQuery(body);
                body = null;
            }
            GsonRequest request = buildRequest(url, body);
            request.setShouldCache(cache);
            VolleyManager.addRequest(request);
        }

        /**
         * 请求体：请求对象的字段编码为表单 a=1&b=2
         */
        protected String getBody(Q request) {
            StringBuilder sb = new StringBuilder();
            if (request == null) {
                return sb.toString();
            }
            try {
                // Walks from the request's class up to Object, so inherited fields are sent too,
                // with the class's own fields first. The order within one class follows
                // getDeclaredFields, which Java leaves unspecified.
                for (Class<?> c = request.getClass(); c != Object.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        // Static fields are left out, and so are synthetic ones, such as an inner
                        // class's link to its outer instance.
                        if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) {
                            continue;
                        }
                        // Lets private fields be read too, not only public ones.
                        f.setAccessible(true);
                        Object v = f.get(request);
                        // Null fields are left out of the form entirely.
                        if (v == null) {
                            continue;
                        }
                        // Strings, numbers, booleans and chars are sent as text, and anything else
                        // as JSON. Example: page=2 and name "a b" encode as page=2&name=a+b, since
                        // URLEncoder turns a space into +.
                        String s = v instanceof String || v instanceof Number
                                || v instanceof Boolean || v instanceof Character
                                ? String.valueOf(v) : GSON.toJson(v);
                        if (sb.length() > 0) {
                            sb.append('&');
                        }
                        sb.append(URLEncoder.encode(f.getName(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(s, "UTF-8"));
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            if (Controller.DEBUG) {
                Controller.log("body:" + sb);
            }
            return sb.toString();
        }

        protected GsonRequest buildRequest(IUrl url, String body) {
            return new GsonRequest(url.getMethod(), url.getUrl(), body, this, this);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onResponse(BaseResponse response) {
            // Any status other than BaseResponse.OK goes to onLogicError with the status and
            // message, and onSuccess is not called.
            if (!BaseResponse.OK.equals(response.status)) {
                onLogicError(new LogicError(null, response.status, response.message));
                return;
            }
            R result;
            try {
                // A target class that is BaseResponse or a subclass gets the whole reply, and data
                // is not parsed.
                if (BaseResponse.class.isAssignableFrom(mClass)) {
                    result = (R) response;
                } else if (mList) {
                    // getParameterized builds the type List of cls, so Gson creates elements of
                    // cls rather than generic maps.
                    result = (R) GSON.fromJson(response.data,
                            TypeToken.getParameterized(List.class, mClass).getType());
                } else {
                    result = (R) GSON.fromJson(response.data, mClass);
                }
            } catch (JsonSyntaxException e) {
                // A data field that doesn't match the class is reported to onError as a
                // ParseError.
                onError(new RestError(new ParseError(e)));
                return;
            }
            onSuccess(result, false);
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            onError(new RestError(error));
        }
    }
}
