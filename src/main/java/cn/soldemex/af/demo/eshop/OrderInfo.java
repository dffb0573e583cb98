/*
 * Serializable order record filled by Gson, with goods_list mapped into products. It derives a
 * comma-joined subject and a shorter body from the product names. It also copies its money fields
 * into the OrderingController.Other used by the payment screen.
 */
package cn.soldemex.af.demo.eshop;

import cn.soldemex.af.util.RandomUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderInfo implements Serializable {

    public String id;
    @SerializedName(value = "goods_list")
    public List<OrderProductInfo> products;

    public String trans_order_id;//交易订单号
    public String trans_serias;//外部流水号
    public String trans_type;//交易类型
    public String trans_status;//交易状态  1待付款，2支付成功 ,3 支付失败,4取消支付
    public float trans_amount;//订单金额
    public int goods_num;//订单商品数量
    public int sort;
    public String easypay_no;
    public String create_time;
    public String created;
    public float hongbi;
    public float order_shipping_fee;//运费
    public String remarks;
    public String is_delivery;//是否已经收货1 是 0否

    public List<OrderProductInfo> getProducts() {
        // Replaces a missing list with an empty one and stores it, so later calls and callers
        // never see null.
        if (products == null) {
            products = new ArrayList<>(0);
        }
        return products;
    }

    public String getSubject() {
        // Names are joined with commas, so products named A and B give "A,B".
        StringBuilder ret = new StringBuilder();
        for (OrderProductInfo p : getProducts()) {
            if (ret.length() > 0) {
                ret.append(",");
            }
            ret.append(p.name);
        }
        // A joined string of 300 characters is cut to its first 256.
        if (ret.length() > 256) {
            return ret.substring(0, 256);
        }
        return ret.toString();
    }

    public String getBody() {
        String ret = getSubject();
        // Reuses the subject and cuts it further to at most 128 characters.
        if (ret.length() > 128) {
            return ret.substring(0, 128);
        }
        return ret;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof OrderInfo) {
            // Orders are equal when their id strings match; any other type falls back to identity
            // comparison.
            return id.equals(((OrderInfo) o).id);
        }
        return super.equals(o);
    }

    public static OrderInfo mock() {
        OrderInfo o = new OrderInfo();
        o.id = String.valueOf(RandomUtils.genInt(1000));
        int count = RandomUtils.genInt(5);
        o.products = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            o.products.add(OrderProductInfo.mock());
        }
        return o;
    }

    public OrderingController.Other getOther() {
        OrderingController.Other o = new OrderingController.Other();
        o.hongbi = hongbi;
        o.order_shipping_fee = order_shipping_fee;
        // The order amount is passed on as the total price, alongside the coin amount and shipping
        // fee.
        o.total_price = trans_amount;
        return o;
    }
}
