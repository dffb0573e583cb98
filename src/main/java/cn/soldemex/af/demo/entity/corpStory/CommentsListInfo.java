/*
 * One page of comments with public page size and total page count fields.
 */
package cn.soldemex.af.demo.entity.corpStory;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌故事的评论列表(分页)
 */
public class CommentsListInfo implements Serializable {
    public List<CommentInfo> list;
    public int pageSize;
    public int pageCount;
}
