/*
 * Praise state for one member within a running group: the team and member ids, the total praise
 * count, a has_praise flag ("1" or "0" per the field note), a created value and a token. All
 * getters return the fields as stored, so has_praise can be null.
 */
package cn.soldemex.af.demo.entity.runningGroup;

/**
 * 跑团成员被点赞量
 */
public class Entity_TeamMemberPraise {
    private String team_id; //     关注的跑团ID
    /**
     * An int, so an absent count reads as 0 rather than null.
     */
    private int praise_count; // 点赞总数
    private String has_praise; // 是否已点赞 1已点赞 0未点赞
    private String member_id;  // 关注的跑团成员ID
    private String created;
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public String getHas_praise() {
        return has_praise;
    }

    public void setHas_praise(String has_praise) {
        this.has_praise = has_praise;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }
}
