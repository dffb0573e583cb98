/*
 * Fetches one page of friend-application messages, returned as a single Entity_ApplyFList. The
 * caller drives paging: it sets or advances pageNum with setPageNum or addPageNumOne, then calls
 * loadByPageNum, which sends the current page with a fixed size of ten.
 */
package cn.soldemex.af.demo.controller.card;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.card.Entity_ApplyFList;

public class Control_GetApplyFriendMsgList extends CommController<Entity_ApplyFList> {

    protected static final int pageSize = 10;
    protected int pageNum = 1;


    public Control_GetApplyFriendMsgList(CommReqListener<Entity_ApplyFList> listener) {
        super(listener);
    }

    /**
     * 获得当前页面的数据 (从而发起请求)   加好友最后信息
     */
    public void loadByPageNum() {
        TeamListRequest m = new TeamListRequest();
        m.page = pageNum;
        m.showCount = pageSize;
        load(m);
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void addPageNumOne() {
        this.pageNum++;
    }

    public static int getPageSize() {
        return pageSize;
    }


    @Override
    protected String getReqUrl() {
        return "app/businesscard/getFriendApplyList.do";
    }


    /**
     * loadByPageNum overwrites the defaults of page 1 and size 10 on every request.
     */
    public static class TeamListRequest extends BasePostRequest {
        public int page = 1;
        public int showCount = 10;


    }


}
