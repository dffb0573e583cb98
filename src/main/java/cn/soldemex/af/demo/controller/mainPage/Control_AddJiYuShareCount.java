/*
 * Posts a message's msg_id to addMsgShareCount.do: loadData wraps it in an EduDetailDataRequest
 * and passes it to the inherited load, and the reply reaches the listener as an untyped Object.
 */
package cn.soldemex.af.demo.controller.mainPage;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;

public class Control_AddJiYuShareCount extends CommController<Object> {

    public Control_AddJiYuShareCount(CommReqListener<Object> mListener) {
        super(mListener);
    }

    public void loadData(String msg_id) {
        EduDetailDataRequest homeReq = new EduDetailDataRequest();
        homeReq.msg_id = msg_id;
        load(homeReq);
    }

    @Override
    protected String getReqUrl() {
        return "app/homepage/addMsgShareCount.do";
    }

    public static class EduDetailDataRequest extends BasePostRequest {
        public String msg_id;
    }

}
