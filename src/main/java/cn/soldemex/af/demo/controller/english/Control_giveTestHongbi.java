/*
 * Sends only the member id, in a GiveTestHongbiRequest, through the inherited load. The result is
 * typed as ShareInfo, the same type Control_GetHomeShare uses.
 */
package cn.soldemex.af.demo.controller.english;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.home.ShareInfo;

public class Control_giveTestHongbi  extends CommController<ShareInfo> {

	public Control_giveTestHongbi(CommController.CommReqListener<ShareInfo> l) {
		super(l);
	}

	public void loadData(String member_id) {
		GiveTestHongbiRequest req = new GiveTestHongbiRequest();
		req.member_id = member_id;
		load(req);
	}

	@Override
	protected String getReqUrl() {
		return "app/myvocabulary/give_test_hongbi";
	}

	public static class GiveTestHongbiRequest extends BasePostRequest {
		public String member_id;
	}
}
