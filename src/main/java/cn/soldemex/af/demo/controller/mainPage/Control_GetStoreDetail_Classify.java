/*
 * Fetches the list of goods types for one store: loadData puts store_id into a
 * ShopDetailClassifyRequest and passes it to the inherited load. The reply is typed as
 * Entity_ShopDetail_Classify, and store_id is sent without any check for null or empty.
 */
package cn.soldemex.af.demo.controller.mainPage;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.mainPage.shop.Entity_ShopDetail_Classify;

public class Control_GetStoreDetail_Classify extends
		CommController<Entity_ShopDetail_Classify> {

	public Control_GetStoreDetail_Classify(
			CommReqListener<Entity_ShopDetail_Classify> mListener) {
		super(mListener);
	}

	public void loadData(String store_id) {
		ShopDetailClassifyRequest req = new ShopDetailClassifyRequest();
		req.store_id = store_id;
		load(req);
	}

	@Override
	protected String getReqUrl() {
		return "app/store/getGoodsTypeList.do";
	}

	public static class ShopDetailClassifyRequest extends
			BasePostRequest {
		public String store_id;
	}

}
