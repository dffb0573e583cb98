/*
 * One home page message card with id, title, description, image and link, plus view, praise and
 * share counts.
 */
package cn.soldemex.af.demo.entity.mainPage.homePage;

import java.io.Serializable;

/**
 * 首页鸿心寄语、奖励寄语
 */
public class Entity_HomeMsgInfo implements Serializable {
    protected String msg_id;
    protected String title;
    protected String desc;
    protected String image;
    protected String url;
    /**
     * Counts are ints and read 0 when absent, while the text fields read null.
     */
    protected int views;
    protected int praise_num;
    protected int share_count;

    public String getMsg_id() {
        return msg_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public int getViews() {
        return views;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public int getShare_count() {
        return share_count;
    }
}
