package cn.soldemex.af.demo.entity.tubu;

import cn.soldemex.af.demo.home.ShareInfo;

/**
 * One marathon picture post. It extends ShareInfo, so the post is shared directly. A list item
 * with timeView set is a date header and carries no picture.
 */
public class Entity_TuBuPicItem extends ShareInfo {

    private String picture_id;// 图片ID
    private String url;// 图片地址
    private String content;// 图片说明
    private String name;// 发布者
    private String head;// 发布者头像
    private String team_name;// 发布者所在跑团
    private String create_time;// 发布时间
    private int view;// 浏览数
    private int like;// 点赞数
    private int share;// 分享数
    private int is_like;// 1 当前用户已点赞

    private boolean timeView;
    private String time;
    private String timeStr;

    public String getPicture_id() {
        return picture_id;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    public String getTeam_name() {
        return team_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getView() {
        return view;
    }

    public int getLike() {
        return like;
    }

    public int getShare() {
        return share;
    }

    public int getIs_like() {
        return is_like;
    }

    public boolean isTimeView() {
        return timeView;
    }

    public void setTimeView(boolean timeView) {
        this.timeView = timeView;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }
}
