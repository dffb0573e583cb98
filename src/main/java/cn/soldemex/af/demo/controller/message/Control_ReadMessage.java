/*
 * Posts a single message id to the read-message path. The result type is Entity_ReadMsg.
 */
package cn.soldemex.af.demo.controller.message;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.message.Entity_ReadMsg;

public class Control_ReadMessage extends CommController<Entity_ReadMsg> {

    public Control_ReadMessage(CommReqListener<Entity_ReadMsg> lis) {
        super(lis);
    }

    /**
     * msgId is copied into message_id without a null or empty check.
     */
    public void loadHandMsg(String msgId) {
        ReadMessageRequest req = new ReadMessageRequest();
        req.message_id = msgId;
        this.load(req);
    }

    @Override
    protected String getReqUrl() {
        return "app/message/readMessage.do";
    }

    public static class ReadMessageRequest extends BasePostRequest {
        public String message_id;
    }

}
