/*
 * Sends a decision on an invitation or application message. loadHandMsg pairs a message id with an
 * operation code and submits the request.
 */
package cn.soldemex.af.demo.controller.message;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.message.Entity_MessageList;

public class Control_MsgHandle extends CommController<Entity_MessageList> {
    /**
     * Codes 1 to 4 are sent as text, and loadHandMsg does not check that operation is one of them.
     */
    public static final int Operation_AcceptInvitation = 1;// 接受邀请
    public static final int Operation_RefuseInvitation = 2;// 拒绝邀请
    public static final int Operation_AcceptApply = 3;// 接受申请
    public static final int Operation_RefuseApply = 4;// 拒绝申请

    public Control_MsgHandle(CommReqListener<Entity_MessageList> lis) {
        super(lis);
    }


    public void loadHandMsg(String message_id, int operation) {
        MsgHandleRequest req = new MsgHandleRequest();
        req.message_id = message_id;
        // Concatenating with an empty string gives the decimal text, so Operation_RefuseApply
        // becomes "4".
        req.operation = "" + operation;
        this.load(req);
    }


    @Override
    protected String getReqUrl() {
        return "app/message/msgHandle.do";
    }


    public static class MsgHandleRequest extends BasePostRequest {
        public String operation;
        public String message_id;

        /**
         * Nothing in this class sets team_id or member_id.
         */
        public String team_id;
        public String member_id;

    }

}
