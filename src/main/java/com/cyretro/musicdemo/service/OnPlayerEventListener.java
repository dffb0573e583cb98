/*
 * Callbacks a player reports through: total time, track change, pause, start, progress, buffering
 * percent, stop-timer countdown, one finished audio and a refreshed music list.
 */
package com.cyretro.musicdemo.service;

import com.cyretro.musicdemo.model.audio;

/**
 * 播放器回调
 */
public interface OnPlayerEventListener {

    void Totaltime(long totaltime);


    /**
     * 切换歌曲
     */
    void onChange(audio music);

    /**
     * 暂停
     */
    void onPlayerPause();

    /**
     * 开始播放
     */
    void onPlayerStart();

    /**
     * 发布进度
     */
    void onPublish(long progress);

    void onBufferingUpdate(int percent);
    /**
     * 定时停止播放
     */
    void onTimer(long remain);

    void onStopOneAudio(audio audio1);

    void onMusicListUpdate();
}
