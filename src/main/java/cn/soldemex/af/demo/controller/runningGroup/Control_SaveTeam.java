/*
 * Creates a new team from a logo value, a name and a spirit text. load copies them into a
 * SaveTeamRequest and passes it to the inherited load; getReqUrl gives the endpoint, and the
 * created team comes back as Entity_CreateTeam.
 */
package cn.soldemex.af.demo.controller.runningGroup;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.runningGroup.Entity_CreateTeam;

/**
 * Description:新建跑团
 */
public class Control_SaveTeam extends CommController<Entity_CreateTeam> {

    public Control_SaveTeam(CommController.CommReqListener<Entity_CreateTeam>
            listener) {
        super(listener);
    }

    public void load(String team_logo, String team_name, String team_spirit) {
        SaveTeamRequest requst = new SaveTeamRequest();
        requst.team_logo = team_logo;
        requst.team_name = team_name;
        requst.team_spirit = team_spirit;
        load(requst);
    }

    @Override
    protected String getReqUrl() {
        return "app/team/saveTeam.do";
    }

    /**
     * Carries no team_id, unlike the nested class of the same name in Control_EditTeam. The three
     * strings are sent exactly as given.
     */
    public static class SaveTeamRequest extends BasePostRequest {
        public String team_logo;
        public String team_name;
        public String team_spirit;
    }

}
