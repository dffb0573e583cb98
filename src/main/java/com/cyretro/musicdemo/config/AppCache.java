/*
 * Keeps the bound PlayService in a static field so code without a binding can reach it; null until
 * set.
 */
package com.cyretro.musicdemo.config;

import com.cyretro.musicdemo.service.PlayService;

/**
 * 全局缓存：已绑定的播放服务
 */
public class AppCache {
    private static PlayService sPlayService;

    public static PlayService getPlayService() {
        return sPlayService;
    }

    public static void setPlayService(PlayService service) {
        sPlayService = service;
    }
}
