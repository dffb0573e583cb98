/*
 * Holds per-user home data: current and last level, a level-up text, four ranking entries, step
 * count, money and two fund amounts. Some string getters swap a null or empty value for a fallback
 * so display code can use them directly. The fund getters give "0" and the level and level-up text
 * getters give "". Every other getter returns its field as stored: null for unset objects and
 * strings, 0 for unset ints.
 */
package cn.soldemex.af.demo.entity.mainPage.homePage;

import android.text.TextUtils;

/**
 * 用户信息
 */

public class Entity_HomeUser {
	protected String user_level;
	protected String user_last_level;
	protected String words4lvlup;
	/**
	 * The four ranking slots share the type Entity_TodayRank but are filled independently; any of
	 * them may be null.
	 */
	protected Entity_TodayRank today_ranking;
	protected Entity_TodayRank week_ranking;
	protected Entity_TodayRank month_ranking;
	protected Entity_TodayRank total_ranking;

	protected int total_step;// 总行走步数

	// 货币金额
	protected int money;
	protected String education_fund;
	protected String team_fund;

	public String getEducation_fund() {

		// TextUtils.isEmpty is true for null and for length 0. So null gives "0", "" gives "0",
		// and " " is returned unchanged as a single space.
		return TextUtils.isEmpty(education_fund) ? "0" : education_fund;
	}

	public void setEducation_fund(String education_fund) {
		this.education_fund = education_fund;
	}

	public String getTeam_fund() {
		return TextUtils.isEmpty(team_fund) ? "0" : team_fund;
	}

	public void setTeam_fund(String team_fund) {
		this.team_fund = team_fund;
	}

	public int getMoney() {

		return money;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public int getTotal_step() {

		return total_step;
	}

	public void setTotal_step(int total_step) {
		this.total_step = total_step;
	}

	public String getUser_level() {
		// The fallback here is "" rather than "0", so an unset level shows as blank text.
		return TextUtils.isEmpty(user_level) ? "" : user_level;
	}

	public void setUser_level(String user_level) {
		this.user_level = user_level;
	}

	public String getUser_last_level() {
		// No fallback: an unset last level comes back as null, unlike getUser_level.
		return user_last_level;
	}

	public void setUser_last_level(String user_last_level) {
		this.user_last_level = user_last_level;
	}

	public String getWords4lvlup() {
		// A null or empty level-up text reads as "".
		return TextUtils.isEmpty(words4lvlup) ? "" : words4lvlup;
	}

	public void setWords4lvlup(String words4lvlup) {
		this.words4lvlup = words4lvlup;
	}

	public Entity_TodayRank getToday_ranking() {
		return today_ranking;
	}

	public void setToday_ranking(Entity_TodayRank today_ranking) {
		this.today_ranking = today_ranking;
	}

	public Entity_TodayRank getWeek_ranking() {
		return week_ranking;
	}

	public void setWeek_ranking(Entity_TodayRank week_ranking) {
		this.week_ranking = week_ranking;
	}

	public Entity_TodayRank getMonth_ranking() {
		return month_ranking;
	}

	public void setMonth_ranking(Entity_TodayRank month_ranking) {
		this.month_ranking = month_ranking;
	}

	public Entity_TodayRank getTotal_ranking() {
		return total_ranking;
	}

	public void setTotal_ranking(Entity_TodayRank total_ranking) {
		this.total_ranking = total_ranking;
	}

}
