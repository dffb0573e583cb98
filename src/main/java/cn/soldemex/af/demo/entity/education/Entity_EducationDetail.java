/*
 * Read-only detail of an education article: its title, view, share and praise counts, the praised
 * flag, and share content.
 */
package cn.soldemex.af.demo.entity.education;

import cn.soldemex.af.demo.home.ShareInfo;

import java.io.Serializable;

/**
 * 教育文章详情：标题、浏览/分享/点赞数、是否已点赞（"1"）、分享内容
 */
public class Entity_EducationDetail implements Serializable {
    protected String title;
    /**
     * Counts are ints and read 0 when absent.
     */
    protected int views;
    protected int share_count;
    protected int praise_num;
    /**
     * A string flag, not a boolean; "1" means already praised, so test with "1".equals.
     */
    protected String has_praise;
    protected ShareInfo share;

    public String getTitle() {
        return title;
    }

    public int getViews() {
        return views;
    }

    public int getShare_count() {
        return share_count;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public String getHas_praise() {
        return has_praise;
    }

    public ShareInfo getShare() {
        return share;
    }
}
