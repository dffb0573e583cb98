/*
 * Carries the school part of a new business-card request. All three strings are fixed once by the
 * constructor, and this class declares no getters or setters.
 */
package cn.soldemex.af.demo.entity.mainPage.usercenter.resCard;

import java.io.Serializable;

/**
 * 新建名片时提交的学校信息
 */
public class Entity_ReqCard_School implements Serializable {
    private String school_name; // 学校名称
    private String department;  // 院系
    private String major;       // 专业

    /**
     * Each argument is stored exactly as given, including null.
     */
    public Entity_ReqCard_School(String school_name, String department, String major) {
        this.school_name = school_name;
        this.department = department;
        this.major = major;
    }
}
