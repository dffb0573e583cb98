/*
 * init opens the app's private "music" preferences file and keeps it in a static field.
 */
package com.cyretro.musicdemo.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类
 */
public class Preferences {
    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        sPreferences = context.getSharedPreferences("music", Context.MODE_PRIVATE);
    }
}
