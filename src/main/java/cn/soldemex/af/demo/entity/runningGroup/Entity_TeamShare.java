/*
 * One photo shared to a running group. The data fields have getters. The like count, the like flag
 * and the view count can also change on the client through setPraise_count, setHas_praise and
 * addViews, so a shown item reflects a user action before any reload.
 */
package cn.soldemex.af.demo.entity.runningGroup;

import java.io.Serializable;

/**
 * 跑团分享（照片）
 */
public class Entity_TeamShare implements Serializable {
    private String team_share_id;       // 分享ID
    private String share_image;         // 原图
    private String share_image_thumb;   // 缩略图
    private String head;                // 发布人头像
    private String name;                // 发布人名称
    private String city;                // 发布城市
    private String content;             // 图片主题
    private int praise_count;           // 点赞数
    private String has_praise;          // 是否已点赞 1已点赞 0未点赞
    private int views;                  // 浏览数
    /**
     * Set through setParentPosition but never read by this class. It records the item's index in
     * the list that contains it.
     */
    private int parentPosition;         // 在列表中的位置

    public String getTeam_share_id() {
        return team_share_id;
    }

    public String getShare_image() {
        return share_image;
    }

    public String getShare_image_thumb() {
        return share_image_thumb;
    }

    public String getHead() {
        return head;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getContent() {
        return content;
    }

    public int getPraise_count() {
        return praise_count;
    }

    /**
     * Overwrites the count. Pair it with setHas_praise so the number and the flag stay consistent.
     */
    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public String getHas_praise() {
        return has_praise;
    }

    public void setHas_praise(String has_praise) {
        this.has_praise = has_praise;
    }

    public int getViews() {
        return views;
    }

    /**
     * 浏览数加1
     */
    public void addViews() {
        // Changes only the local count, for example views 7 becomes 8. Nothing here reports the
        // view anywhere.
        views++;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }
}
