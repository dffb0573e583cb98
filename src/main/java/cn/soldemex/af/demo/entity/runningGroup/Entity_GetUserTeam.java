/*
 * Carries a user's running groups together with the has_team string. Both are returned as stored,
 * and nothing links them, so team can be null whatever has_team holds.
 */
package cn.soldemex.af.demo.entity.runningGroup;

import java.util.List;

/**
 * 用户相关联的跑团
 */
public class Entity_GetUserTeam {
    protected List<Entity_RunningGroup> team;
    protected String has_team;

    public List<Entity_RunningGroup> getTeam() {
        return team;
    }

    public void setTeam(List<Entity_RunningGroup> team) {
        this.team = team;
    }

    public String getHas_team() {
        return has_team;
    }

    public void setHas_team(String has_team) {
        this.has_team = has_team;
    }
}
