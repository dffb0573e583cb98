/*
 * Row type that StepContentProvider registers with the step.db Session.
 */
package cn.soldemex.af.demo.step;

/**
 * 一天一个用户（aid）的步数记录，date 为 yyyy-MM-dd
 */
public class StepInfo {
    public long id;
    public String date;
    public long step;
    public long createAt;
    public long updateAt;
    public String aid;
}
