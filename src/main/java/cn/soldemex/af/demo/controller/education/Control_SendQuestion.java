/*
 * Posts a new question: loadData puts the question text into a fresh SendQuestionDataRequest and
 * hands it to the inherited load, and getReqUrl returns the relative path for the call.
 */
package cn.soldemex.af.demo.controller.education;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;

public class Control_SendQuestion extends CommController<Object> {

	/**
	 * 自定义事件监听器
	 *
	 * @param l
	 */
	public Control_SendQuestion(CommReqListener<Object> l)
	{
		super(l);
	}

	public void loadData(String content)
	{
		SendQuestionDataRequest req = new SendQuestionDataRequest();
		req.content = content;
		load(req);
	}

	@Override
	protected String getReqUrl()
	{
		return "app/question/addQuestion.do";
	}

	public static class SendQuestionDataRequest extends BasePostRequest
	{
		public String content;
	}

}
