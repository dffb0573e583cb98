/*
 * Records how long the service has been running. On creation it stamps the start time and starts a
 * background thread that, every two seconds, writes the elapsed milliseconds under "keepTime" in
 * the private "keep" preferences and logs the same figure. onDestroy interrupts that thread, and
 * getRelevanceClass names GuardService as the paired service for the base class.
 */
package cn.soldemex.af.demo.keepAlive.service;

import android.app.Service;
import android.content.SharedPreferences;
import android.util.Log;

import cn.soldemex.af.demo.keepAlive.AliveBaseService;

public class KeepService extends AliveBaseService {
    private Long aliveTime;
    private SharedPreferences.Editor editor;
    private Thread counter;

    @Override
    public void onCreate() {
        super.onCreate();
        //记录存活时间
        aliveTime = System.currentTimeMillis();
        editor = getSharedPreferences("keep", MODE_PRIVATE).edit();
        //开启后台计数线程
        counter = new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop runs until the thread is interrupted in onDestroy. Every 2 s it writes the
                // milliseconds since onCreate, about 6000 on the fourth pass.
                while (!Thread.currentThread().isInterrupted()) {
                    //记录存活时间
                    editor.putLong("keepTime", System.currentTimeMillis() - aliveTime);
                    // apply writes asynchronously, so the counting thread does not wait on disk
                    // each pass.
                    editor.apply();
                    //记录
                    Log.e("tags", "keep is runing.." + "\n time Length:" + (System.currentTimeMillis() - aliveTime) + " s");
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // An interrupt during sleep clears the interrupted flag, so the loop
                        // condition alone would not see it; returning here is what ends the
                        // thread.
                        return;
                    }
                }
            }
        });
        counter.start();
    }

    @Override
    public void onDestroy() {
        if (counter != null) {
            // Whether the thread is sleeping or between writes, it exits at the catch or at its
            // next loop check.
            counter.interrupt();
        }
        super.onDestroy();
    }

    @Override
    protected Class<? extends Service> getRelevanceClass() {
        return GuardService.class;
    }
}
