/*
 * Requests a test paper: loadData puts the member id and the review type into a TestPaperRequest
 * and passes it to the inherited load, with the result typed as Entity_TestList.
 */
package cn.soldemex.af.demo.controller.english;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.english.test.Entity_TestList;

public class Control_testPaper extends CommController<Entity_TestList> {

	public Control_testPaper(CommReqListener<Entity_TestList> l) {
		super(l);
	}

	public void loadData(String member_id, String review_type) {
		TestPaperRequest req = new TestPaperRequest();
		req.member_id = member_id;
		req.review_type = review_type;
		load(req);
	}

	@Override
	protected String getReqUrl() {
		return "app/exam/testPaper";
	}

	public static class TestPaperRequest extends BasePostRequest {
		public String member_id;
		public String review_type;
	}
}
