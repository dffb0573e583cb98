/*
 * Fetches order-sharing text, picking the set with type: NoPayWords ("1") or PayedWords ("2"). The
 * result type is Entity_OrderWords.
 */
package cn.soldemex.af.demo.controller.order;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.order.Entity_OrderWords;

/**
 * 获取晒单文字接口
 *
 */
public class Control_GetOrderWords extends CommController<Entity_OrderWords> {

    public Control_GetOrderWords(CommReqListener<Entity_OrderWords> lis) {
        super(lis);
    }


    /**
     * Pass one of these as loadData's type. It is sent as given, and no other value is rejected.
     */
    public static final String NoPayWords="1";
    public static final String PayedWords="2";
    public void loadData(String type) {
        OrderWordsRequest req = new OrderWordsRequest();
        req.type = type;
        this.load(req);
    }

    @Override
    protected String getReqUrl() {
        return "goods/getOrderWords.do";
    }

    public static class OrderWordsRequest extends BasePostRequest {
        public String type;
    }


}
