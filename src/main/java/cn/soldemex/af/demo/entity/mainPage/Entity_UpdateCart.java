/*
 * Reply after a cart quantity change: the cart id and the coins earnable. Both are strings, so
 * parse them before arithmetic.
 */
package cn.soldemex.af.demo.entity.mainPage;

import java.io.Serializable;

/**
 * 修改购物车数量后返回的实体
 */
public class Entity_UpdateCart implements Serializable {
    private String cart_id;     // 购物车ID
    private String hongbi;      // 购买后可获得的鸿币

    public String getCart_id() {
        return cart_id;
    }

    public String getHongbi() {
        return hongbi;
    }
}
