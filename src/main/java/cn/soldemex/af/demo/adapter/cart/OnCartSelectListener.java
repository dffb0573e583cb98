/*
 * Single-method callback for a cart product's selection changing.
 */
package cn.soldemex.af.demo.adapter.cart;

/**
 * 购物车单品选中的回调
 */
public interface OnCartSelectListener {
    void onCartSelect();
}
