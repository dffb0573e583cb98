/*
 * Groups study statistics: a share flag, today's word list, the recent study items, an aggregate
 * Entity_StudyCount and a remaining word count. Each accessor pair stores and returns its value as
 * it is, with no copying and no null checks.
 */
package cn.soldemex.af.demo.entity.english.Entity_StudyCount;

import cn.soldemex.af.demo.entity.english.Entity_Words;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 学习统计
 * 
 */
public class Entity_StudyAllInfo {

	/**
	 * Plain int, so it reads as 0 when the source never sets it.
	 */
	protected int sharePopup;
	protected List<Entity_Words> learnWordsToday;
	protected List<Entity_StudyItem> lastStudyList;
	protected Entity_StudyCount studyCount;
	/**
	 * Gson's SerializedName maps the JSON key "case" onto caseStr because case is a reserved Java
	 * keyword. The field can be renamed freely, but changing the annotation value stops the key
	 * from binding.
	 */
	@SerializedName("case")
	private String caseStr;
	protected int word_number; // 当前剩余单词量

	public int getSharePopup() {
		return sharePopup;
	}

	public void setSharePopup(int sharePopup) {
		this.sharePopup = sharePopup;
	}

	/**
	 * Returns the stored list reference itself, so a caller that mutates the list also changes
	 * this object; it is null until set.
	 */
	public List<Entity_Words> getLearnWordsToday() {
		return learnWordsToday;
	}

	public void setLearnWordsToday(List<Entity_Words> learnWordsToday) {
		this.learnWordsToday = learnWordsToday;
	}

	public List<Entity_StudyItem> getLastStudyList() {
		return lastStudyList;
	}

	public void setLastStudyList(List<Entity_StudyItem> lastStudyList) {
		this.lastStudyList = lastStudyList;
	}

	public Entity_StudyCount getStudyCount() {
		return studyCount;
	}

	public void setStudyCount(Entity_StudyCount studyCount) {
		this.studyCount = studyCount;
	}

	public int getWord_number() {
		return word_number;
	}

	public void setWord_number(int word_number) {
		this.word_number = word_number;
	}

	public String getCaseStr() {
		return caseStr;
	}

	public void setCaseStr(String caseStr) {
		this.caseStr = caseStr;
	}

}
