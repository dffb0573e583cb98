package com.umeng.onlineconfig;

import android.content.Context;

/**
 * Stand-in for Umeng's online-config SDK, which can't be had here: nothing is fetched, and no
 * key has a value set online, so every parameter reads as empty.
 */
public class OnlineConfigAgent {
    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    public void updateOnlineConfig(Context context) {
    }

    public String getConfigParams(Context context, String key) {
        return "";
    }
}
