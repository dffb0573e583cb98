/*
 * Posts the current user id and a picture id to app/userPicture/changeLike. The parsed
 * Entity_LikePic is delivered through the CommController listener.
 */
package cn.soldemex.af.demo.controller.tubu;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.tubu.Entity_LikePic;

/**
 * 喜欢
 */
public class Control_TuBuChangeLike extends CommController<Entity_LikePic> {

    public Control_TuBuChangeLike(CommReqListener<Entity_LikePic> listener) {
        super(listener);
    }

    /**
     * Builds a new request on each call, so one call's fields never carry into the next.
     */
    public void loadReq(String picture_id) {
        TuBuGetByIdRequest request = new TuBuGetByIdRequest();
        request.member_id = AppConfig.getUid();
        request.picture_id = picture_id;
        load(request);
    }

    @Override
    protected String getReqUrl() {
        return "app/userPicture/changeLike";
    }

    public static class TuBuGetByIdRequest extends BasePostRequest {

        public String member_id;
        public String picture_id;
    }
}
