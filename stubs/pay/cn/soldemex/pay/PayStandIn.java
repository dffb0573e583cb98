package cn.soldemex.pay;

/**
 * Switch of the billing stand-ins in this folder (Alipay, Wxpay), which stand for payment
 * services that can't be had here. While it is false, which it always is in the app, every
 * payment is answered unpaid. Only test code sets it, to let a payment through.
 */
public class PayStandIn {
    public static boolean paid = false;
}
