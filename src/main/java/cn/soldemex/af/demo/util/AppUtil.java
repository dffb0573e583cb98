/*
 * Static helpers for view layers, the soft keyboard, calling through TelUtil, the status bar mode
 * and phone number checks. Each method stands on its own and keeps no state.
 */
package cn.soldemex.af.demo.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.regex.Pattern;

/**
 * 应用常用工具
 */
public class AppUtil {
    /**
     * Eleven digits: a 1, then 3 to 9, then nine more; 13800000000 matches, while 12800000000 and
     * 1380000000 do not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 开启硬件加速
     */
    public static void OpenHardwareSpeed(View view) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSofeInputMethod(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view only supplies the window token, so any view in the focused window works.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 拨打电话
     */
    public static void CallTell(Activity activity, String tel, boolean isCall) {
        TelUtil.CallTell(activity, tel, isCall);
    }

    /**
     * 是否使用沉浸式状态栏（4.4及以上）
     */
    public static boolean IsSteepMode() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static View getRootView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * 是否为手机号码
     */
    public static boolean isMobile(String tel) {
        // Null gives false, and matches needs the whole string, so surrounding spaces fail.
        return tel != null && MOBILE.matcher(tel).matches();
    }
}
