/*
 * Converts density-independent sizes to pixels and reads the pixel width of an activity's default
 * display.
 */
package cn.soldemex.af.demo.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 尺寸转换与屏幕信息
 */
public class DisplayUtil {

    /**
     * Adding 0.5 before the int cast rounds to nearest for positive sizes: 3 dp at density 1.5
     * gives 4.5 + 0.5 = 5.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidthPixels(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
