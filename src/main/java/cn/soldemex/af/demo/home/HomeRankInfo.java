/*
 * Serializable row of a step ranking: member, position, step count and like state.
 */
package cn.soldemex.af.demo.home;

import java.io.Serializable;

public class HomeRankInfo implements Serializable {

    public String member_id;
    public int rownum;
    public String hasWin;
    public String name;
    public int steps;
    public int like_count;
    public int is_like;
}
