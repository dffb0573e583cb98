/*
 * Asks for the unread-message status with an empty request, and the result type is Integer.
 * UpdateMsgStatusUtil uses this controller and posts that Integer as an event.
 */
package cn.soldemex.af.demo.controller.message;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;

/**
 * @title 获取消息状态
 */
public class Control_GetUnreadMessage extends CommController<Integer> {

    public Control_GetUnreadMessage(CommReqListener<Integer> lis) {
        super(lis);
    }

    public void loadMsgStatus() {
        GetUnreadRequest req = new GetUnreadRequest();
        this.load(req);

    }


    @Override
    protected String getReqUrl() {
        return "app/message/getUnreadMessage.do";
    }


    /**
     * Has no fields of its own, only those of BasePostRequest.
     */
    public static class GetUnreadRequest extends BasePostRequest {
    }

}
