/*
 * Full detail of one running group: the same group fields as the list entity, plus the viewer's
 * join and manager flags, a ShareInfo for sharing, hottest and latest share lists, and the member
 * list. The class is Serializable, so everything it references must be serializable for the whole
 * object to be written. Getters for id, notice, notice time, logo and name turn null or empty into
 * "", and team_spirit falls back to "未设置". Everything else, including is_join and is_manager, is
 * returned as stored.
 */
package cn.soldemex.af.demo.entity.runningGroup;

import android.text.TextUtils;

import cn.soldemex.af.demo.home.ShareInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 跑团的详细信息的实体
 */
public class Entity_RunningGroupDetail implements Serializable {
    private String team_id;
    protected Entity_RunningGroup_Organizer organizer;  // 跑团组织者
    /**
     * Unlike Entity_RunningGroup.getIs_join, no "0" default is applied here, so an unset flag
     * reaches callers as null; "1".equals(getIs_join()) reads it without risking a null
     * dereference.
     */
    private String is_join;                             // 判断登录用户是不是该跑团的成员,1是0不是
    private String is_manager;                          // 判断登录用户是不是该跑团的组织者,1是0否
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
     * Serializing this object also writes team_share and the three lists below, so ShareInfo, the
     * list implementations and their element types all have to be serializable.
     */
    protected ShareInfo team_share;  // 跑团分享
    /**
     * Both are ints that default to 0; member_count is not derived from the size of member_list.
     */
    private int member_count;   // 成员数量
    private int views;          // 跑团浏览量
    /**
     * hottest and latest share one element type and are returned as stored, so either may be null
     * when the data omits it.
     */
    protected List<Entity_TeamShare> hottest;  // 热门分享
    protected List<Entity_TeamShare> latest;   // 最新分享
    protected List<Entity_RunningGroupMember> member_list;  // 成员列表

    /**
     * Raw string flag with no default; it is null when unset.
     */
    public String getIs_manager() {
        return is_manager;
    }

    public void setIs_manager(String is_manager) {
        this.is_manager = is_manager;
    }

    public ShareInfo getTeam_share() {
        return team_share;
    }

    public void setTeam_share(ShareInfo team_share) {
        this.team_share = team_share;
    }

    public String getIs_join() {
        return is_join;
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
     * Same placeholder fallback as Entity_RunningGroup: null or empty returns "未设置", never "".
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

    public List<Entity_TeamShare> getHottest() {
        return hottest;
    }

    public void setHottest(List<Entity_TeamShare> hottest) {
        this.hottest = hottest;
    }

    public List<Entity_TeamShare> getLatest() {
        return latest;
    }

    public void setLatest(List<Entity_TeamShare> latest) {
        this.latest = latest;
    }

    public List<Entity_RunningGroupMember> getMember_list() {
        return member_list;
    }

    public void setMember_list(List<Entity_RunningGroupMember> member_list) {
        this.member_list = member_list;
    }
}
