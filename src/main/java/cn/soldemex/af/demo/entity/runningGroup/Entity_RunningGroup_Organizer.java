/*
 * Names a running group's organizer by ID and display name. Both are strings with getters only.
 */
package cn.soldemex.af.demo.entity.runningGroup;

import java.io.Serializable;

/**
 * 跑团组织者
 */
public class Entity_RunningGroup_Organizer implements Serializable {
    private String member_id;   // 组织者ID
    private String member_name; // 组织者名称

    public String getMember_id() {
        return member_id;
    }

    public String getMember_name() {
        return member_name;
    }
}
