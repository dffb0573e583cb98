/*
 * Fetches a single question: loadData wraps the question id in a new request and hands it to the
 * inherited load, and the result is typed as Entity_Question, matching the listener the
 * constructor takes.
 */
package cn.soldemex.af.demo.controller.education;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.education.question.Entity_Question;

/**
 * 获取问题详情
 * 
 * 
 */
public class Control_GetQuestionDetail extends CommController<Entity_Question> {

	/**
	 * 自定义事件监听器
	 * 
	 * @param l
	 */
	public Control_GetQuestionDetail(CommReqListener<Entity_Question> l) {
	
		super(l);
	}

	public void loadData(String q_id) {
		SendQuestionDataRequest req = new SendQuestionDataRequest();
		req.q_id = q_id;
		load(req);
	}

	@Override
	protected String getReqUrl() {
		return "app/question/getQuestionDetail.do";
	}

	public static class SendQuestionDataRequest extends BasePostRequest {
		public String q_id;
	}

}
