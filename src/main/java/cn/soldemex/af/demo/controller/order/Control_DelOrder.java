/*
 * Deletes an order by posting its id. The result type is Object, so no typed entity is expected.
 */
package cn.soldemex.af.demo.controller.order;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;

/**
 * 删除订单
 */
public class Control_DelOrder extends CommController<Object> {

    public Control_DelOrder(CommReqListener<Object> lis) {
        super(lis);
    }

    public void loadData(String order_id) {
        CommentWordsRequest req = new CommentWordsRequest();
        req.order_id = order_id;
        this.load(req);
    }

    @Override
    protected String getReqUrl() {
        return "goods/delOrder.do";
    }

    /**
     * Despite the name, this request carries only order_id.
     */
    public static class CommentWordsRequest extends BasePostRequest {
        public String order_id;
    }
}
