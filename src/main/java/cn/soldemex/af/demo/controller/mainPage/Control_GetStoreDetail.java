/*
 * Fetches the details of one store: loadData puts store_id into a ShopDetailRequest and hands it
 * to the inherited load, with getReqUrl giving the endpoint path and the reply typed as
 * Entity_ShopDetail.
 */
package cn.soldemex.af.demo.controller.mainPage;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.mainPage.shop.Entity_ShopDetail;

public class Control_GetStoreDetail extends
		CommController<Entity_ShopDetail> {

	public Control_GetStoreDetail(CommReqListener<Entity_ShopDetail> mListener) {
		super(mListener);
	}

	public void loadData(String store_id) {
		ShopDetailRequest req = new ShopDetailRequest();
		req.store_id = store_id;
		load(req);
	}

	@Override
	protected String getReqUrl() {
		return "app/store/getStoreDetail.do";
	}

	public static class ShopDetailRequest extends
			BasePostRequest {
		public String store_id;
	}

}
