/*
 * Sends an invitation for a member to join one team. load packs the member id, team id and team
 * name into an InviteMemberRequest and passes it to the inherited load; getReqUrl gives the
 * endpoint, and responses are typed as Entity_TeamMemberList.
 */
package cn.soldemex.af.demo.controller.runningGroup;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.runningGroup.Entity_TeamMemberList;

/**
 * Description:邀请好友
 */
public class Control_InviteMember extends CommController<Entity_TeamMemberList> {

    public Control_InviteMember(
            CommController.CommReqListener<Entity_TeamMemberList> listener) {
        super(listener);
    }

    /**
     * team_name travels in the same request as the two ids, and none of the three values is
     * checked.
     */
    public void load(String member_id, String team_id, String team_name) {
        InviteMemberRequest request = new InviteMemberRequest();
        request.member_id = member_id;
        request.team_id = team_id;
        request.team_name = team_name;
        load(request);
    }

    @Override
    protected String getReqUrl() {
        return "app/message/inviteMember.do";
    }

    public static class InviteMemberRequest extends BasePostRequest {

        public String member_id;
        public String team_id;
        public String team_name;
    }

}
