/*
 * Updates an existing team's logo, name, spirit text and id through one request. load copies the
 * four arguments into a SaveTeamRequest and passes it to the inherited load; getReqUrl gives the
 * endpoint, and the response type is left as Object.
 */
package cn.soldemex.af.demo.controller.runningGroup;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;

/**
 * Description:编辑跑团
 */
public class Control_EditTeam extends CommController<Object> {

    public Control_EditTeam(CommController.CommReqListener<Object> listener) {
        super(listener);
    }

    /**
     * The argument order is logo, name, spirit, then id, and each value is copied unchecked into
     * the field of the same name.
     */
    public void load(String team_logo, String team_name, String team_spirit,
            String team_id) {
        SaveTeamRequest requst = new SaveTeamRequest();
        requst.team_logo = team_logo;
        requst.team_name = team_name;
        requst.team_spirit = team_spirit;
        requst.team_id = team_id;
        load(requst);
    }

    @Override
    protected String getReqUrl() {
        return "app/team/updateTeamInfo.do";
    }

    /**
     * Shares its simple name with the nested request in Control_SaveTeam, but it is a separate
     * type that also carries team_id.
     */
    public static class SaveTeamRequest extends BasePostRequest {
        public String team_logo;
        public String team_name;
        public String team_spirit;
        public String team_id;
    }
}
