/*
 * Loads the Entity_TiBuData for this index by posting only the current user id to
 * app/marathon/index. The parsed result reaches the caller through the CommController listener.
 */
package cn.soldemex.af.demo.controller.tubu;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.tubu.Entity_TiBuData;

/**
 * 图库-->图库首页
 */
public class Control_TuBuIndex extends CommController<Entity_TiBuData> {

    public Control_TuBuIndex(CommReqListener<Entity_TiBuData> listener) {
        super(listener);
    }

    /**
     * Takes no arguments because member_id is the only request field.
     */
    public void loadReq() {
        TuBuIndexRequest request = new TuBuIndexRequest();
        request.member_id = AppConfig.getUid();
        load(request);
    }

    @Override
    protected String getReqUrl() {
        return "app/marathon/index";
    }

    public static class TuBuIndexRequest extends BasePostRequest {

        public String member_id;
    }
}
