/*
 * One page of friend applications plus the total number of pages.
 */
package cn.soldemex.af.demo.entity.card;

import java.io.Serializable;
import java.util.List;

/**
 * 好友申请列表（分页）
 */
public class Entity_ApplyFList implements Serializable {
    protected List<Entity_ApplyF> list;
    /**
     * An int, so it reads 0 when never filled.
     */
    protected int pageCount;

    public List<Entity_ApplyF> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }
}
