/*
 * Records a praise for one team share. load wraps the share id in a TeamShareRequest and passes it
 * to the inherited load, with getReqUrl supplying the endpoint path; results arrive as
 * Entity_TeamShareZan.
 */
package cn.soldemex.af.demo.controller.runningGroup;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.runningGroup.Entity_TeamShareZan;

/**
 * Description:记录跑团分享点赞
 */
public class Control_TeamShareZan extends CommController<Entity_TeamShareZan> {

    public Control_TeamShareZan(
            CommController.CommReqListener<Entity_TeamShareZan> listener) {
        super(listener);
    }

    /**
     * The same share id can be sent any number of times, because the controller keeps no record of
     * earlier calls.
     */
    public void load(String team_share_id) {
        TeamShareRequest requst = new TeamShareRequest();
        requst.team_share_id = team_share_id;
        load(requst);
    }

    @Override
    protected String getReqUrl() {
        return "app/team/teamSharePraise.do";
    }

    public static class TeamShareRequest extends BasePostRequest {
        public String team_share_id;
    }
}
