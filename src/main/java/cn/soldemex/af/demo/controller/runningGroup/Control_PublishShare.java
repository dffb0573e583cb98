/*
 * Publishes a share in a team. load copies the image value, the team id and the content into a
 * PubShareRequest and passes it to the inherited load, with getReqUrl supplying the endpoint;
 * responses are typed as Entity_PublishShare.
 */
package cn.soldemex.af.demo.controller.runningGroup;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.runningGroup.Entity_PublishShare;

/**
 * Description:发布跑团分享
 */
public class Control_PublishShare extends CommController<Entity_PublishShare> {

    public Control_PublishShare(CommReqListener<Entity_PublishShare>
            listener) {
        super(listener);
    }

    /**
     * Only three of the request's four fields are set here, so city keeps its default of null.
     */
    public void load(String share_image, String team_id, String content) {
        PubShareRequest requst = new PubShareRequest();
        requst.share_image = share_image;
        requst.team_id = team_id;
        requst.content = content;
        load(requst);
    }

    @Override
    protected String getReqUrl() {
        return "app/team/pubShare.do";
    }

    public static class PubShareRequest extends BasePostRequest {
        public String share_image;
        public String team_id;
        public String content;
        public String city;
    }

}
