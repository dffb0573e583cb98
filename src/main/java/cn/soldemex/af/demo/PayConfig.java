/*
 * Starts an in-app payment for an OrderInfo through either the Wxpay or the Alipay helper and
 * sends the outcome back to the caller. Each entry point writes credentials and the server notify
 * URL into the helper's static Config and registers a result listener. It then builds order
 * parameters from the order's id, subject and amount, and launches the request. On success it
 * shows a toast, posts an OrderingEvent carrying the order on the default EventBus, optionally
 * finishes the activity, and reports to an optional OnPayResultListener with 800001 for Wxpay or
 * 800002 for Alipay.
 */
package cn.soldemex.af.demo;

import android.app.Activity;

import java.util.Map;

import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.demo.eshop.OrderInfo;
import cn.soldemex.af.demo.eshop.OrderingEvent;
import cn.soldemex.af.demo.listener.OnPayResultListener;
import cn.soldemex.af.util.DialogUtils;
import cn.soldemex.pay.alipay.Alipay;
import cn.soldemex.pay.alipay.OrderInfoUtil2_0;
import cn.soldemex.pay.alipay.PayResult;
import cn.soldemex.pay.wxpay.OrderInfoUtil;
import cn.soldemex.pay.wxpay.Wxpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

public class PayConfig {
    // 商户号
    public static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";
    // 商户收款账号 钱入哪个账户就填哪个账户
    public static final String SELLER = PARTNER;

    /**
     * RSA2 私钥
     */
    private static final String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";
    private static final String RSA_PUBLIC = "YOUR_RSA_PUBLIC_KEY";

    // 支付宝开放平台应用id
    public static final String ALIPAY_APPID = "YOUR_ALIPAY_APP_ID";

    /**
     * Writes the Alipay app id, keys and notify URL into static Alipay.Config fields, so the
     * values are shared process-wide until overwritten. doAlipay calls this before every payment.
     */
    public static final void apply() {
        Alipay.DEBUG = true;
        Alipay.Config.appId = ALIPAY_APPID;
        Alipay.Config.rsa2_private = RSA2_PRIVATE;
        Alipay.Config.rsa_public = RSA_PUBLIC;
        Alipay.Config.notify_url = URLConst.BASE + "app/pay/alipay_notify.do";
    }

    public static void doWxpay(final Activity activity, final OrderInfo mOrderInfo,
                               final boolean finish) {
        // Overload without a result listener; each callback below checks the listener for null
        // before using it.
        doWxpay(activity, mOrderInfo, finish, null);
    }

    public static void doWxpay(final Activity activity, final OrderInfo mOrderInfo,
                               final boolean finish, final OnPayResultListener onPayResultListener) {
        final Wxpay instance = Wxpay.getInstance(activity);
        // The listener is registered before the order task runs, so the task's result has a
        // receiver.
        instance.setPayListener(new Wxpay.PayListener() {
            @Override
            public void onPaySuccess(BaseResp result) {
                DialogUtils.showToast(activity, "支付成功");
                OrderingEvent event = new OrderingEvent();
                event.orderInfo = mOrderInfo;
                // The event is posted before the activity may finish, so subscribers get the paid
                // order even when this screen closes.
                EventBus.getDefault().post(event);
                if (finish) {
                    activity.finish();
                }

                if (onPayResultListener != null) {
                    // 800001 tells the listener the result came from Wxpay; the Alipay path passes
                    // 800002 instead.
                    onPayResultListener.onPaySucess(800001);
                }
            }

            @Override
            public void onPayCanceled(BaseResp result) {
                DialogUtils.showToast(activity, "支付取消");
                if (onPayResultListener != null) {
                    onPayResultListener.onPayCancle(800001);
                }
            }

            @Override
            public void onPayFailure(BaseResp result) {
                DialogUtils.showToast(activity, "支付失败");
                if (onPayResultListener != null) {
                    onPayResultListener.onPayFail(800001);
                }
            }
        });
        // These static settings are rewritten on every call, just before the order task is
        // created.
        Wxpay.DEBUG = true;
        Wxpay.Config.api_key = "YOUR_WXPAY_API_KEY";
        Wxpay.Config.app_id = "YOUR_WXPAY_APP_ID";
        Wxpay.Config.mch_id = "YOUR_WXPAY_MCH_ID";
        Wxpay.Config.notify_url = URLConst.BASE + "app/pay/wechat_notify.do";

        Wxpay.DefaultOrderTask task = new Wxpay.DefaultOrderTask(instance);

        String out_trade_no = mOrderInfo.trans_order_id;
        // amount in fen
        String total_fee = String.valueOf(Math.round(mOrderInfo.trans_amount * 100.0F));
        // Only the subject is sent as a description; the body argument is an empty string.
        task.setParams(OrderInfoUtil.buildOrderParamMap(out_trade_no, mOrderInfo.getSubject(), "",
                total_fee, null, null, null));
        task.execute();
    }

    public static void doAlipay(final Activity activity, final OrderInfo mOrderInfo,
                                final boolean finish) {
        doAlipay(activity, mOrderInfo, finish, null);
    }

    public static void doAlipay(final Activity activity, final OrderInfo mOrderInfo,
                                final boolean finish, final OnPayResultListener onPayResultListener) {
        // Refreshes the shared Alipay.Config before the Alipay instance is created and used.
        apply();
        Alipay pay = new Alipay(activity);
        pay.setPayListener(new Alipay.PayListener() {
            @Override
            public void onPaySuccess(PayResult aliPayResult) {
                DialogUtils.showToast(activity, "支付成功");
                OrderingEvent event = new OrderingEvent();
                event.orderInfo = mOrderInfo;
                EventBus.getDefault().post(event);
                if (finish) {
                    activity.finish();
                }
                if (onPayResultListener != null) {
                    onPayResultListener.onPaySucess(800002);
                }
            }

            @Override
            public void onPayWaiting(PayResult aliPayResult) {
                // Neither the listener nor the EventBus is told about this state, so callers see
                // no result until a later callback.
                DialogUtils.showToast(activity, "支付结果确认中...");
            }

            @Override
            public void onPayCancel(PayResult aliPayResult) {
                DialogUtils.showToast(activity, "您已取消支付");
                if (onPayResultListener != null) {
                    onPayResultListener.onPayCancle(800002);
                }
            }

            @Override
            public void onPayFailure(PayResult aliPayResult) {
                // The memo from the result is shown on a second line of the toast.
                DialogUtils.showToast(activity, "支付失败\n" + aliPayResult.getMemo());
                if (onPayResultListener != null) {
                    onPayResultListener.onPayFail(800002);
                }
            }
        });

        Map<String, String> params = OrderInfoUtil2_0
                .buildOrderParamMap(mOrderInfo.trans_order_id, mOrderInfo.getSubject(),
                        mOrderInfo.getBody(),
                        String.valueOf(mOrderInfo.trans_amount), null);
        // Serializes the parameter map into the single order string that payV2 takes.
        String orderParam = OrderInfoUtil2_0.getOrderInfo(params);
        pay.payV2(orderParam);

    }
}
