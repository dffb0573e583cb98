/*
 * Sends a member id and a word number through a GiveHongCoinRequest to the inherited load. The
 * response is typed as Entity_giveHongCoin, and getReqUrl supplies the relative path.
 */
package cn.soldemex.af.demo.controller.english;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.english.parsing.Entity_giveHongCoin;

public class Control_giveHongCoin extends CommController<Entity_giveHongCoin> {

	/**
	 * @param l
	 */
	public Control_giveHongCoin(CommReqListener<Entity_giveHongCoin> l) {
		super(l);
	}

	public void loadData(String member_id, String word_number) {
		GiveHongCoinRequest req = new GiveHongCoinRequest();
		// Both values are plain strings, and a new request is built on every call.
		req.member_id = member_id;
		req.word_number = word_number;
		load(req);
	}

	@Override
	protected String getReqUrl() {
		return "app/myvocabulary/giveHongCoin";
	}

	public static class GiveHongCoinRequest extends BasePostRequest {
		public String member_id;
		public String word_number;
	}
}
