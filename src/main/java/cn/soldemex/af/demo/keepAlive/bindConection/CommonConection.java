/*
 * Tracks whether a bound service is connected. When the connection drops, it starts the related
 * service class again and rebinds to it with BIND_IMPORTANT, passing itself as the connection so
 * the same cycle repeats after each loss. The context is held only through a SoftReference, so
 * getContext throws once that reference has been cleared.
 */
package cn.soldemex.af.demo.keepAlive.bindConection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import java.lang.ref.SoftReference;

public class CommonConection implements ServiceConnection {

    //连接状态标记，true,已连接，false，无连接
    public boolean bindState = false;
    //上下文
    private SoftReference<Context> context;
    //关联类
    private Class relevanceCls;

    /**
     * 绑定一个context和管理的服务
     *
     * @param context
     * @param relevanceCls
     */
    public CommonConection(Context context, Class relevanceCls) {
        //进行一些必要的检查
        if (relevanceCls == null || context == null) {
            // Thrown when either argument is null; the message text is the same in both cases.
            throw new RuntimeException("relevance Class is Null");
        }
        this.relevanceCls = relevanceCls;
        this.context = new SoftReference<>(context);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.e("tags", "连接建立成功 To " + relevanceCls.getName());
        bindState = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Cleared before the restart so that bindState reads false until onServiceConnected fires
        // again for the rebind below.
        bindState = false;
        Log.e("tags", "连接被断开 To " + relevanceCls.getName());
        //重新建立连接：先开启服务
        getContext().startService(new Intent(getContext(), relevanceCls));
        //这里重新去绑定关联服务
        getContext().bindService(new Intent(getContext(), relevanceCls), this, Context.BIND_IMPORTANT);
    }

    public Context getContext() {
        // SoftReference.get returns null once the collector has reclaimed the context, which
        // callers see as a RuntimeException rather than a null value.
        Context c =context.get();
        if (null == c){
            throw new RuntimeException("Parent Context is Null");
        }
        return c;
    }


}
