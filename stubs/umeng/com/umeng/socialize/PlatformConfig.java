package com.umeng.socialize;

/**
 * Stand-in for the platform keys of Umeng's share SDK, which can't be had here: the keys are
 * accepted and not used, since the stand-in reaches no platform.
 */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
