/*
 * Loads one page of the marathon picture list from app/marathon/picList, and keeps the paging
 * state in pageNum between calls. A caller sets or advances pageNum first. loadByPageNum then
 * copies pageNum, the user id, the fixed page size and the sort type into a TuBuPicListRequest and
 * passes it to CommController.load.
 */
package cn.soldemex.af.demo.controller.tubu;

import android.text.TextUtils;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.tubu.Entity_TuBuPicList;

public class Control_GetMarathonList extends CommController<Entity_TuBuPicList> {
    /**
     * Sent as request.page. It starts at 1 and changes only through setPageNum or addPageNumOne;
     * loading never changes it.
     */
    protected int pageNum = 1;
    protected static final int pageSize = 10;

    public Control_GetMarathonList(CommReqListener<Entity_TuBuPicList> listener) {
        super(listener);
    }

    /**
     * type is sent as sort. time is set only when it is non-empty, so a null or empty argument
     * leaves request.time null.
     */
    public void loadByPageNum(int type ,String time){
        TuBuPicListRequest request = new TuBuPicListRequest();
        request.page = pageNum;
        request.member_id = AppConfig.getUid();
        request.row = pageSize;
        request.sort = type;
        if(!TextUtils.isEmpty(time))
            request.time =time;
        load(request);
    }

    @Override
    protected String getReqUrl() {
        return "app/marathon/picList";
    }

    public int getPageNum() {
        return pageNum;
    }
    public void setPageNum(int mPageNum) {
        this.pageNum = mPageNum;
    }

    /**
     * Call this after a page has been used, so the next loadByPageNum asks for the next page; for
     * example, page 1 becomes page 2.
     */
    public void addPageNumOne(){
        this.pageNum +=1;
    }

    public static int getPageSize() {
        return pageSize;
    }

    public static class TuBuPicListRequest extends BasePostRequest {

        public String member_id;
        public int page = 1;
        public int row = 10;
        public int sort = 1;
        public String time;
    }

}
