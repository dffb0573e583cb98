/*
 * Bundles a word's detail: a showTip flag, the word itself as an Entity_Words, and two
 * example-sentence lists, user and system, that share the Entity_systemSentences type. Accessors
 * return the stored references unchanged.
 */
package cn.soldemex.af.demo.entity.english.parsing;

import cn.soldemex.af.demo.entity.english.Entity_Words;

import java.util.List;

public class Entity_WordsDetail {
	protected int showTip;
	protected Entity_Words resultWord;
	/**
	 * User sentences reuse the system sentence type, so both lists carry the same fields and can
	 * be handled by the same code.
	 */
	protected List<Entity_systemSentences> userSentences;

	protected List<Entity_systemSentences> systemSentences;

	public int getShowTip() {
		return showTip;
	}

	public void setShowTip(int showTip) {
		this.showTip = showTip;
	}

	public List<Entity_systemSentences> getUserSentences() {
		return userSentences;
	}

	public void setUserSentences(List<Entity_systemSentences> userSentences) {
		this.userSentences = userSentences;
	}

	public List<Entity_systemSentences> getSystemSentences() {
		return systemSentences;
	}

	public void setSystemSentences(List<Entity_systemSentences> systemSentences) {
		this.systemSentences = systemSentences;
	}

	public Entity_Words getResultWord() {
		return resultWord;
	}

	public void setResultWord(Entity_Words resultWord) {
		this.resultWord = resultWord;
	}

}
