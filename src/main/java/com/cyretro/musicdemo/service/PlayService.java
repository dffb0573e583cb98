/*
 * A service that plays a list of audio items through one MediaPlayer and reports what happens to
 * an OnPlayerEventListener. setPlayList supplies the list. play(position) wraps the index, ends
 * the current track and prepares the new one asynchronously, and onPrepared starts it. mState
 * records whether the player is idle, preparing, playing or paused, and playPause uses it to
 * choose its action. While playing, mPublishRunnable reports the position each second on the main
 * looper, and onCompletion moves to the next track. Other code sends commands by intent through
 * startCommand, which reaches the instance held in AppCache.
 */
package com.cyretro.musicdemo.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.cyretro.musicdemo.config.AppCache;
import com.cyretro.musicdemo.model.audio;

import java.io.IOException;
import java.util.List;

/**
 * 音乐播放服务：播放列表、播放/暂停、下一首，状态通过 OnPlayerEventListener 回调
 */
public class PlayService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener {
    // 线控与耳机拔出广播发来的命令
    private static final String ACTION_PLAY_PAUSE = "me.wcy.music.ACTION_MEDIA_PLAY_PAUSE";
    private static final String ACTION_NEXT = "me.wcy.music.ACTION_MEDIA_NEXT";
    private static final String ACTION_PREVIOUS = "me.wcy.music.ACTION_MEDIA_PREVIOUS";

    /**
     * mState holds one of these four values; playPause, onPrepared and mPublishRunnable branch on
     * it.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;

    private MediaPlayer mPlayer;
    private List<? extends audio> mMusicList;
    /**
     * -1 means nothing has been played yet: next gives play(0), and previous gives play(-2), which
     * wraps to the last track.
     */
    private int mPlayingPosition = -1;
    private int mState = STATE_IDLE;
    private OnPlayerEventListener mListener;
    /**
     * Bound to the main looper, so progress callbacks run on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    // 播放中每秒发布一次进度
    private Runnable mPublishRunnable = new Runnable() {
        @Override
        public void run() {
            // The loop re-posts itself only while playing, so pausing ends it at the next tick;
            // stopCurrent also removes it.
            if (mState == STATE_PLAYING) {
                if (mListener != null) {
                    mListener.onPublish(mPlayer.getCurrentPosition());
                }
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public class PlayBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    /**
     * 向正在运行的播放服务发送命令；没有播放服务时忽略
     */
    public static void startCommand(Context context, String action) {
        // The intent targets the class of the instance in AppCache, so onStartCommand runs in that
        // running service.
        PlayService service = AppCache.getPlayService();
        if (service != null) {
            Intent intent = new Intent(context, service.getClass());
            intent.setAction(action);
            context.startService(intent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnBufferingUpdateListener(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PlayBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or an unknown action does nothing.
        String action = intent == null ? null : intent.getAction();
        if (ACTION_PLAY_PAUSE.equals(action)) {
            playPause();
        } else if (ACTION_NEXT.equals(action)) {
            play(mPlayingPosition + 1);
        } else if (ACTION_PREVIOUS.equals(action)) {
            play(mPlayingPosition - 1);
        }
        // START_NOT_STICKY: if the system kills the service, it is not recreated until started
        // again.
        return START_NOT_STICKY;
    }

    public void setOnPlayEventListener(OnPlayerEventListener listener) {
        mListener = listener;
    }

    public void setPlayList(List<? extends audio> list) {
        // The list is kept by reference, so later changes by the caller show up in play and
        // stopCurrent.
        mMusicList = list;
        if (mListener != null) {
            mListener.onMusicListUpdate();
        }
    }

    public List<? extends audio> getmMusicList() {
        return mMusicList;
    }

    /**
     * 播放列表中的第position首，超出两端时循环到另一端
     */
    public void play(int position) {
        // Example with 5 tracks: play(5) plays track 0 and play(-1) plays track 4; an empty or
        // missing list does nothing.
        if (mMusicList == null || mMusicList.isEmpty()) {
            return;
        }
        if (position < 0) {
            position = mMusicList.size() - 1;
        } else if (position >= mMusicList.size()) {
            position = 0;
        }
        // Runs before mPlayingPosition changes, so onStopOneAudio reports the track being left.
        stopCurrent();
        mPlayingPosition = position;
        audio music = mMusicList.get(position);
        try {
            // The player must be reset to idle before setDataSource will accept a new source.
            mPlayer.reset();
            mPlayer.setDataSource(music.getAudioUrl());
            mPlayer.prepareAsync();
            // Set after prepareAsync; onPrepared starts playback only while the state is still
            // PREPARING, so a stop in between cancels the start.
            mState = STATE_PREPARING;
            if (mListener != null) {
                mListener.onChange(music);
            }
        } catch (IOException | IllegalArgumentException e) {
            // On failure the state stays idle but mPlayingPosition points at the failed track, so
            // the next playPause retries it.
            mState = STATE_IDLE;
        }
    }

    public void playPause() {
        // A press during preparation cancels it rather than pausing.
        if (mState == STATE_PREPARING) {
            stop();
        } else if (mState == STATE_PLAYING) {
            mPlayer.pause();
            mState = STATE_PAUSE;
            if (mListener != null) {
                mListener.onPlayerPause();
            }
        } else if (mState == STATE_PAUSE) {
            start();
        } else {
            // When idle, it replays the current position, or track 0 if nothing has played.
            play(Math.max(mPlayingPosition, 0));
        }
    }

    public void stop() {
        stopCurrent();
        // Resets the player after stopCurrent so that the next play starts from setDataSource.
        mPlayer.reset();
    }

    public boolean isPlaying() {
        return mState == STATE_PLAYING;
    }

    public int getPlayingPosition() {
        return mPlayingPosition;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mState == STATE_PREPARING) {
            if (mListener != null) {
                // The duration is reported in milliseconds before playback starts.
                mListener.Totaltime(mp.getDuration());
            }
            start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Advancing past the last track wraps to 0, so the list repeats.
        play(mPlayingPosition + 1);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (mListener != null) {
            mListener.onBufferingUpdate(percent);
        }
    }

    private void start() {
        mPlayer.start();
        mState = STATE_PLAYING;
        // Posting starts the progress loop at once; each pause ends it and each start begins it
        // again.
        mHandler.post(mPublishRunnable);
        if (mListener != null) {
            mListener.onPlayerStart();
        }
    }

    /**
     * 结束当前曲目（若有），回调 onStopOneAudio
     */
    private void stopCurrent() {
        mHandler.removeCallbacks(mPublishRunnable);
        // Bounds are checked because setPlayList may have swapped in a shorter list since the
        // track began.
        if (mState != STATE_IDLE && mListener != null && mPlayingPosition >= 0
                && mPlayingPosition < mMusicList.size()) {
            mListener.onStopOneAudio(mMusicList.get(mPlayingPosition));
        }
        mState = STATE_IDLE;
    }

    @Override
    public void onDestroy() {
        // stop runs before release, because the player cannot be used after release.
        stop();
        mPlayer.release();
        super.onDestroy();
    }
}
