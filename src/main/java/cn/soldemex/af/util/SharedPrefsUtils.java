package cn.soldemex.af.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept across starts, in one preferences file of the app. VolleyManager.init hands
 * over the application context, so these are usable once the application has started.
 */
public final class SharedPrefsUtils {
    private static final String FILE = "af_shared_prefs";
    private static SharedPreferences sPrefs;

    private SharedPrefsUtils() {
    }

    public static void init(Context context) {
        sPrefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return sPrefs.getString(key, null);
    }

    public static void putString(String key, String value) {
        sPrefs.edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        sPrefs.edit().remove(key).apply();
    }
}
