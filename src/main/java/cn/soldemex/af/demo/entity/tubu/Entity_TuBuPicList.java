package cn.soldemex.af.demo.entity.tubu;

import java.io.Serializable;
import java.util.List;

/**
 * One page of marathon pictures. time and timeStr name the date group the page belongs to.
 */
public class Entity_TuBuPicList implements Serializable {

    private int pageCount;// 总页数
    private String time;
    private String timeStr;// 分组标题，如 "今天"
    private List<Entity_TuBuPicItem> list;

    public int getPageCount() {
        return pageCount;
    }

    public String getTime() {
        return time;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public List<Entity_TuBuPicItem> getList() {
        return list;
    }
}
