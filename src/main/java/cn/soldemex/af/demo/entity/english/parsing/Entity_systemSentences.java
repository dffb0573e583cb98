/*
 * Represents one example sentence with its translation, the ids of its dictionary entry and of the
 * example itself, a sentence type, and create and update times. Every field is a String. Each
 * accessor pair stores and returns its value unchanged, so no parsing of the times or the type
 * happens here.
 */
package cn.soldemex.af.demo.entity.english.parsing;

/**
 * 获取单词例句列表
 * 
 */
public class Entity_systemSentences {
	private String sentence;
	private String translation_examples;
	private String dictionary_id;
	private String examples_id;
	/**
	 * The timestamps are plain Strings, so sorting or comparing them as times needs parsing first;
	 * this class neither parses nor validates them.
	 */
	private String update_time;
	private String sentence_type;
	private String create_time;

	public String getSentence() {
		return sentence;
	}

	public void setSentence(String sentence) {
		this.sentence = sentence;
	}

	public String getExamples_id() {
		return examples_id;
	}

	public void setExamples_id(String examples_id) {
		this.examples_id = examples_id;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public String getSentence_type() {
		return sentence_type;
	}

	public void setSentence_type(String sentence_type) {
		this.sentence_type = sentence_type;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getTranslation_examples() {
		return translation_examples;
	}

	public void setTranslation_examples(String translation_examples) {
		this.translation_examples = translation_examples;
	}

	public String getDictionary_id() {
		return dictionary_id;
	}

	public void setDictionary_id(String dictionary_id) {
		this.dictionary_id = dictionary_id;
	}

}
