/*
 * Sends a praise for one message: loadData wraps msg_id in a JiYuDetailDataRequest and passes it
 * to the inherited load, with getReqUrl giving the endpoint path, and the reply reaches the
 * listener as an untyped Object.
 */
package cn.soldemex.af.demo.controller.mainPage;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;

public class Control_AddJiYuPraise extends CommController<Object> {

    public Control_AddJiYuPraise(CommReqListener<Object> mListener) {
        super(mListener);
    }

    public void loadData(String msg_id) {
        JiYuDetailDataRequest homeReq = new JiYuDetailDataRequest();
        homeReq.msg_id = msg_id;
        load(homeReq);
    }

    @Override
    protected String getReqUrl() {
        return "app/homepage/praiseHongxinMsg.do";
    }

    public static class JiYuDetailDataRequest extends BasePostRequest {
        public String msg_id;
    }

}
