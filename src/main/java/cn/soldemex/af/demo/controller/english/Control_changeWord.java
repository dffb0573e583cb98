/*
 * Changes a word's familiarity for a member: loadData puts the member id, word number and
 * familiarity, all as strings, into a ChangeWordRequest and hands it to the inherited load of
 * CommListController, typed with Object.
 */
package cn.soldemex.af.demo.controller.english;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommListController;

public class Control_changeWord extends CommListController<Object>  {

	public Control_changeWord(CommListController.CommListReqListener<Object> l) {
		super(l);
	}

	public void loadData(String member_id,String word_number,String familiarity) {
		ChangeWordRequest req = new ChangeWordRequest();
		req.member_id = member_id;
		req.word_number = word_number;
		req.familiarity = familiarity;
		load(req);
	}

	@Override
	protected String getReqUrl() {
		return "app/word/changeWord";
	}

	public static class ChangeWordRequest extends BasePostRequest {
		public String member_id;
		public String word_number;
		public String familiarity;
	}
}
