/*
 * Fetches share data for a member: loadData puts the member id in the GiveHongCoinRequest declared
 * here and passes it to the inherited load, with the result typed as ShareInfo.
 */
package cn.soldemex.af.demo.controller.english;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.home.ShareInfo;

public class Control_GetHomeShare  extends CommController<ShareInfo> {

	public Control_GetHomeShare(CommController.CommReqListener<ShareInfo> l) {
		super(l);
	}

	public void loadData(String member_id) {
		GiveHongCoinRequest req = new GiveHongCoinRequest();
		req.member_id = member_id;
		load(req);
	}

	@Override
	protected String getReqUrl() {
		return "app/share/share_words";//分享接口
	}

	public static class GiveHongCoinRequest extends BasePostRequest {
		public String member_id;
	}
}
