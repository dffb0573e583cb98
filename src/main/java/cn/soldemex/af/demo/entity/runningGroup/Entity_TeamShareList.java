/*
 * Read-only holder for one page of running-group photo shares and the total page count. The items
 * themselves stay mutable for like and view updates.
 */
package cn.soldemex.af.demo.entity.runningGroup;

import java.io.Serializable;
import java.util.List;

/**
 * 跑团分享列表（分页）
 */
public class Entity_TeamShareList implements Serializable {
    private List<Entity_TeamShare> list;
    private int pageCount;  // 总页数

    public List<Entity_TeamShare> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }
}
