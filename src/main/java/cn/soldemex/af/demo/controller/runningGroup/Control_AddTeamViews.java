/*
 * Records one view of a team. load puts the team id into an AddTeamViewsRequest and hands it to
 * the inherited load, and getReqUrl gives the relative endpoint path; responses are typed as
 * Entity_AddViewsResult.
 */
package cn.soldemex.af.demo.controller.runningGroup;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.runningGroup.Entity_AddViewsResult;

/**
 * Description:增加跑团浏览量
 */
public class Control_AddTeamViews extends CommController<Entity_AddViewsResult> {

    public Control_AddTeamViews(CommController.CommReqListener<Entity_AddViewsResult>
            listener) {
        super(listener);
    }

    /**
     * team_id is sent unchecked, so null or empty values reach the request unchanged.
     */
    public void load(String team_id) {
        AddTeamViewsRequest requst = new AddTeamViewsRequest();
        requst.team_id = team_id;
        load(requst);
    }

    @Override
    protected String getReqUrl() {
        return "app/team/addTeamViews.do";
    }

    public static class AddTeamViewsRequest extends BasePostRequest {
        public String team_id;
    }

}
