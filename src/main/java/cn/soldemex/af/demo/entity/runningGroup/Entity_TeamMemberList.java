/*
 * One page of running-group members with the total page count. The list holds
 * Entity_RunningGroupMember items, whose setters let a page update likes and selection in place.
 */
package cn.soldemex.af.demo.entity.runningGroup;

import java.io.Serializable;
import java.util.List;

/**
 * 跑团成员列表（分页）
 */
public class Entity_TeamMemberList implements Serializable {
    private List<Entity_RunningGroupMember> list;
    private int pageCount;  // 总页数

    public List<Entity_RunningGroupMember> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }
}
