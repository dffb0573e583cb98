/*
 * Records a praise for a team member. load fills a TeamMemberPraiseRequest with the member id and
 * the team id and passes it to the inherited load; getReqUrl gives the endpoint, and the response
 * is typed as Entity_TeamMemberPraise.
 */
package cn.soldemex.af.demo.controller.runningGroup;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.runningGroup.Entity_TeamMemberPraise;

/**
 * Description:记录成员点赞
 */
public class Control_TeamMemberPraise extends CommController<Entity_TeamMemberPraise> {

    public Control_TeamMemberPraise(CommController.CommReqListener<Entity_TeamMemberPraise>
            listener) {
        super(listener);
    }

    /**
     * Each call builds a fresh request and keeps no state between calls, so calling it again sends
     * the request again.
     */
    public void load(String member_id, String team_id) {
        TeamMemberPraiseRequest requst = new TeamMemberPraiseRequest();
        requst.member_id = member_id;
        requst.team_id = team_id;
        load(requst);
    }

    @Override
    protected String getReqUrl() {
        return "app/team/teamMemberPraise.do";
    }

    public static class TeamMemberPraiseRequest extends BasePostRequest {
        public String member_id;
        public String team_id;

    }
}
