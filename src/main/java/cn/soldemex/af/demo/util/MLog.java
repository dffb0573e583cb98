/*
 * Forwards debug and error messages to Android's Log, using the fixed tag "MLog" when no tag is
 * given.
 */
package cn.soldemex.af.demo.util;

import android.util.Log;

/**
 * 日志工具
 */
public class MLog {
    private static final String TAG = "MLog";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
