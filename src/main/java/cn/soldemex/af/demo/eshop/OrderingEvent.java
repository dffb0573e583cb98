/*
 * Event posted on EventBus holding the order returned by placing or re-checking an order.
 */
package cn.soldemex.af.demo.eshop;

import java.io.Serializable;

public class OrderingEvent implements Serializable {
    public OrderInfo orderInfo;
}
