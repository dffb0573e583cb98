/*
 * Groups the products a user has in the cart for one store: the store's id and name plus its list
 * of OrderProductInfo items. Only getStore_name replaces null or empty with ""; the list and the
 * store id are returned as stored and may be null.
 */
package cn.soldemex.af.demo.entity.order;

import android.text.TextUtils;

import cn.soldemex.af.demo.eshop.OrderProductInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 用户购物车里的商品的相应实体
 */
public class Entity_Cart implements Serializable {
    protected List<OrderProductInfo> cart_list;    // 商品信息
    private String store_id;      // 店铺ID
    private String store_name;    // 店铺名称

    public List<OrderProductInfo> getCart_list() {
        return cart_list;
    }

    public void setCart_list(List<OrderProductInfo> cart_list) {
        this.cart_list = cart_list;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return TextUtils.isEmpty(store_name) ? "" : store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }
}
