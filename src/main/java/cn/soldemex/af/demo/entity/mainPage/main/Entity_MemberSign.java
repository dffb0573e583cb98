/*
 * Result of a sign-in: the consecutive day count as an int, plus the text lines words1, words2 and
 * tips.
 */
package cn.soldemex.af.demo.entity.mainPage.main;

import java.io.Serializable;

/**
 * 签到结果：连续签到天数和提示语
 */
public class Entity_MemberSign implements Serializable {
    protected int serial_days;
    protected String words1;
    protected String words2;
    protected String tips;

    public int getSerial_days() {
        return serial_days;
    }

    public String getWords1() {
        return words1;
    }

    public String getWords2() {
        return words2;
    }

    public String getTips() {
        return tips;
    }
}
