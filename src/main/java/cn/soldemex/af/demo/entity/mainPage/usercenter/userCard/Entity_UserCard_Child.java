/*
 * Holds one child entry of a business card: name, sex and birth year. All three are kept as
 * strings with a getter and a setter each, so values are stored exactly as received and no range
 * is checked.
 */
package cn.soldemex.af.demo.entity.mainPage.usercenter.userCard;

import java.io.Serializable;

/**
 * 名片里的子女信息
 */
public class Entity_UserCard_Child implements Serializable {
    private String name;
    private String sex;     // 性别 0女 1男
    private String year;    // 出生年份

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
