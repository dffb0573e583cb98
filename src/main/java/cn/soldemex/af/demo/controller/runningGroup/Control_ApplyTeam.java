/*
 * Sends a request for a member to join a team. load fills an ApplyTeamRequest with both ids,
 * passes it to the inherited load and then writes a debug log; getReqUrl names the endpoint, and
 * results arrive as Entity_JoinGroup.
 */
package cn.soldemex.af.demo.controller.runningGroup;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.runningGroup.Entity_JoinGroup;
import cn.soldemex.af.demo.util.MLog;

/**
 * Description:申请加入跑团
 */
public class Control_ApplyTeam extends CommController<Entity_JoinGroup> {

    public Control_ApplyTeam(CommReqListener<Entity_JoinGroup>
            listener) {
        super(listener);
    }

    public void load(String member_id, String team_id) {
        ApplyTeamRequest requst = new ApplyTeamRequest();
        requst.member_id = member_id;
        requst.team_id = team_id;
        load(requst);
        // The log is written after load has been called and has the form member_id@team_id, so ids
        // 7 and 12 give 7@12.
        MLog.d("aaaaa", "申请===" + member_id + "@" + team_id);
    }

    @Override
    protected String getReqUrl() {
        return "app/message/applyTeam.do";
    }

    public static class ApplyTeamRequest extends BasePostRequest {
        public String member_id;
        public String team_id;
    }

}
