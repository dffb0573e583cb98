/*
 * Fetches a page of stores matching a name, keeping the page number in the controller between
 * calls with a fixed size of 10. loadByPageNum reads pageNum but does not advance it, so callers
 * step it with addPageNumOne or reset it with setPageNum.
 */
package cn.soldemex.af.demo.controller.mainPage;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.mainPage.shop.Entity_ShopList;

public class Control_ShopList extends
		CommController<Entity_ShopList> {

	protected static final int pageSize = 10;
	protected int pageNum = 1;

	public Control_ShopList(CommReqListener<Entity_ShopList> mListener) {
		super(mListener);
	}

	public void loadByPageNum(String store_name) {
		ShopListRequest req = new ShopListRequest();
		req.page = pageNum;
		req.showCount = pageSize;
		req.store_name = store_name;
		load(req);
	}

	public int getPageNum() {
		return pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public void addPageNumOne() {
		this.pageNum = this.pageNum + 1;
	}

	public static int getPageSize() {
		return pageSize;
	}

	@Override
	protected String getReqUrl() {
		return "app/store/getStoreList.do";
	}

	public static class ShopListRequest extends BasePostRequest {
		public int page = 1;
		public int showCount = pageSize;
		public String store_name;
		/**
		 * Never set by this controller, so it stays null in every request built here.
		 */
		public String is_hot;
	}

}
