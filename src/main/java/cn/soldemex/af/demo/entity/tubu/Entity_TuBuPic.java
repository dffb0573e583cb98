package cn.soldemex.af.demo.entity.tubu;

import java.io.Serializable;
import java.util.List;

/**
 * One picture group of the marathon index (recommended, hot or new): its update time and the
 * pictures shown in the grid.
 */
public class Entity_TuBuPic implements Serializable {

    private String time;// 更新时间
    private List<Entity_TuBuPicItem> list;

    public String getTime() {
        return time;
    }

    public List<Entity_TuBuPicItem> getList() {
        return list;
    }
}
