/*
 * Builds paged requests for an education list and submits them through the inherited load, to the
 * path from getReqUrl. The page counter lives in this controller. Callers move it with
 * addPageNumOne or setPageNum before each loadByPageNum call.
 */
package cn.soldemex.af.demo.controller.mainPage.jiaoyu;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.mainPage.jiaoYu.Entity_EduList;

public class Control_EducationList extends CommController<Entity_EduList> {
    public Control_EducationList(CommReqListener<Entity_EduList> lis) {
        super(lis);
    }

    protected static final int pageSize = 10;
    /**
     * Starts at 1, and only addPageNumOne or setPageNum change it.
     */
    protected int pageNum = 1;

    public void loadByPageNum(String type) {
        ShopListRequest req = new ShopListRequest();
        req.page = this.pageNum;
        req.showCount = Control_EducationList.getPageSize();
        req.type = type;
        this.load(req);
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
        return "app/education/getEduList.do";
    }

    /**
     * loadByPageNum overwrites page and showCount, so these defaults apply only to requests built
     * elsewhere. type comes from the caller's argument.
     */
    public static class ShopListRequest extends BasePostRequest {
        public String type;
        public int page = 1;
        public int showCount = Control_EducationList.getPageSize();
    }
}
