/*
 * Holds study counters: streak and total study days, learned and remaining word totals, week,
 * month and year study counts, and plan-completion values kept as text. Each field has one getter
 * and setter that store and return the value unchanged. Nothing here links the counters to each
 * other, so a caller that updates one must keep the related ones consistent itself. Int fields
 * default to 0 and String fields to null when never set.
 */
package cn.soldemex.af.demo.entity.english.Entity_StudyCount;

public class Entity_StudyCount {
	protected int continuous_number;// 连续学习天数

	protected int study_day_count; // 累积学习天数

	private int learned_number;// 已会的单词
	/**
	 * Separate from learned_number; the class never derives one from the other.
	 */
	private int number_words;// 当前剩余单词量

	private int this_week_study_count;// 本周学习数量
	private int unfamiliar_word_count;// 不熟悉单词数量

	private int this_month_study_count;// 本月学习数量
	/**
	 * Kept as a String, not a number, so its format is whatever the setter received and arithmetic
	 * on it needs parsing first.
	 */
	private String monthly_plan_completion;
	private String annual_plan_completion;
	/**
	 * Stored as given; no code here checks it against the calendar or uses it with
	 * this_month_study_count.
	 */
	private int days_of_the_month;// 本月天数
	private int this_year_study_count;// 本年学习数量
	/**
	 * Held as text, unlike the int year count below, so comparing or doing arithmetic with it
	 * needs parsing.
	 */
	private String this_year;

	public int getContinuous_number() {
		return continuous_number;
	}

	public void setContinuous_number(int continuous_number) {
		this.continuous_number = continuous_number;
	}

	public int getStudy_day_count() {
		return study_day_count;
	}

	public void setStudy_day_count(int study_day_count) {
		this.study_day_count = study_day_count;
	}

	public int getThis_year_study_count() {
		return this_year_study_count;
	}

	public void setThis_year_study_count(int this_year_study_count) {
		this.this_year_study_count = this_year_study_count;
	}

	public int getLearned_number() {
		return learned_number;
	}

	public void setLearned_number(int learned_number) {
		this.learned_number = learned_number;
	}

	public String getThis_year() {
		return this_year;
	}

	public void setThis_year(String this_year) {
		this.this_year = this_year;
	}

	public String getAnnual_plan_completion() {
		return annual_plan_completion;
	}

	public void setAnnual_plan_completion(String annual_plan_completion) {
		this.annual_plan_completion = annual_plan_completion;
	}

	public int getThis_week_study_count() {
		return this_week_study_count;
	}

	public void setThis_week_study_count(int this_week_study_count) {
		this.this_week_study_count = this_week_study_count;
	}

	public int getUnfamiliar_word_count() {
		return unfamiliar_word_count;
	}

	public void setUnfamiliar_word_count(int unfamiliar_word_count) {
		this.unfamiliar_word_count = unfamiliar_word_count;
	}

	public int getThis_month_study_count() {
		return this_month_study_count;
	}

	public void setThis_month_study_count(int this_month_study_count) {
		this.this_month_study_count = this_month_study_count;
	}

	public int getDays_of_the_month() {
		return days_of_the_month;
	}

	public void setDays_of_the_month(int days_of_the_month) {
		this.days_of_the_month = days_of_the_month;
	}

	public String getMonthly_plan_completion() {
		return monthly_plan_completion;
	}

	public void setMonthly_plan_completion(String monthly_plan_completion) {
		this.monthly_plan_completion = monthly_plan_completion;
	}

	public int getNumber_words() {
		return number_words;
	}

	public void setNumber_words(int number_words) {
		this.number_words = number_words;
	}

}
