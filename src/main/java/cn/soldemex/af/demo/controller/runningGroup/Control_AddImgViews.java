/*
 * Records one view of a team share. load wraps the given share id in an AddImgViewsRequest and
 * passes it to the inherited load, while getReqUrl supplies the relative endpoint path; responses
 * are typed as Entity_TeanShareViews.
 */
package cn.soldemex.af.demo.controller.runningGroup;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.runningGroup.Entity_TeanShareViews;

/**
 * Description:增加跑团分享浏览量
 */
public class Control_AddImgViews extends CommController<Entity_TeanShareViews> {

    public Control_AddImgViews(CommReqListener<Entity_TeanShareViews>
            listener) {
        super(listener);
    }

    /**
     * team_share_id is not checked, so a null or empty id goes into the request as it is.
     */
    public void load(String team_share_id) {
        AddImgViewsRequest requst = new AddImgViewsRequest();
        requst.team_share_id = team_share_id;
        load(requst);
    }

    @Override
    protected String getReqUrl() {
        return "app/team/addTeamShareViews.do";
    }

    public static class AddImgViewsRequest extends BasePostRequest {
        public String team_share_id;
    }

}
