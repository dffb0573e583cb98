/*
 * Fetches one message by msg_id: loadData wraps the id in a JiYuRequest and passes it to the
 * inherited load, with getReqUrl giving the endpoint path, and the reply reaches the listener as
 * an Entity_JiYu.
 */
package cn.soldemex.af.demo.controller.mainPage;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.mainPage.homePage.Entity_JiYu;

public class Control_GetHongxinMsg extends
		CommController<Entity_JiYu> {

	public Control_GetHongxinMsg(CommReqListener<Entity_JiYu> mListener) {
		super(mListener);
	}

	public void loadData(String msg_id) {
		JiYuRequest req = new JiYuRequest();
		req.msg_id = msg_id;
		load(req);
	}

	@Override
	protected String getReqUrl() {
		return "app/homepage/getHongxinMsg.do";
	}

	public static class JiYuRequest extends BasePostRequest {
		public String msg_id;
	}

}
