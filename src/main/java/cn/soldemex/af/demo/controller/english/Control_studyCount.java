/*
 * Fetches a member's overall study statistics: loadData sends the member id in a StudyCountRequest
 * through the inherited load, and the result type is the nested Entity_StudyAllInfo class.
 */
package cn.soldemex.af.demo.controller.english;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.english.Entity_StudyCount.Entity_StudyAllInfo;

public class Control_studyCount extends CommController<Entity_StudyAllInfo> {

	public Control_studyCount(CommController.CommReqListener<Entity_StudyAllInfo> l) {
		super(l);
	}

	public void loadData(String member_id) {
		StudyCountRequest req = new StudyCountRequest();
		req.member_id = member_id;
		load(req);
	}

	@Override
	protected String getReqUrl() {
		return "app/myvocabulary/allStudyMessageV2";
	}

	public static class StudyCountRequest extends BasePostRequest {
		public String member_id;
	}
}
