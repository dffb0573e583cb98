package com.umeng.socialize;

/**
 * Stand-in for the settings class of Umeng's share SDK, which can't be had here.
 */
public class Config {
    public static boolean DEBUG = false;
}
