/*
 * Plain holder for one comment with public fields; head is the avatar address that CommentListItem
 * passes to the image loader.
 */
package cn.soldemex.af.demo.entity.corpStory;

import java.io.Serializable;

/**
 * 品牌故事的一条评论(点赞也返回一条)
 */
public class CommentInfo implements Serializable {
    public String id;           // 评论人的用户id
    public String name;
    public String head;
    public String content;
    public String create_time;
}
