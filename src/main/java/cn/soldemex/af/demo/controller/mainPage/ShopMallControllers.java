/*
 * Only sets the endpoint path goods/goodsHomePage.do and the Entity_ShopMall result type; requests
 * go through the inherited CommController methods.
 */
package cn.soldemex.af.demo.controller.mainPage;

import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.mainPage.Entity_ShopMall;

public class ShopMallControllers extends CommController<Entity_ShopMall> {

	public ShopMallControllers(CommReqListener<Entity_ShopMall> mListener) {
		super(mListener);
	}

	@Override
	protected String getReqUrl() {
		return "goods/goodsHomePage.do";
	}

}
