/*
 * Posts the current user id and a picture id to app/userPicture/getById. The resulting
 * Entity_TuBuPicItem is handed to the CommController listener.
 */
package cn.soldemex.af.demo.controller.tubu;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.tubu.Entity_TuBuPicItem;

/**
 * 查看单个图片及评论
 */
public class Control_TuBuGetById extends CommController<Entity_TuBuPicItem> {

    public Control_TuBuGetById(CommReqListener<Entity_TuBuPicItem> listener) {
        super(listener);
    }

    /**
     * A new request is built on each call, so repeated calls for different ids share no fields.
     */
    public void loadReq(String picture_id) {
        TuBuGetByIdRequest request = new TuBuGetByIdRequest();
        request.member_id = AppConfig.getUid();
        request.picture_id = picture_id;
        load(request);
    }

    @Override
    protected String getReqUrl() {
        return "app/userPicture/getById";
    }

    public static class TuBuGetByIdRequest extends BasePostRequest {

        public String member_id;
        public String picture_id;
    }
}
