/*
 * Plays one audio URL at a time through a single MediaPlayer, which the constructor creates at
 * half volume with looping off. play resets the player, sets the new source and prepares it
 * asynchronously. onPrepared then marks success and starts playback, while onError shows a toast.
 * onStop stops and releases the player and clears the field.
 */
package cn.soldemex.af.demo.util.music;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.cyretro.musicdemo.config.ToastUtils;

public class MediaPlayUtil implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener{
    protected Context context;
    protected boolean isPrepareSucess;
    protected MediaPlayer mediaPlayer;
    public MediaPlayUtil(Context c) {
        context = c;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.setLooping(false);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnPreparedListener(this);
    }
    /**
     * Called back after the prepareAsync issued in play, so playback starts only once preparation
     * has finished.
     */
    public void onPrepared(MediaPlayer arg0) {
        isPrepareSucess = true;



        mediaPlayer.start();
    }
    /**
     * 音频播放
     */
    public void play(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Stopping and resetting returns the player to its idle state, which setDataSource needs
        // when a previous source was set.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
        try {
            mediaPlayer.setDataSource(url);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(context,"初始化音频失败");
        }
        try {
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 音频播放错误
     */
    public boolean onError(MediaPlayer mp, int what, int extra) {
        ToastUtils.showShort(context,"播放失败");
        // Returning false tells MediaPlayer the error was not handled.
        return false;
    }
    public void onStop() {
        try {
            if (null != mediaPlayer) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
