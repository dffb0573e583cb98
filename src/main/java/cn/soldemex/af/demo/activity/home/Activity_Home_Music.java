/*
 * Makes sure the music play service is running and binds to it one second after setup. When the
 * binding connects, the service instance is stored in AppCache and an event-bus update announces
 * that the music service is ready. onDestroy cancels a bind that has not run yet and unbinds only
 * if binding took place.
 */
package cn.soldemex.af.demo.activity.home;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.event.Event_Update;

import com.cyretro.musicdemo.config.AppCache;
import com.cyretro.musicdemo.service.PlayService;
import com.cyretro.musicdemo.service.Service_MusicReq;

import org.greenrobot.eventbus.EventBus;

public abstract class Activity_Home_Music extends BaseActivity {


    private ServiceConnection mPlayServiceConnection;

    private Runnable mBindRunnable;

    protected Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void initData() {
        super.initData();
        // The service is started only when AppCache holds no play service yet; the bind is
        // scheduled either way.
        if (AppCache.getPlayService() == null) {
            startService();
        }
        // The runnable is kept in a field so that onDestroy can cancel it if the activity ends
        // within the one-second delay.
        mHandler.postDelayed(mBindRunnable = new Runnable() {

            @Override
            public void run() {
                bindService();
            }
        }, 1000);
    }

    //启动音乐播放服务
    private void startService() {
        startService(new Intent(this, Service_MusicReq.class));
    }

    //停止音乐播放服务
    protected void stopService() {
        stopService(new Intent(this, Service_MusicReq.class));
    }

    // 绑定服务
    private void bindService() {
        Intent intent = new Intent();
        intent.setClass(this, Service_MusicReq.class);
        mPlayServiceConnection = new PlayServiceConnection();
        bindService(intent, mPlayServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        // If the bind never ran, the connection is still null and unbindService is skipped.
        mHandler.removeCallbacks(mBindRunnable);
        if (mPlayServiceConnection != null) {
            unbindService(mPlayServiceConnection);
        }
        super.onDestroy();
    }

    private class PlayServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to PlayService.PlayBinder, so the bound service must return that
            // type.
            AppCache.setPlayService(((PlayService.PlayBinder) service).getService());
            EventBus.getDefault().post(new Event_Update(Event_Update.Update_InitMusicServiceOk));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

    }
}
