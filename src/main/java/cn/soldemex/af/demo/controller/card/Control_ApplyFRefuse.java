/*
 * Sends a refuse action for one application to a fixed POST endpoint, carrying its apply_id. The
 * result type is Object, so listeners mainly learn whether the call succeeded or failed.
 */
package cn.soldemex.af.demo.controller.card;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;

public class Control_ApplyFRefuse extends CommController<Object> {


    public Control_ApplyFRefuse(CommReqListener<Object> listener) {
        super(listener);
    }

    /**
     * 处理信息，拒绝功能
     *
     * @param applyId
     */
    public void loadHandMsg(String applyId) {
        // applyId is not checked here, and each call starts a new request.
        MsgHandleRequest m = new MsgHandleRequest();
        m.apply_id = applyId;
        load(m);
    }

    @Override
    protected String getReqUrl() {
        return "app/businesscard/refuseApply.do";
    }

    public static class MsgHandleRequest extends BasePostRequest {
        public String apply_id;
    }
}
