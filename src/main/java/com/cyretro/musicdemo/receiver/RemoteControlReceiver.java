/*
 * Maps media-button key events to PlayService commands, so headset and remote buttons can control
 * playback.
 */
package com.cyretro.musicdemo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.cyretro.musicdemo.service.PlayService;

/**
 * 耳机线控广播接收器
 */
public class RemoteControlReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        // Only the key release counts, so one press sends one command instead of two; intents
        // without a key event are ignored.
        if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_MEDIA_PLAY://播放
                case KeyEvent.KEYCODE_MEDIA_PAUSE://暂停
                // Play, pause, headset hook and play/pause keys all fall through to the same
                // play/pause command.
                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    PlayService.startCommand(context, "me.wcy.music.ACTION_MEDIA_PLAY_PAUSE");
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    PlayService.startCommand(context, "me.wcy.music.ACTION_MEDIA_NEXT");
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    PlayService.startCommand(context, "me.wcy.music.ACTION_MEDIA_PREVIOUS");
                    break;
                // Any other key is dropped without sending a command.
                default:
                    break;
            }

        }
    }
}
