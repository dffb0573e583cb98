/*
 * Refreshes the unread-message status. updateStatus issues a Control_GetUnreadMessage request with
 * this object as its listener. A non-null Integer reply is then posted on the default EventBus as
 * an UpdateMsgStatus event.
 */
package cn.soldemex.af.demo.controller.message;

import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.volley.RestError;

import org.greenrobot.eventbus.EventBus;

public class UpdateMsgStatusUtil implements CommController.CommReqListener<Integer> {

    protected  Control_GetUnreadMessage controlGetUnreadMessage;


    public static UpdateMsgStatusUtil createObj()
    {
        return new UpdateMsgStatusUtil();
    }

    public  void updateStatus()
    {
        getStatus();
    }

    /**
     * Creates the controller on first use and reuses it on later calls.
     */
    private  void getStatus() {
        if (this.controlGetUnreadMessage == null) {
            this.controlGetUnreadMessage = new Control_GetUnreadMessage(this);
        }
        this.controlGetUnreadMessage.loadMsgStatus();
    }

    @Override
    public void onReqSuccess(int requestCode, Integer headerInt) {
        if (headerInt != null) {
            EventBus.getDefault().post(new Event_Update(Event_Update.UpdateMsgStatus, headerInt)/*新消息*/);
        }
    }

    /**
     * A failure posts no event.
     */
    @Override
    public void onReqFailure(int requestCode, RestError error) {

    }
}
