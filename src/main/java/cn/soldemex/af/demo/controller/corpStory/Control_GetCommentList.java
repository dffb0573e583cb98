/*
 * Fetches one page of praise and reply entries for a company as a CommentsListInfo. Paging state
 * is kept here: callers set or advance pageNum, then call loadByPageNum, which sends the current
 * page with a fixed size of ten.
 */
package cn.soldemex.af.demo.controller.corpStory;

import android.text.TextUtils;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.corpStory.CommentsListInfo;

/** 获取公司评论点赞列表
 *
 */
public class Control_GetCommentList extends CommController<CommentsListInfo> {
    protected static final int pageSize = 10;
    protected int pageNum = 1;


    public Control_GetCommentList(CommReqListener<CommentsListInfo> listener) {
        super(listener);
    }


    public void loadByPageNum(String companyId) {
        // A null or empty companyId sends nothing, and no listener callback follows, so a caller
        // waiting on a result gets none.
        if (!(TextUtils.isEmpty(companyId))) {
            CommentListRequest m = new CommentListRequest();
            m.page = pageNum;
            m.showCount = pageSize;
            m.company_id = companyId;
            load(m);
        }
    }

    public int getPageNum() {
        return pageNum;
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
        return "app/praise_replay/getPraiseAndReplay.do";
    }


    public static class CommentListRequest extends BasePostRequest {
        public int page = 1;
        public int showCount = 10;
        public String company_id;//社团编号 必传

    }


}
