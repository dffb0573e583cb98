/*
 * Read-only record of one friend application, exposed only through getters; no method here sets
 * the fields.
 */
package cn.soldemex.af.demo.entity.card;

import java.io.Serializable;

/**
 * 好友申请：state "0" 未处理，"1" 已接受，"2" 已拒绝
 */
public class Entity_ApplyF implements Serializable {
    protected String apply_id;
    protected String title;
    protected String content;
    protected String create_time;
    /**
     * A string code rather than a number, so compare with equals against "0", "1" or "2".
     */
    protected String state;

    public String getApply_id() {
        return apply_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getState() {
        return state;
    }
}
