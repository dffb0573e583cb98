/*
 * Reports a view of a question: loadData puts the question id into a fresh SendQuestionDataRequest
 * and hands it to the inherited load, and getReqUrl supplies the relative path.
 */
package cn.soldemex.af.demo.controller.education;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;

/**
 * 提问 的浏览量接口
 * 
 * 
 */
public class Control_AddQuestionNum extends CommController<Object> {

	/**
	 * 自定义事件监听器
	 * 
	 * @param l
	 */
	public Control_AddQuestionNum(CommReqListener<Object> l) {
		super(l);
	}

	public void loadData(String q_id) {
		SendQuestionDataRequest req = new SendQuestionDataRequest();
		req.q_id = q_id;
		load(req);
	}

	@Override
	protected String getReqUrl() {
		return "app/question/addViews.do";
	}

	public static class SendQuestionDataRequest extends BasePostRequest {
		public String q_id;
	}

}
