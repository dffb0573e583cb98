/*
 * One product line in an order, extending SaleInfo. Gson maps cart_id to cid and goods_quantity to
 * amount. Equality is decided by pid and toString returns cid, while a selection flag is kept for
 * list choice.
 */
package cn.soldemex.af.demo.eshop;

import cn.soldemex.af.util.RandomUtils;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class OrderProductInfo extends SaleInfo{
    @SerializedName(value = "cart_id")
    public int cid;
    @SerializedName(value = "goods_quantity")
    public int amount;
    public String spec_id;
    public String spec_name;


    protected boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof OrderProductInfo) {
            // Products are equal when their pid strings match, regardless of cart id or quantity.
            return pid.equals(((OrderProductInfo) obj).pid);
        }
        return super.equals(obj);
    }

    @Override
    public String toString() {
        // A product with cart id 42 prints as "42".
        return String.valueOf(cid);
    }

    public static OrderProductInfo mock() {
        OrderProductInfo p = new OrderProductInfo();
        p.pid = String.valueOf(RandomUtils.genInt(1000));
        p.name = RandomUtils.genGBK(1, 10);
        p.price1 = new BigDecimal(RandomUtils.genInt(1000));
        // Both prices share one BigDecimal, so a mock shows no discount.
        p.price2 = p.price1;
        p.amount = RandomUtils.genInt(10);
        p.freight = RandomUtils.genInt(5);
        return p;
    }
}
