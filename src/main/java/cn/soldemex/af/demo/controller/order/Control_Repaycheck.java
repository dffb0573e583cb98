/*
 * Submits an amount and a transaction order id to the order recheck path. The result type is
 * OrderInfo.
 */
package cn.soldemex.af.demo.controller.order;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.eshop.OrderInfo;

/**
 * 复核订单
 */
public class Control_Repaycheck extends CommController<OrderInfo> {

    public Control_Repaycheck(CommReqListener<OrderInfo> lis) {
        super(lis);
    }

    /**
     * Both values are strings, so the amount keeps the caller's formatting; for example, "12.50"
     * stays "12.50".
     */
    public void loadData(String amount, String trans_order_id) {
        RepaycheckRequest req = new RepaycheckRequest();
        req.amount = amount;
        req.trans_order_id = trans_order_id;
        this.load(req);
    }

    @Override
    protected String getReqUrl() {
        return "goods/repaycheck.do";
    }

    public static class RepaycheckRequest extends BasePostRequest {
        public String amount;
        public String trans_order_id;
    }
}
