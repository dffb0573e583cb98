/*
 * Plain holder of four int values (mystep, activity_money, team_step, team_ranking) and a
 * team_name string, with direct getters and setters.
 */
package cn.soldemex.af.demo.entity.tubu;

public class Entity_TuStep {

    /**
     * All int fields start at 0 when unset, so a zero value cannot be told apart from one never
     * filled in; no setter checks range or sign.
     */
    private int mystep;
    private int activity_money;
    private int team_step;
    private int team_ranking;
    private String team_name;

    public int getMystep() {
        return mystep;
    }

    public void setMystep(int mystep) {
        this.mystep = mystep;
    }

    public int getActivity_money() {
        return activity_money;
    }

    public void setActivity_money(int activity_money) {
        this.activity_money = activity_money;
    }

    public int getTeam_step() {
        return team_step;
    }

    public void setTeam_step(int team_step) {
        this.team_step = team_step;
    }

    public int getTeam_ranking() {
        return team_ranking;
    }

    public void setTeam_ranking(int team_ranking) {
        this.team_ranking = team_ranking;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }
}
