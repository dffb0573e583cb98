/*
 * Sends a friend request for one user id as a POST to a fixed endpoint, with the response bound to
 * Object.
 */
package cn.soldemex.af.demo.controller.card;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;

public class Control_ApplyFriend extends CommController<Object> {

    public Control_ApplyFriend(CommReqListener<Object> listener) {
        super(listener);
    }
    /**成员申请加好友
     * @param  userId
     */
    public void load(String userId) {
        // load(String) overloads the inherited load; passing a request object instead still
        // reaches the base method that starts the task.
        ApplyFRequest m=new ApplyFRequest();
        m.user_id=userId;
        load(m);
    }

    @Override
    protected String getReqUrl() {
        return "app/businesscard/applyFriend.do";
    }


    public static class ApplyFRequest extends BasePostRequest {
        public String user_id;



    }
}
