/*
 * Requests the message list one page at a time, ten messages per page. The page counter lives in
 * this controller: loadByPageNum copies it into a new request, and callers move it with
 * addPageNumOne or setPageNum between calls. After submitting the request, it writes the request's
 * created value to the debug log.
 */
package cn.soldemex.af.demo.controller.message;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.message.Entity_MessageList;
import cn.soldemex.af.demo.util.MLog;

public class Control_GetMessageList extends CommController<Entity_MessageList> {
    public Control_GetMessageList(CommReqListener<Entity_MessageList> lis) {
        super(lis);
    }

    protected static final int pageSize = 10;
    protected int pageNum = 1;

    public void loadByPageNum() {
        TeamListRequest req = new TeamListRequest();
        req.page = this.pageNum;
        req.showCount = Control_GetMessageList.getPageSize();
        this.load(req);


        // created is not set in this class; it is inherited from BasePostRequest.
        MLog.d("aaaaa", "create==" + req.created);
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void addPageNumOne() {
        pageNum++;
    }

    public static int getPageSize() {
        return pageSize;
    }

    @Override
    protected String getReqUrl() {
        return "app/message/getMessageList.do";
    }


    public static class TeamListRequest extends BasePostRequest {
        public int page = 1;
        public int showCount = Control_GetMessageList.getPageSize();
    }

}
