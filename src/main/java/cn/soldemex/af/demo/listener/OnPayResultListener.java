/*
 * Payment result callbacks; the int constants give the payment channel as the type argument.
 */
package cn.soldemex.af.demo.listener;

/**
 * 微信和支付宝支付结果回调
 *
 */
public interface OnPayResultListener {
    int PayWX = 800001;
    int PayAli = 800002;

    void onPaySucess(int type);

    void onPayFail(int type);

    void onPayCancle(int type);
}
