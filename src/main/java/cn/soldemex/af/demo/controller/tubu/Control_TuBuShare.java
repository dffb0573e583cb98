/*
 * Reports a share of one picture to app/userPicture/addShare by posting the current user id and
 * the picture id. The result type is Object, so this class reads no entity fields from the reply.
 */
package cn.soldemex.af.demo.controller.tubu;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;

/**
 * 分享给朋友后调用
 */
public class Control_TuBuShare extends CommController<Object> {

    public Control_TuBuShare(CommReqListener<Object> listener) {
        super(listener);
    }

    /**
     * Builds a new request on each call, with the user id taken at call time.
     */
    public void loadReq(String picture_id) {
        TuBuGetByIdRequest request = new TuBuGetByIdRequest();
        request.member_id = AppConfig.getUid();
        request.picture_id = picture_id;
        load(request);
    }

    @Override
    protected String getReqUrl() {
        return "app/userPicture/addShare";
    }

    public static class TuBuGetByIdRequest extends BasePostRequest {

        public String member_id;
        public String picture_id;

    }
}
