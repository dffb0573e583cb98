package cn.soldemex.af.volley;

import android.content.Context;

import cn.soldemex.af.util.SharedPrefsUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * Holds the one request queue of the app and the config given at start. init must run (in
 * Application.onCreate) before any request is added.
 */
public final class VolleyManager {
    private static RequestQueue sQueue;
    private static VolleyConfig sConfig;

    private VolleyManager() {
    }

    public static void init(Context context, VolleyConfig config) {
        Context app = context.getApplicationContext();
        sConfig = config;
        if (sQueue != null) {
            // A new application (as each Robolectric test makes) replaces the queue: the old one's
            // answers are dropped and its threads end, so one queue stays.
            sQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
            sQueue.stop();
        }
        // Built here rather than by Volley.newRequestQueue, whose old-Android branch names the
        // Apache HTTP client, which neither current Android nor the Robolectric host has.
        sQueue = new RequestQueue(new DiskBasedCache(new File(app.getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack()));
        sQueue.start();
        // The framework's preferences are read without a context, so they take the app's here.
        SharedPrefsUtils.init(app);
    }

    public static VolleyConfig getConfig() {
        return sConfig;
    }

    /**
     * Queues the request; its response or error is delivered on the main thread.
     */
    public static <T> Request<T> addRequest(Request<T> request) {
        if (Controller.DEBUG) {
            Controller.log(request.getMethod() + " " + request.getUrl());
        }
        return sQueue.add(request);
    }
}
