/*
 * Sends the given string as the request body and turns the response into the configured
 * base-response class. The body is encoded with the params encoding; the response is decoded with
 * the charset from its headers, logged when Controller.DEBUG is on, and parsed by one shared Gson.
 * A null parse or a syntax error becomes a ParseError; a success carries a cache entry from the
 * response headers, and deliverResponse hands it to the listener. A retry policy from the config,
 * when set, replaces the default.
 */
package cn.soldemex.af.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;

/**
 * A request whose body is the given string (form fields by default; subclasses may declare
 * another content type) and whose response body is parsed with Gson into the base-response class
 * of the VolleyConfig given to VolleyManager.init. Reading the payload out of that envelope is
 * left to the listener.
 */
public class GsonRequest<T> extends Request<T> {
    /**
     * Gson is thread-safe, so one instance serves all requests.
     */
    private static final Gson GSON = new Gson();

    private final Response.Listener<T> mListener;
    private final String mBody;
    private final Class<T> mClass;

    @SuppressWarnings("unchecked")
    public GsonRequest(int method, String url, String body, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
        mBody = body;
        VolleyConfig config = VolleyManager.getConfig();
        // Unchecked: T must be the configured class, or the listener gets an object of another
        // type.
        mClass = (Class<T>) config.getBaseResponseClass();
        RetryPolicy policy = config.getRetryPolicy();
        if (policy != null) {
            setRetryPolicy(policy);
        }
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        if (mBody == null) {
            // A null body means the request is sent without one.
            return null;
        }
        try {
            return mBody.getBytes(getParamsEncoding());
        } catch (UnsupportedEncodingException e) {
            // Falls back to the platform's default charset.
            return mBody.getBytes();
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            if (Controller.DEBUG) {
                Controller.log(getUrl() + " -> " + json);
            }
            T result = GSON.fromJson(json, mClass);
            // Gson returns null for an empty body, which is treated as a parse failure.
            if (result == null) {
                return Response.error(new ParseError(response));
            }
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }
}
