/*
 * One ranking entry: position and step count, both ints that read 0 when unset.
 */
package cn.soldemex.af.demo.entity.mainPage.homePage;

import java.io.Serializable;

/**
 * 排名：名次和步数
 */
public class Entity_TodayRank implements Serializable {
    protected int rownum;
    protected int steps;

    public int getRownum() {
        return rownum;
    }

    public int getSteps() {
        return steps;
    }
}
