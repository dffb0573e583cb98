/*
 * Holds one education entry of a business card: the school, the department and the major. Each is
 * a string with a getter and a setter, nothing is validated, and any field stays null until it is
 * set.
 */
package cn.soldemex.af.demo.entity.mainPage.usercenter.userCard;

import java.io.Serializable;

/**
 * 名片里的学历信息
 */
public class Entity_UserCard_School implements Serializable {
    private String school_name; // 学校名称
    private String department;  // 院系
    private String major;       // 专业

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }
}
