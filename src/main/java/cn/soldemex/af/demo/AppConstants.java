/*
 * Holds string keys for stored preferences, grouped in a nested class; never instantiated.
 */
package cn.soldemex.af.demo;

/**
 * 应用常量
 */
public final class AppConstants {
    private AppConstants() {
    }

    public static class Prefs {
        public static String KEY_USER_TOKEN = "key_user_token";
        public static final String KEY_UUID = "device.uuid";
    }
}
