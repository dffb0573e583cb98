/*
 * Context helpers: a colour from a resource id, dp to pixels, and the app's own package info and
 * version name.
 */
package cn.soldemex.af.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public final class AppUtils {
    private AppUtils() {
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static int dp2px(Context context, int dp) {
        // 5 dp at density 1.5 gives 7.5 + 0.5 = 8 after truncation, which rounds to nearest for
        // positive sizes.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 ask only for the basic package info, which already carries versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always installed
            throw new IllegalStateException(e);
        }
    }

    public static String getAppVersion(Context context) {
        return getPackageInfo(context).versionName;
    }
}
