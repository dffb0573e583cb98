/*
 * Looks up the status of a member's account: loadData wraps the member id in a FindUserRequest and
 * passes it to the inherited load, with the result typed as Entity_UserStatus.
 */
package cn.soldemex.af.demo.controller.english;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.english.register.Entity_UserStatus;

/**
 * 判断当前激活用户身份
 * 
 * 
 */
public class Control_findUserState extends CommController<Entity_UserStatus> {

	/**
	 * @param l
	 */
	public Control_findUserState(CommReqListener<Entity_UserStatus> l) {
		super(l);
	}

	public void loadData(String member_id) {
		FindUserRequest req = new FindUserRequest();
		req.member_id = member_id;
		load(req);
	}

	@Override
	protected String getReqUrl() {
		return "app/subuser/findUserState";
	}

	public static class FindUserRequest extends BasePostRequest {
		public String member_id;
	}
}
