package com.qihoo.appstore.common.updatesdk.lib;

import android.content.Context;

/**
 * Stand-in for Qihoo 360's app-store update SDK, which can't be had here: the store is never
 * asked, and an update check always finds no newer version, so nothing is shown or installed.
 */
public class UpdateHelper {
    private static final UpdateHelper INSTANCE = new UpdateHelper();

    public static UpdateHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, int themeColor) {
    }

    public void setDebugMode(boolean debug) {
    }

    public void autoUpdate(String packageName, boolean showToast, long intervalMillis) {
    }
}
