/*
 * Requests a review list for a member: loadData fills the member id and review type into a
 * TestPaperRequest and passes it to the inherited load of CommListController, which is typed here
 * with Entity_Review.
 */
package cn.soldemex.af.demo.controller.english;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommListController;
import cn.soldemex.af.demo.entity.english.Entity_Review;

public class Control_ReviewList extends CommListController<Entity_Review> {

	public Control_ReviewList(CommListReqListener<Entity_Review> l) {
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
		return "app/myvocabulary/reviewList";
	}

	public static class TestPaperRequest extends BasePostRequest {
		public String member_id;
		public String review_type;
	}
}
