/*
 * Adds an example sentence for a word: loadData copies the word number, member id, sentence and
 * word into an AddSentenceRequest and passes it to the inherited load.
 */
package cn.soldemex.af.demo.controller.english;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;

public class Control_AddSentence extends CommController<Object> {

	public Control_AddSentence(CommController.CommReqListener<Object> l) {
		super(l);
	}

	public void loadData(int word_number, String member_id, String sentence, String word) {
		AddSentenceRequest req = new AddSentenceRequest();
		// Here word_number is an int, while the other word controllers in this package carry it as
		// a String.
		req.word_number = word_number;
		req.sentence = sentence;
		req.member_id = member_id;
		req.word = word;
		load(req);
	}

	@Override
	protected String getReqUrl() {
		return "app/word/addSentence";
	}

	public static class AddSentenceRequest extends BasePostRequest {
		public int word_number;
		public String word;
		public String sentence;
		public String member_id;
	}
}
