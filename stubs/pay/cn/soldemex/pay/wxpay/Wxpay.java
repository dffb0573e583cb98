package cn.soldemex.pay.wxpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.soldemex.pay.PayStandIn;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the maker's WeChat pay module, which can't be had here: the order task builds
 * the order string from its parameters, but no payment service is reached, and every payment
 * is answered unpaid (failure) on the main thread, unless test code has set PayStandIn.paid.
 */
public class Wxpay {
    public static boolean DEBUG = false;

    public static class Config {
        public static String api_key;
        public static String app_id;
        public static String mch_id;
        public static String notify_url;
    }

    public interface PayListener {
        void onPaySuccess(BaseResp result);

        void onPayCanceled(BaseResp result);

        void onPayFailure(BaseResp result);
    }

    private static Wxpay instance;
    private PayListener listener;

    public static synchronized Wxpay getInstance(Activity activity) {
        if (instance == null) {
            instance = new Wxpay();
        }
        return instance;
    }

    public void setPayListener(PayListener listener) {
        this.listener = listener;
    }

    public static class DefaultOrderTask {
        private final Wxpay wxpay;
        private Map<String, String> params;

        public DefaultOrderTask(Wxpay wxpay) {
            this.wxpay = wxpay;
        }

        public void setParams(Map<String, String> params) {
            this.params = params;
        }

        public void execute() {
            StringBuilder order = new StringBuilder();
            for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
                if (e.getValue() != null && e.getValue().length() > 0) {
                    order.append(order.length() > 0 ? "&" : "").append(e.getKey()).append('=')
                            .append(e.getValue());
                }
            }
            if (DEBUG) {
                Log.d("Wxpay", order.toString());
            }
            wxpay.answer();
        }
    }

    void answer() {
        final PayResp resp = new PayResp();
        if (PayStandIn.paid) {
            resp.errCode = BaseResp.ErrCode.ERR_OK;
        } else {
            resp.errCode = BaseResp.ErrCode.ERR_COMM;
            resp.errStr = "本机无法使用微信支付";
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    listener.onPaySuccess(resp);
                } else {
                    listener.onPayFailure(resp);
                }
            }
        });
    }
}
