/*
 * Requests the business-card info of one user by user_id, with the reply typed as
 * Entity_UserCardInfo.
 */
package cn.soldemex.af.demo.controller.mainPage;

import android.text.TextUtils;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCardInfo;

public class Control_GetUserCard extends CommController<Entity_UserCardInfo> {

	public Control_GetUserCard(CommReqListener<Entity_UserCardInfo> mListener) {
		super(mListener);
	}

	public void loadData(String user_id) {
		// A null or empty user_id sends nothing, so for that call the listener gets neither a
		// success nor a failure.
		if (!TextUtils.isEmpty(user_id)) {
			UserCardRequest req = new UserCardRequest();
			req.user_id = user_id;
			load(req);
		}

	}

	@Override
	protected String getReqUrl() {
		return "app/businesscard/getBusinessCardInfo.do";
	}

	public static class UserCardRequest extends BasePostRequest {
		public String user_id;
	}

}
