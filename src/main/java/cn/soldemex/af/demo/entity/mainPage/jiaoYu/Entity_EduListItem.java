/*
 * One education article summary. Its id edu_id is an int, unlike the string ids of most entities
 * here, so convert it where a string is expected. View and praise counts read 0 when absent.
 */
package cn.soldemex.af.demo.entity.mainPage.jiaoYu;

import java.io.Serializable;

/**
 * 教育文章列表项
 */
public class Entity_EduListItem implements Serializable {
    protected int edu_id;
    protected String title;
    protected String desc;
    protected String image;
    protected String create_time;
    protected int views;
    protected int praise_num;

    public int getEdu_id() {
        return edu_id;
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

    public String getCreate_time() {
        return create_time;
    }

    public int getViews() {
        return views;
    }

    public int getPraise_num() {
        return praise_num;
    }
}
