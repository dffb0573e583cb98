/*
 * One running group as shown in a list: its ids, notice, logo, name, motto, location, type,
 * activity level, step and member counts, views, organizer and two join flags. String getters
 * differ in their fallback. Id, notice, notice time, logo and name return "" for null or empty,
 * team_spirit returns "未设置", and is_join and activity return "0". The is_join and activity getters
 * also write that "0" back into the field, so later reads see the stored default. Location, type,
 * activityDegree and organizer come back as stored.
 */
package cn.soldemex.af.demo.entity.runningGroup;

import android.text.TextUtils;

/**
 * 跑团分组实体
 */
public class Entity_RunningGroup {
    private String team_id;
    protected Entity_RunningGroup_Organizer organizer;  // 跑团组织者
    private String team_notice;         // 跑团公告
    private String notice_time;         // 公告时间
    private String team_logo;           // 跑团图标
    private String team_name;           // 跑团名称
    private String team_spirit;     // 跑团宣言
    private String province;
    private String city;
    private String area;
    private String type;
    private String activityDegree;
    /**
     * team_steps, member_count and views are ints, so they default to 0 rather than null when not
     * set.
     */
    private int team_steps;

    private String activity;            // 精彩活动
    private String is_join;             // 是否已加入此跑团
    private int member_count;   // 成员数量
    private int views;          // 跑团浏览量


    public String getIs_join() {
        // Writes the default into the field, not just into the return value. After
        // setIs_join(null), the first call stores "0" and returns it, and every later call returns
        // that stored "0".
        is_join = TextUtils.isEmpty(is_join) ? "0" : is_join;
        return is_join;
    }

    public int getTeam_steps() {
        return team_steps;
    }

    public void setTeam_steps(int team_steps) {
        this.team_steps = team_steps;
    }

    public void setIs_join(String is_join) {
        this.is_join = is_join;
    }

    public String getTeam_notice() {
        return TextUtils.isEmpty(team_notice) ? "" : team_notice;
    }

    public void setTeam_notice(String team_notice) {
        this.team_notice = team_notice;
    }

    public String getNotice_time() {
        return TextUtils.isEmpty(notice_time) ? "" : notice_time;
    }

    public void setNotice_time(String notice_time) {
        this.notice_time = notice_time;
    }

    public Entity_RunningGroup_Organizer getOrganizer() {
        return organizer;
    }

    public void setOrganizer(Entity_RunningGroup_Organizer organizer) {
        this.organizer = organizer;
    }

    public String getTeam_id() {
        return TextUtils.isEmpty(team_id) ? "" : team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getTeam_logo() {
        return TextUtils.isEmpty(team_logo) ? "" : team_logo;
    }

    public void setTeam_logo(String team_logo) {
        this.team_logo = team_logo;
    }

    public String getTeam_name() {
        return TextUtils.isEmpty(team_name) ? "" : team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    /**
     * A null or empty motto returns the placeholder "未设置" rather than "", so a caller comparing
     * the result with "" will not detect an unset motto.
     */
    public String getTeam_spirit() {
        return TextUtils.isEmpty(team_spirit) ? "未设置" : team_spirit;
    }

    public void setTeam_spirit(String team_spirit) {
        this.team_spirit = team_spirit;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getActivityDegree() {
        return activityDegree;
    }

    public void setActivityDegree(String activityDegree) {
        this.activityDegree = activityDegree;
    }

    public int getMember_count() {
        return member_count;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    /**
     * 为1代表已加入精彩活动，为0代表着未加入精彩活动
     */
    public String getActivity() {
        // Same write-back as getIs_join: a null or empty value becomes "0" in the field itself,
        // matching the 0 meaning in the comment above.
        if (TextUtils.isEmpty(activity)) {
            activity = "0";
        }
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }
}
