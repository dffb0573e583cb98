/*
 * Fetches one page of a store's goods of one type. The controller keeps pageNum between calls and
 * sends it with a fixed page size of 10. loadByPageNum never changes pageNum, so paging forward
 * needs addPageNumOne before the next load.
 */
package cn.soldemex.af.demo.controller.mainPage;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.mainPage.shop.Entity_ShopClassifyGoodsList;

public class Control_GetStoreDetail_Goods extends
		CommController<Entity_ShopClassifyGoodsList> {

	protected static final int pageSize = 10;
	protected int pageNum = 1;

	public Control_GetStoreDetail_Goods(
			CommReqListener<Entity_ShopClassifyGoodsList> mListener) {
		super(mListener);
	}

	/**
	 * Starting from 1, after two addPageNumOne calls the request carries page 3 and showCount 10;
	 * setPageNum(1) goes back to the first page.
	 */
	public void loadByPageNum(String store_id,String type_id) {
		ShopDetailGoodsRequest req = new ShopDetailGoodsRequest();
		req.page = pageNum;
		req.showCount = pageSize;
		req.store_id = store_id;
		req.type_id = type_id;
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
		return "app/store/getGoodsByType.do";
	}

	public static class ShopDetailGoodsRequest extends
			BasePostRequest {
		public int page = 1;
		public int showCount = pageSize;
		public String store_id;
		public String type_id;
		public String goods_name;
	}

}
