/*
 * Deletes an example sentence: loadData pairs examples_id with the member id in a
 * DelSentenceRequest and hands it to the inherited load, and getReqUrl names the path.
 */
package cn.soldemex.af.demo.controller.english;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;

public class Control_DelSentence extends CommController<Object> {

	public Control_DelSentence(CommController.CommReqListener<Object> l) {
		super(l);
	}

	public void loadData(String examples_id,String member_id) {
		DelSentenceRequest req = new DelSentenceRequest();
		req.examples_id = examples_id;
		req.member_id = member_id;
		load(req);
	}

	@Override
	protected String getReqUrl() {
		return "app/word/delSentence";
	}

	public static class DelSentenceRequest extends BasePostRequest {
		public String examples_id;
		public String member_id;
	}
}
