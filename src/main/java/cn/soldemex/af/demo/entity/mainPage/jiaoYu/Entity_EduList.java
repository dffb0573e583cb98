/*
 * One page of education articles with the total page count.
 */
package cn.soldemex.af.demo.entity.mainPage.jiaoYu;

import java.io.Serializable;
import java.util.List;

/**
 * 教育文章列表（分页）
 */
public class Entity_EduList implements Serializable {
    protected List<Entity_EduListItem> list;
    protected int pageCount;

    public List<Entity_EduListItem> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }
}
