/*
 * Pages through the shares posted in one team, filtered by a numeric share type. pageNum lives on
 * the controller, and addPageNumOne and setPageNum move it. loadByPageNum builds a
 * TeamShareListRequest from the page, the fixed size of 10, the type and the team id before
 * calling the inherited load.
 */
package cn.soldemex.af.demo.controller.runningGroup;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.runningGroup.Entity_TeamShareList;

/**
 * Description:跑团分享列表
 */
public class Control_GetTeamShareList
        extends CommController<Entity_TeamShareList> {

    public Control_GetTeamShareList(
            CommReqListener<Entity_TeamShareList> listener) {
        super(listener);
    }

    protected static final int pageSize = 10;
    protected int pageNum = 1;

    public void loadByPageNum(String team_id, int type) {
        TeamShareListRequest requst = new TeamShareListRequest();
        requst.page = pageNum;
        requst.showCount = pageSize;
        // The int type is turned into its decimal string because share_type is a String field, so
        // 2 becomes "2".
        requst.share_type = type + "";
        requst.team_id = team_id;
        load(requst);
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * Any int is accepted, including zero or negative values; setting 1 restarts from the first
     * page.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }


    /**
     * Has no page limit or overflow guard, so the caller decides when to stop advancing.
     */
    public void addPageNumOne() {
        pageNum++;
    }

    public static int getPageSize() {
        return pageSize;
    }

    @Override
    protected String getReqUrl() {
        return "app/team/getTeamShare.do";
    }

    public static class TeamShareListRequest extends BasePostRequest {

        public int page = 1;
        public int showCount = 10;

        public String team_id;
        public String share_type;
    }

}
