/*
 * Sets up app-wide libraries once per process in onCreate: image loading, networking, analytics
 * and sharing, update checks, crash handling, preferences and crash reporting. It also stores the
 * application and its context in static fields for the static getters. Later calls read those
 * fields, so they return null before onCreate has run.
 */
package cn.soldemex.af.demo;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import cn.soldemex.af.demo.common.api.BaseResponse;
import cn.soldemex.af.demo.util.crashUtil.CrashHandler;
import cn.soldemex.af.volley.Controller;
import cn.soldemex.af.volley.VolleyConfig;
import cn.soldemex.af.volley.VolleyManager;

import com.android.volley.DefaultRetryPolicy;
import com.cyretro.musicdemo.config.Preferences;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.L;
import com.qihoo.appstore.common.updatesdk.lib.UpdateHelper;
import com.tencent.bugly.Bugly;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

/**
 * 自定义app
 */

public class MyApplication extends MultiDexApplication {
    /**
     * Both statics are assigned in onCreate and stay null before then.
     */
    static Context context;
    static Application application;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate runs, so classes that live in them can
        // load during startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Shows the logo when an image URI is empty or a load fails, and caches downloads on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.logo) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.logo) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .build();

        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(options)
                .build();

        ImageLoader.getInstance().init(configuration);
        L.writeLogs(false);

        // AppConfig is initialized here, before UpdateHelper.setDebugMode reads
        // AppConfig.isDebug() further down.
        AppConfig.init(getApplicationContext());

        // Volley requests time out after 10000 ms and retry once. With a backoff multiplier of
        // 1.0, the timeout doubles on the retry: 10000 + 10000 × 1.0 = 20000 ms.
        VolleyConfig config = new VolleyConfig.Builder()
                .setBaseResponseClass(BaseResponse.class)
                .setRetryPolicy(
                        new DefaultRetryPolicy(10 * 1000, 1, 1.0f))
                .build();
        VolleyManager.init(getApplicationContext(), config);

        context = getApplicationContext();
        application = this;

        MobclickAgent.setScenarioType(context,MobclickAgent.EScenarioType.E_UM_NORMAL);
        Config.DEBUG = false;

        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID",
                "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID",
                "YOUR_QQ_APP_KEY");

        //配置分享平台
        UMShareAPI.get(this);

        UpdateHelper.getInstance()
                .init(getApplicationContext(),
                        getResources().getColor(R.color.colorPrimary));
        UpdateHelper.getInstance().setDebugMode(AppConfig.isDebug());

        // Runs after context is assigned, since the handler is given that static.
        CrashHandler.getInstance().init(context);
        Controller.DEBUG=false;

        Preferences.init(getApplicationContext());

        Bugly.init(getApplicationContext(), "注册时申请的APPID", false);
    }

    public static Context getContext() {
        return context;
    }

    public static Application getApplication() {
        return application;
    }
}
