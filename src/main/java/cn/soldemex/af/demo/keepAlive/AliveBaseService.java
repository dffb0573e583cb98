/*
 * Base for two services that keep each other running. On its first start command a service starts
 * its partner from getRelevanceClass, binds to it with BIND_IMPORTANT through a CommonConection,
 * and asks the system to restart it with START_STICKY. onDestroy releases the binding.
 */
package cn.soldemex.af.demo.keepAlive;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.branedex.hongxin.KeepAliveConectAidl;
import cn.soldemex.af.demo.keepAlive.bindConection.CommonConection;

/**
 * 保活服务基类：启动时拉起并绑定关联服务，连接断开时由 CommonConection 重新拉起并绑定
 */
public abstract class AliveBaseService extends Service {
    private CommonConection conection;

    /** 与本服务互相守护的服务 */
    protected abstract Class<? extends Service> getRelevanceClass();

    @Override
    public IBinder onBind(Intent intent) {
        // The stub adds no methods; binding to it is what links the two services.
        return new KeepAliveConectAidl.Stub() {
        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The null check makes later start commands do nothing, so the partner is started and
        // bound once per service instance.
        if (conection == null) {
            conection = new CommonConection(this, getRelevanceClass());
            startService(new Intent(this, getRelevanceClass()));
            bindService(new Intent(this, getRelevanceClass()), conection, Context.BIND_IMPORTANT);
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (conection != null) {
            unbindService(conection);
        }
        super.onDestroy();
    }
}
