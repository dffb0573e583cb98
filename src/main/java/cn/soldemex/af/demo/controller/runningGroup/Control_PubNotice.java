/*
 * Publishes a notice text for a team. load fills a PubNoticeRequest with the notice and the team
 * id, hands it to the inherited load and then writes a debug log; getReqUrl names the endpoint,
 * and the result type is Entity_PublishNotice.
 */
package cn.soldemex.af.demo.controller.runningGroup;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.runningGroup.Entity_PublishNotice;
import cn.soldemex.af.demo.util.MLog;

/**
 * Description:发布公告
 */
public class Control_PubNotice extends CommController<Entity_PublishNotice> {

    public Control_PubNotice(CommReqListener<Entity_PublishNotice>
            listener) {
        super(listener);
    }

    public void load(String team_notice, String team_id) {
        PubNoticeRequest request = new PubNoticeRequest();
        request.team_notice = team_notice;
        request.team_id = team_id;
        load(request);
        // The log runs after load returns and joins the notice and the id with "@", so notice "Run
        // at 7" and id 5 log "Run at 7@5".
        MLog.d("aaaaa", "发布公告===" + team_notice + "@" + team_id);
    }

    @Override
    protected String getReqUrl() {
        return "app/team/pubNotice.do";
    }

    public static class PubNoticeRequest extends BasePostRequest {
        public String team_notice;
        public String team_id;
    }

}
