/*
 * Builds paged goods-list POST requests and passes them to the inherited load, whose result
 * reaches the listener as one Entity_Goods. The page cursor lives here: callers read or set
 * pageNum, call addPageNumOne before asking for the next page, and each load sends the current
 * page with a fixed size of ten.
 */
package cn.soldemex.af.demo.controller.Goods;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.mainPage.Entity_Goods;

public class Control_GetGoodsList extends CommController<Entity_Goods> {
    protected static final int pageSize = 10;
    protected int pageNum = 1;


    public Control_GetGoodsList(CommReqListener<Entity_Goods> listener) {
        super(listener);
    }


    /**
     * Keyword search: only keyWords is filled, and type stays null in this request.
     */
    public void loadByPageNum(String keyWords) {
        GoodsListRequest m = new GoodsListRequest();
        m.page = pageNum;
        m.showCount = pageSize;
        m.keyWords = keyWords;
        load(m);
    }


    /**
     * Type filter: only type is filled, and keyWords stays null, so one request carries a keyword
     * or a type but never both.
     */
    public void loadByPageNumType(String type) {
        GoodsListRequest m = new GoodsListRequest();
        m.page = pageNum;
        m.showCount = pageSize;
        m.type = type;
        load(m);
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
        return "goods/list.do";
    }


    public static class GoodsListRequest extends BasePostRequest {
        public int page = 1;
        public int showCount = 10;
        public String keyWords;
        public String type;

    }


}
