package cn.soldemex.af.util;

import android.util.Log;

/**
 * A log tagged with the name of the class that owns it.
 */
public class Logger {
    private final String tag;

    public Logger(Class<?> owner) {
        tag = owner.getSimpleName();
    }

    public void e(String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
