/*
 * Deprecated holder that keeps one Entity_Words value in a protected field and hands it back or
 * replaces it through a single getter and setter pair, with no checks.
 */
package cn.soldemex.af.demo.entity.english.Entity_StudyCount;

import cn.soldemex.af.demo.entity.english.Entity_Words;

/**
 * 记忆单词（今日）
 * 
 */
@Deprecated
public class Entity_LearnWordsToday {
	protected cn.soldemex.af.demo.entity.english.Entity_Words wordInformation;

	public Entity_Words getWordInformation() {
		return wordInformation;
	}

	public void setWordInformation(Entity_Words wordInformation) {
		this.wordInformation = wordInformation;
	}

}
