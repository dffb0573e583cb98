/*
 * Loads the home data from goods/list_2.do as an Entity_HomeAllData. The request object has no
 * fields beyond those of BasePostRequest, and the call goes through the inherited load.
 */
package cn.soldemex.af.demo.controller.mainPage;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.mainPage.homeShop.Entity_HomeAllData;

public class Control_HomeData extends
		CommController<Entity_HomeAllData> {

	public Control_HomeData(CommReqListener<Entity_HomeAllData> mListener) {
		super(mListener);
	}

	public void loadData() {
		AllHomeDataRequest req = new AllHomeDataRequest();
		load(req);
	}

	@Override
	protected String getReqUrl() {
		return "goods/list_2.do";
	}

	public static class AllHomeDataRequest extends BasePostRequest {

	}

}
