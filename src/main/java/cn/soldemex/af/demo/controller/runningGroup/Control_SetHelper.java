/*
 * Assigns a helper to a team. load puts the team id and the helper value into a SetHelperRequest
 * and passes it to the inherited load; getReqUrl names the endpoint, and the response uses the
 * same Entity_CreateTeam type as Control_SaveTeam.
 */
package cn.soldemex.af.demo.controller.runningGroup;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.runningGroup.Entity_CreateTeam;

/**
 * Description:设置小助手
 */
public class Control_SetHelper extends CommController<Entity_CreateTeam> {

    public Control_SetHelper(CommController.CommReqListener<Entity_CreateTeam>
            listener) {
        super(listener);
    }

    /**
     * The argument order is team_id first, then helper, and both are sent unchecked.
     */
    public void load(String team_id, String helper) {
        SetHelperRequest requst = new SetHelperRequest();
        requst.team_id = team_id;
        requst.helper = helper;
        load(requst);
    }

    @Override
    protected String getReqUrl() {
        return "app/team/setHelper.do";
    }

    public static class SetHelperRequest extends BasePostRequest {
        public String team_id;
        public String helper;
    }

}
