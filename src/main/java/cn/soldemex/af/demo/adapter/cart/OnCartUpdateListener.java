/*
 * Callback pair the cart adapters pass upward: quantity changes carry the product, selection
 * changes carry nothing.
 */
package cn.soldemex.af.demo.adapter.cart;

import cn.soldemex.af.demo.eshop.OrderProductInfo;

public interface OnCartUpdateListener {
    /**
     * 购物车数量加减的更新
     */
    void updateCart(OrderProductInfo products);

    /**
     * 购物车单品选中的回调
     */
    void onCartSelect();
}
