/*
 * Keeps one lazily created handler that init installs as the default for uncaught exceptions,
 * storing the context the report later reads. When a thread dies, it builds a text report from the
 * package name, the build's version name and code, the device manufacturer, the thread name and
 * the full stack trace, and passes it to CrashCallBack.
 */
package cn.soldemex.af.demo.util.crashUtil;

import android.content.Context;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;

import cn.soldemex.af.demo.BuildConfig;

/**
 * 程序崩溃处理：捕获未处理的异常，整理成崩溃日志交给 CrashCallBack 上传
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;
    private Context context;

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /** 设为默认的未捕获异常处理器 */
    public void init(Context context) {
        this.context = context;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The stack trace is printed into an in-memory writer so it can be appended to the report
        // text.
        StringWriter writer = new StringWriter();
        ex.printStackTrace(new PrintWriter(writer));
        String info = "包名:" + context.getPackageName()
                + "\n版本:" + BuildConfig.VERSION_NAME + "(" + BuildConfig.VERSION_CODE + ")"
                + "\n厂商:" + Build.MANUFACTURER
                + "\n线程:" + thread.getName()
                + "\n" + writer.toString();
        // 上传完成后 CrashCallBack.onCrash 结束进程
        CrashCallBack.getInstance().SendCrashInfo(info);
    }
}
