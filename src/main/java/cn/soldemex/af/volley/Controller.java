package cn.soldemex.af.volley;

import android.util.Log;

/**
 * Switches the request log of the volley layer on and off. Callers test DEBUG before building a
 * message, so log itself always writes.
 */
public class Controller {
    public static boolean DEBUG = false;

    private static final String TAG = "Controller";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
