/*
 * Lets subclass activities report that an item, given by id and url, was accessed or shared, and
 * passes activity results on to the UMeng share SDK. Each report goes through its own controller,
 * which is built on first use and then reused. Both controllers are wired to listeners whose
 * callbacks are empty, so replies are not acted on.
 */
package cn.soldemex.af.demo.activity.home;

import android.content.Intent;

import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.record.Control_AddAccessRecord;
import cn.soldemex.af.demo.controller.record.Control_AddShareRecord;
import cn.soldemex.af.volley.RestError;

import com.umeng.socialize.UMShareAPI;

public abstract class Activity_BaseRecordReq extends BaseActivity {

    protected Control_AddAccessRecord controlAddAccessRecord;
    protected Control_AddShareRecord controlAddShareRecord;

    /**
     * The controller is created on the first call and kept for later calls; the argument is the
     * listener field further down, not this method.
     */
    protected void addAccessRecord(String id, String url) {
        if (controlAddAccessRecord == null) {
            controlAddAccessRecord = new Control_AddAccessRecord(addAccessRecord);
        }
        controlAddAccessRecord.loadData(id, url);
    }

    protected void addShareRecord(String id, String url) {
        if (controlAddShareRecord == null) {
            controlAddShareRecord = new Control_AddShareRecord(addShareRecord);
        }
        controlAddShareRecord.loadData(id, url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK receives every result after the base class has handled it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    private CommController.CommReqListener addAccessRecord = new CommController.CommReqListener() {
        @Override
        public void onReqSuccess(int reqType, Object data) {

        }

        @Override
        public void onReqFailure(int reqType, RestError data) {

        }
    };
    private CommController.CommReqListener addShareRecord = new CommController.CommReqListener() {
        @Override
        public void onReqSuccess(int reqType, Object data) {

        }

        @Override
        public void onReqFailure(int reqType, RestError data) {

        }
    };
}
