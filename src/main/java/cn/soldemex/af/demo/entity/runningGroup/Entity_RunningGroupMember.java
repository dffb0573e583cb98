/*
 * One member of a running group as shown in the member list. Values from the data are read through
 * getters. praise_count, has_praise and select also have setters, so the list can update a like or
 * a selection in place without reloading.
 */
package cn.soldemex.af.demo.entity.runningGroup;

import java.io.Serializable;

/**
 * 跑团成员
 */
public class Entity_RunningGroupMember implements Serializable {
    /**
     * Write-only here: setId stores the member's position in the list, and no getter in this class
     * reads it back.
     */
    private String id;              // 列表中的位置
    private String team_id;         // 所在跑团ID
    private String member_id;       // 成员ID
    private String member_name;     // 成员名称
    private String member_head;     // 成员头像
    private String level;           // 2组织者 1协助者 0成员
    private int steps;              // 今日步数
    private int praise_count;       // 被点赞数
    private String has_praise;      // 是否已点赞 1已点赞 0未点赞
    /**
     * Defaults to false on every new instance, so no member starts out selected.
     */
    private boolean select;         // 任命协助者时是否选中

    public void setId(String id) {
        this.id = id;
    }

    public String getTeam_id() {
        return team_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMember_head() {
        return member_head;
    }

    public String getLevel() {
        return level;
    }

    public int getSteps() {
        return steps;
    }

    public int getPraise_count() {
        return praise_count;
    }

    /**
     * Overwrites the count. Change has_praise along with it so the number and the flag still
     * describe the same like.
     */
    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public String getHas_praise() {
        return has_praise;
    }

    public void setHas_praise(String has_praise) {
        this.has_praise = has_praise;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
