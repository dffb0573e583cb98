package cn.soldemex.pay.wxpay;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Stand-in for the order builder of the maker's WeChat pay module, which can't be had here: it
 * builds the parameters of a unified order for an app payment.
 */
public class OrderInfoUtil {

    public static Map<String, String> buildOrderParamMap(String outTradeNo, String body,
                                                         String attach, String totalFee,
                                                         String spbillCreateIp, String timeStart,
                                                         String timeExpire) {
        Map<String, String> map = new TreeMap<String, String>();
        map.put("appid", Wxpay.Config.app_id);
        map.put("mch_id", Wxpay.Config.mch_id);
        map.put("notify_url", Wxpay.Config.notify_url);
        map.put("trade_type", "APP");
        map.put("nonce_str", UUID.randomUUID().toString().replace("-", ""));
        map.put("out_trade_no", outTradeNo);
        map.put("body", body);
        map.put("attach", attach);
        map.put("total_fee", totalFee);
        map.put("spbill_create_ip", spbillCreateIp);
        map.put("time_start", timeStart);
        map.put("time_expire", timeExpire);
        return map;
    }
}
