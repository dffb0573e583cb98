package cn.soldemex.af.demo.keepAlive.service;

import android.app.Service;
import android.content.SharedPreferences;
import android.util.Log;

import cn.soldemex.af.demo.keepAlive.AliveBaseService;

/**
 * Service paired with GuardService. While it is alive it stores its elapsed running time under
 * "keepTime" in the "keep" preferences.
 */
public class KeepService extends AliveBaseService {
    private Long aliveTime;
    private SharedPreferences.Editor editor;

    @Override
    public void onCreate() {
        super.onCreate();
        //记录存活时间
        aliveTime = System.currentTimeMillis();
        editor = getSharedPreferences("keep", MODE_PRIVATE).edit();
        //开启后台计数线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop has no exit. Every 2 s it writes the milliseconds since onCreate, about
                // 6000 on the fourth pass. An interrupt only logs, and the loop keeps going.
                while (true) {
                    //记录存活时间
                    editor.putLong("keepTime", System.currentTimeMillis() - aliveTime);
                    editor.apply();
                    //记录
                    Log.e("tags", "keep is runing.." + "\n time Length:" + (System.currentTimeMillis() - aliveTime) + " s");
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @Override
    protected Class<? extends Service> getRelevanceClass() {
        return GuardService.class;
    }
}
