package cn.soldemex.af.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * What a failed request hands the app. The VolleyError behind it is the cause: a network or
 * server failure, or a logic error the app raised from the server's answer. getType sorts the
 * cause into the kinds below; the code and message of a logic error are read from the cause.
 */
public class RestError extends Exception {
    private static final long serialVersionUID = 1L;

    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_NO_NETWORK = 1;
    public static final int TYPE_TIMEOUT = 2;
    public static final int TYPE_NETWORK = 3;
    public static final int TYPE_AUTH = 4;
    public static final int TYPE_SERVER = 5;
    public static final int TYPE_PARSE = 16;

    private final int type;

    public RestError(VolleyError error) {
        super(error);
        // NoConnectionError is a NetworkError, so it is tested first.
        if (error instanceof NoConnectionError) {
            type = TYPE_NO_NETWORK;
        } else if (error instanceof TimeoutError) {
            type = TYPE_TIMEOUT;
        } else if (error instanceof NetworkError) {
            type = TYPE_NETWORK;
        } else if (error instanceof AuthFailureError) {
            type = TYPE_AUTH;
        } else if (error instanceof ServerError) {
            type = TYPE_SERVER;
        } else if (error instanceof ParseError) {
            type = TYPE_PARSE;
        } else {
            type = TYPE_UNKNOWN;
        }
    }

    public int getType() {
        return type;
    }
}
