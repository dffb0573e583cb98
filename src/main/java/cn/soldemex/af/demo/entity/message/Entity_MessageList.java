/*
 * Read-only holder for one page of messages in list, plus the page count in pageCount. No setters
 * are declared for either field.
 */
package cn.soldemex.af.demo.entity.message;

import java.io.Serializable;
import java.util.List;

/**
 * 消息列表（分页）
 */
public class Entity_MessageList implements Serializable {
    protected List<Entity_Message> list;
    protected int pageCount;

    public List<Entity_Message> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }
}
