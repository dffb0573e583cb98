/*
 * Any broadcast this receiver gets, whatever its action, makes it send PlayService the play/pause
 * command.
 */
package com.cyretro.musicdemo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyretro.musicdemo.service.PlayService;

/**
 * 耳机拔出通知
 */
public class NoisyAudioStreamReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PlayService.startCommand(context, "me.wcy.music.ACTION_MEDIA_PLAY_PAUSE");
    }
}
