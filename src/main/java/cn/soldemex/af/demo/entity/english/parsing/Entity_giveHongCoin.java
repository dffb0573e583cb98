/*
 * Carries a give result: an int give value, a giveCount, a word count and a subuser id. Each is
 * stored and returned unchanged through its accessor pair, and the ints default to 0 when unset.
 */
package cn.soldemex.af.demo.entity.english.parsing;

public class Entity_giveHongCoin {
	private int give;

	private int word_number;// 单词量
	private String subuser_id;
	private int giveCount;

	public int getWord_number() {
		return word_number;
	}

	public void setWord_number(int word_number) {
		this.word_number = word_number;
	}

	public int getGive() {
		return give;
	}

	public void setGive(int give) {
		this.give = give;
	}

	public String getSubuser_id() {
		return subuser_id;
	}

	public void setSubuser_id(String subuser_id) {
		this.subuser_id = subuser_id;
	}

	public int getGiveCount() {
		return giveCount;
	}

	public void setGiveCount(int giveCount) {
		this.giveCount = giveCount;
	}

}
