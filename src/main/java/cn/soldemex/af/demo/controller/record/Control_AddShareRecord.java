/*
 * Records a share by posting a store id and a goods id. It has the same shape as
 * Control_AddAccessRecord but a different path.
 */
package cn.soldemex.af.demo.controller.record;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;

/**
 * 新增分享
 *
 */
public class Control_AddShareRecord extends CommController<Object> {

    public Control_AddShareRecord(CommReqListener<Object> lis) {
        super(lis);
    }

    /**
     * Neither id is checked for null or empty before the request is built.
     */
    public void loadData(String store_id,String goods_id) {
        AddShareRecordRequest req = new AddShareRecordRequest();
        req.store_id = store_id;
        req.goods_id = goods_id;
        this.load(req);
    }

    @Override
    protected String getReqUrl() {
        return "app/mystore/addShareRecord.do";
    }

    public static class AddShareRecordRequest extends BasePostRequest {
        public String goods_id;
        public String store_id;
    }
}
