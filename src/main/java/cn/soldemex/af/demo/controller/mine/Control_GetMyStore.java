/*
 * Fetches the user's own store by store id. The result type is a plain String rather than an
 * entity class.
 */
package cn.soldemex.af.demo.controller.mine;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;

/**
 * 获取我的 个人小店
 */
public class Control_GetMyStore extends CommController<String> {

    public Control_GetMyStore(CommReqListener<String> lis) {
        super(lis);
    }

    public void loadData(String store_id) {
        MyStoreDetailRequest req = new MyStoreDetailRequest();
        req.store_id = store_id;
        this.load(req);
    }

    @Override
    protected String getReqUrl() {
        // Unlike the message and record paths, this one has no app/ prefix.
        return "mystore/toMyStore.do";
    }

    public static class MyStoreDetailRequest extends BasePostRequest {
        public String store_id;
    }
}
