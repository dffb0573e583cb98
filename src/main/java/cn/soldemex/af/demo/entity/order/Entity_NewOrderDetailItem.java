/*
 * Describes one product under a shop in an order's details. Besides the getters, getOrderProduct
 * copies the item into a new OrderProductInfo, so the product can be shown again when the order is
 * paid anew.
 */
package cn.soldemex.af.demo.entity.order;

import cn.soldemex.af.demo.eshop.OrderProductInfo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单详情里店铺下的单个商品
 */
public class Entity_NewOrderDetailItem implements Serializable {
    private String goods_id;            // 商品ID
    private String goods_name;          // 商品名称
    private String image;               // 图片
    /**
     * Has no getter, so it reaches callers only as price1 of the product that getOrderProduct
     * builds.
     */
    private BigDecimal price;           // 市场价
    private BigDecimal discount_price;  // 销售价
    private int goods_quantity;         // 数量
    private String spec_id;             // 规格ID
    private String spec_name;           // 规格名称

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getImage() {
        return image;
    }

    public BigDecimal getDiscount_price() {
        return discount_price;
    }

    public int getGoods_quantity() {
        return goods_quantity;
    }

    public String getSpec_name() {
        return spec_name;
    }

    /**
     * 转成下单用的商品，重新支付时显示
     */
    public OrderProductInfo getOrderProduct() {
        // Builds a fresh object on each call. price goes to price1 and discount_price to price2,
        // and the same BigDecimal instances are assigned rather than new ones.
        OrderProductInfo p = new OrderProductInfo();
        p.pid = goods_id;
        p.name = goods_name;
        p.image = image;
        p.price1 = price;
        p.price2 = discount_price;
        p.amount = goods_quantity;
        p.spec_id = spec_id;
        p.spec_name = spec_name;
        return p;
    }
}
