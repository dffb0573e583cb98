package cn.soldemex.af.demo.entity.english.Entity_StudyCount;

/**
 * Describes one study entry: a word with its translation and pronunciation, the dictionary and
 * vocabulary ids, a subuser id and study-day counters. Accessors store and return values
 * unchanged.
 */
public class Entity_StudyItem {
	/**
	 * A String here, while Entity_StudyCount keeps a field of the same name as an int. Copying
	 * values between the two classes needs explicit parsing or formatting.
	 */
	protected String continuous_number;
	protected String english_words;
	protected String translation;
	protected String pronunciation;
	protected String dictionary_id;
	protected String vocabulary_id;

	/**
	 * Also a String, unlike the int field of the same name in Entity_StudyCount, so it is null
	 * rather than 0 when missing.
	 */
	protected String study_day_count; // 累积学习天数

	/**
	 * The only int field in this class, so it reads as 0 rather than null when never set.
	 */
	protected int word_number;

	protected String subuser_id;

	public String getVocabulary_id() {
		return vocabulary_id;
	}

	public void setVocabulary_id(String vocabulary_id) {
		this.vocabulary_id = vocabulary_id;
	}

	public int getWord_number() {
		return word_number;
	}

	public void setWord_number(int word_number) {
		this.word_number = word_number;
	}

	public String getDictionary_id() {
		return dictionary_id;
	}

	public void setDictionary_id(String dictionary_id) {
		this.dictionary_id = dictionary_id;
	}

	public String getEnglish_words() {
		return english_words;
	}

	public void setEnglish_words(String english_words) {
		this.english_words = english_words;
	}

	public String getTranslation() {
		return translation;
	}

	public void setTranslation(String translation) {
		this.translation = translation;
	}

	public String getPronunciation() {
		return pronunciation;
	}

	public void setPronunciation(String pronunciation) {
		this.pronunciation = pronunciation;
	}

	public String getSubuser_id() {
		return subuser_id;
	}

	public void setSubuser_id(String subuser_id) {
		this.subuser_id = subuser_id;
	}

	public String getContinuous_number() {
		return continuous_number;
	}

	public void setContinuous_number(String continuous_number) {
		this.continuous_number = continuous_number;
	}

	public String getStudy_day_count() {
		return study_day_count;
	}

	public void setStudy_day_count(String study_day_count) {
		this.study_day_count = study_day_count;
	}

}
