package cn.soldemex.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.soldemex.pay.PayStandIn;

/**
 * Stand-in for the maker's Alipay payment module, which can't be had here: no payment service
 * is reached, and every payment is answered unpaid (failure) on the main thread, unless test
 * code has set PayStandIn.paid.
 */
public class Alipay {
    public static boolean DEBUG = false;

    public static class Config {
        public static String appId;
        public static String rsa2_private;
        public static String rsa_public;
        public static String notify_url;
    }

    public interface PayListener {
        void onPaySuccess(PayResult result);

        void onPayWaiting(PayResult result);

        void onPayCancel(PayResult result);

        void onPayFailure(PayResult result);
    }

    private PayListener listener;

    public Alipay(Activity activity) {
    }

    public void setPayListener(PayListener listener) {
        this.listener = listener;
    }

    public void payV2(String orderInfo) {
        if (DEBUG) {
            Log.d("Alipay", orderInfo);
        }
        final boolean paid = PayStandIn.paid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (paid) {
                    listener.onPaySuccess(new PayResult(""));
                } else {
                    listener.onPayFailure(new PayResult("本机无法使用支付宝支付"));
                }
            }
        });
    }
}
