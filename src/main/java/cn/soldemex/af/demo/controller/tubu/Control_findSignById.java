/*
 * Fetches the current user's Entity_SignInfo from app/marathon/findSignById. Only the user id is
 * posted, and the result is delivered to the CommController listener.
 */
package cn.soldemex.af.demo.controller.tubu;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.tubu.Entity_SignInfo;

/**
 * 获取个人报名信息
 */
public class Control_findSignById extends CommController<Entity_SignInfo> {

    public Control_findSignById(CommReqListener<Entity_SignInfo> listener) {
        super(listener);
    }

    public void loadReq() {
        TuBuIndexRequest request = new TuBuIndexRequest();
        request.member_id = AppConfig.getUid();
        load(request);
    }

    @Override
    protected String getReqUrl() {
        return "app/marathon/findSignById";
    }

    /**
     * Has the same single member_id field as the request in Control_TuBuIndex, but it is a
     * separate class, so changing one does not change the other.
     */
    public static class TuBuIndexRequest extends BasePostRequest {

        public String member_id;
    }
}
