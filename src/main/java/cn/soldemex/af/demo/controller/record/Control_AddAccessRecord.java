/*
 * Records a visit by posting a store id and a goods id. The result type is Object, so no typed
 * entity is read.
 */
package cn.soldemex.af.demo.controller.record;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;

/**
 * @title 新增访问记录
 */
public class Control_AddAccessRecord extends CommController<Object> {

    public Control_AddAccessRecord(CommReqListener<Object> lis) {
        super(lis);
    }

    /**
     * The parameters come store first, goods second, the reverse of the field order below.
     * Swapping the arguments sends each id under the other key.
     */
    public void loadData(String store_id,String goods_id) {
        AddAccessRecordRequest req = new AddAccessRecordRequest();
        req.store_id = store_id;
        req.goods_id = goods_id;
        this.load(req);
    }

    @Override
    protected String getReqUrl() {
        return "app/mystore/addAccessRecord.do";
    }

    public static class AddAccessRecordRequest extends BasePostRequest {
        public String goods_id;
        public String store_id;
    }
}
