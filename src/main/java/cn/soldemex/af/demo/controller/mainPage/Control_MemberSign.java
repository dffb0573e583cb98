/*
 * Posts a member sign request to memberSign.do and delivers the reply as an Entity_MemberSign. The
 * request class declares no fields, so loadData takes no arguments and needs no state.
 */
package cn.soldemex.af.demo.controller.mainPage;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.mainPage.main.Entity_MemberSign;

public class Control_MemberSign extends CommController<Entity_MemberSign> {

	public Control_MemberSign(CommReqListener<Entity_MemberSign> mListener) {
		super(mListener);
	}

	public void loadData() {
		MemberSignRequest req = new MemberSignRequest();
		load(req);
	}

	@Override
	protected String getReqUrl() {
		return "app/memberSign/memberSign.do";
	}

	public static class MemberSignRequest extends BasePostRequest{
		
	}
	
}
