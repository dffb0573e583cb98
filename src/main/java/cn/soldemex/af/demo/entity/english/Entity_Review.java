/*
 * Pairs a word's English and Chinese forms and its number with the learner's typed answers. The
 * answers are kept in separate fields and never compared here, and every field stays null, or 0
 * for word_number, until set.
 */
package cn.soldemex.af.demo.entity.english;

public class Entity_Review {
	private String english_words;
	private String chinese;
	private int word_number;
	private String inputEn;
	private String inputCn;

	public String getInputCn() {
		return inputCn;
	}

	public void setInputCn(String inputCn) {
		this.inputCn = inputCn;
	}

	public String getInputEn() {
		return inputEn;
	}

	public void setInputEn(String inputEn) {
		this.inputEn = inputEn;
	}

	public int getWord_number() {
		return word_number;
	}

	public void setWord_number(int word_number) {
		this.word_number = word_number;
	}

	public String getChinese() {
		return chinese;
	}

	public void setChinese(String chinese) {
		this.chinese = chinese;
	}

	public String getEnglish_words() {
		return english_words;
	}

	public void setEnglish_words(String english_words) {
		this.english_words = english_words;
	}
}
