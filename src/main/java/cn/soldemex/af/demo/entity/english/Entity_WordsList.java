/*
 * One page of the user's word list plus the total page count; the list is null until filled.
 */
package cn.soldemex.af.demo.entity.english;

import java.io.Serializable;
import java.util.List;

/**
 * 我的单词列表的一页
 */
public class Entity_WordsList implements Serializable {
    protected List<Entity_Words> list;
    protected int pageCount;// 总页数

    public List<Entity_Words> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }
}
