/*
 * One user found by phone-number search, with ID, name, avatar and today's step count. is_join is
 * a "1"/"0" string, so callers compare it as text.
 */
package cn.soldemex.af.demo.entity.runningGroup;

import java.io.Serializable;

/**
 * 按手机号搜索到的用户
 */
public class Entity_SearchResult implements Serializable {
    private String member_id;   // 用户ID
    private String name;        // 用户名称
    private String head;        // 用户头像
    private int steps;          // 今日步数
    private String is_join;     // 是否已是本跑团成员 1是 0否

    public String getMember_id() {
        return member_id;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    public int getSteps() {
        return steps;
    }

    public String getIs_join() {
        return is_join;
    }
}
