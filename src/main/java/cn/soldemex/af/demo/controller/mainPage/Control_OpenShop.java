/*
 * Submits a shop application to apply_store.do with a request that adds no fields to
 * BasePostRequest; the reply reaches the listener as an untyped Object.
 */
package cn.soldemex.af.demo.controller.mainPage;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;

// 申请开通商铺
public class Control_OpenShop extends CommController<Object> {

	public Control_OpenShop(CommReqListener<Object> mListener) {
		super(mListener);
	}

	public void loadData() {
		ApplyShopRequest req = new ApplyShopRequest();
		load(req);
	}

	@Override
	protected String getReqUrl() {
		return "app/member/apply_store.do";
	}

	public static class ApplyShopRequest extends BasePostRequest {
	}
	
	
}
