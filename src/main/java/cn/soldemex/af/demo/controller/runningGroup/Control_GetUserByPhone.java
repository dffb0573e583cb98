/*
 * Searches for users by phone number for a given team. load fills a SearchRequest with the phone
 * and team id and passes it to the inherited load of CommListController, so results are delivered
 * through a CommListReqListener of Entity_SearchResult instead of the CommReqListener the other
 * controllers take.
 */
package cn.soldemex.af.demo.controller.runningGroup;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommListController;
import cn.soldemex.af.demo.entity.runningGroup.Entity_SearchResult;

/**
 * Description:根据手机号码搜索用户
 */
public class Control_GetUserByPhone
        extends CommListController<Entity_SearchResult> {

    public Control_GetUserByPhone(
            CommListReqListener<Entity_SearchResult> listener) {
        super(listener);
    }

    /**
     * Neither phone nor team_id is validated before the request is built.
     */
    public void load(String phone, String team_id) {
        SearchRequest request = new SearchRequest();
        request.phone = phone;
        request.team_id = team_id;
        load(request);
    }

    @Override
    protected String getReqUrl() {
        return "app/message/getUserByPhone.do";
    }

    public static class SearchRequest extends BasePostRequest {
        public String phone;
        public String team_id;
    }
}
