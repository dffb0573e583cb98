package com.cyretro.musicdemo.config;

/**
 * 广播Action
 */
public interface Actions {
    // 上一首
    String ACTION_MEDIA_PREVIOUS = "example.app.music.ACTION_MEDIA_PREVIOUS";
    // 播放/暂停
    String ACTION_MEDIA_PLAY_PAUSE = "example.app.music.ACTION_MEDIA_PLAY_PAUSE";
    // 下一首
    String ACTION_MEDIA_NEXT = "example.app.music.ACTION_MEDIA_NEXT";
    // 音量变化
    String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
}
