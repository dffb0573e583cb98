/*
 * One ranked member as parsed from the rank list response, with helpers that turn its string and
 * int flags into booleans and a random mock for sample data.
 */
package cn.soldemex.af.demo.stepui;

import cn.soldemex.af.demo.corp.FileItem;
import cn.soldemex.af.util.RandomUtils;

import java.io.Serializable;

public class RankInfo implements Serializable {


    public int rownum;
    public String member_id;
    public String name;
    public FileItem head;
    public int steps;
    public String company_name;
    public String self_info;
    public String hasWin;
    public int is_like;
    public int like_count;

    public String getHead() {
        return head != null ? head.getUrl2() : null;
    }

    /**
     * Counts as won only for the exact string "1"; null or any other value reads as false.
     */
    public boolean hasWin() {
        return "1".equals(hasWin);
    }

    /**
     * True only when is_like is 1.
     */
    public boolean isVoted() {
        return "1".equals(String.valueOf(is_like));
    }

    /**
     * Entries compare by member id alone; objects of other types fall back to Object identity.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof RankInfo) {
            return member_id.equals(((RankInfo) o).member_id);
        }
        return super.equals(o);
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Mock entries carry no member_id or head, so getHead returns null for them.
     */
    public static RankInfo mock() {
        RankInfo info = new RankInfo();
        info.name = RandomUtils.genGBK(2, 4);
        info.steps = RandomUtils.genInt(1000);
        info.hasWin = String.valueOf(RandomUtils.genInt(2));
        info.is_like = RandomUtils.genInt(2);
        info.like_count = RandomUtils.genInt(200);
        return info;
    }
}
