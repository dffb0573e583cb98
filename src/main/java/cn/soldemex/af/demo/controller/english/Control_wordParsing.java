/*
 * Fetches the parsing of a word: loadData copies the member id, word number, english_words,
 * chinese and example strings into a WordParsingRequest and hands it to the inherited load, typed
 * as Entity_WordsDetail.
 */
package cn.soldemex.af.demo.controller.english;

import cn.soldemex.af.demo.common.api.BasePostRequest;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.entity.english.parsing.Entity_WordsDetail;

public class Control_wordParsing extends CommController<Entity_WordsDetail> {

	public Control_wordParsing(CommController.CommReqListener<Entity_WordsDetail> l) {
		super(l);
	}

	public void loadData(String member_id, String word_number, String english_words, String chinese, String example) {
		// Control_wordParsingNew posts the same five fields to the same path, but goes through
		// AppController and its own listener.
		WordParsingRequest req = new WordParsingRequest();
		req.member_id = member_id;
		req.word_number = word_number;
		req.english_words = english_words;
		req.chinese = chinese;
		req.example = example;
		load(req);
	}

	@Override
	protected String getReqUrl() {
		return "app/word/wordParsingV2";
	}

	public static class WordParsingRequest extends BasePostRequest {
		public String member_id;
		public String word_number;
		public String english_words;
		public String chinese;
		public String example;
	}
}
