/*
 * Result of liking a share: the share ID plus the new total and the new like flag. A caller can
 * copy these onto the matching Entity_TeamShare through its setters.
 */
package cn.soldemex.af.demo.entity.runningGroup;

import java.io.Serializable;

/**
 * 跑团分享点赞结果
 */
public class Entity_TeamShareZan implements Serializable {
    private String team_share_id;   // 分享ID
    private int praise_count;       // 点赞总数
    private String has_praise;      // 是否已点赞 1已点赞 0未点赞

    public String getTeam_share_id() {
        return team_share_id;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public String getHas_praise() {
        return has_praise;
    }
}
