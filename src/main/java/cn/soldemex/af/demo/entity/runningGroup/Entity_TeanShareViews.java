/*
 * Holds only a team share id string, returned as stored, so it is null until set.
 */
package cn.soldemex.af.demo.entity.runningGroup;

/**
 * 跑团分享总览：跑团
 */
public class Entity_TeanShareViews {
    private String team_share_id;     // 跑团分享的ID

    public String getTeam_share_id() {
        return team_share_id;
    }

    public void setTeam_share_id(String team_share_id) {
        this.team_share_id = team_share_id;
    }
}
