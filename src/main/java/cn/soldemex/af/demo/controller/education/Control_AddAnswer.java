/*
 * Sends an answer to a question: loadData packs the question id and the answer text into a new
 * SendQuestionDataRequest and hands it to the inherited load, and getReqUrl names the relative
 * path.
 */
package cn.soldemex.af.demo.controller.education;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;

public class Control_AddAnswer extends CommController<Object> {

	/**
	 * 自定义事件监听器
	 *
	 * @param l
	 */
	public Control_AddAnswer(CommReqListener<Object> l)
	{
		super(l);
	}

	public void loadData(String q_id, String content)
	{
		SendQuestionDataRequest req = new SendQuestionDataRequest();
		req.q_id = q_id;
		req.content = content;
		load(req);
	}

	@Override
	protected String getReqUrl()
	{
		return "app/question/addAnswer.do";
	}

	public static class SendQuestionDataRequest extends BasePostRequest
	{
		public String content;
		public String q_id;
	}

}
