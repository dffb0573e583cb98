package cn.soldemex.pay.alipay;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the order builder of the maker's Alipay payment module, which can't be had here:
 * it builds the order parameters and string of an app payment, unsigned, since the stand-in
 * sends them nowhere.
 */
public class OrderInfoUtil2_0 {

    public static Map<String, String> buildOrderParamMap(String outTradeNo, String subject,
                                                         String body, String totalAmount,
                                                         String timeoutExpress) {
        JSONObject biz = new JSONObject();
        try {
            biz.put("out_trade_no", outTradeNo);
            biz.put("subject", subject);
            biz.put("body", body);
            biz.put("total_amount", totalAmount);
            biz.put("timeout_express", timeoutExpress);
            biz.put("product_code", "QUICK_MSECURITY_PAY");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Map<String, String> map = new TreeMap<String, String>();
        map.put("app_id", Alipay.Config.appId);
        map.put("method", "alipay.trade.app.pay");
        map.put("charset", "utf-8");
        map.put("version", "1.0");
        map.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date()));
        map.put("notify_url", Alipay.Config.notify_url);
        map.put("biz_content", biz.toString());
        return map;
    }

    /** key=value pairs in key order, values URL-encoded, empty values left out. */
    public static String getOrderInfo(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<String, String>(map).entrySet()) {
            if (e.getValue() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            try {
                sb.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException ex) {
                throw new IllegalStateException(ex);
            }
        }
        return sb.toString();
    }
}
