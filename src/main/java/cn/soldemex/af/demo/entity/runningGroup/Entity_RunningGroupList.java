/*
 * One page of running groups, plus two values for the whole page: the customer-service phone, and
 * is_created, a "1"/"0" string flag that callers compare as text rather than as a boolean.
 */
package cn.soldemex.af.demo.entity.runningGroup;

import java.io.Serializable;
import java.util.List;

/**
 * 跑团列表（分页）
 */
public class Entity_RunningGroupList implements Serializable {
    private List<Entity_RunningGroup> list;
    private int pageCount;          // 总页数
    private String customerService; // 客服电话
    private String is_created;      // 是否已创建过跑团 1是 0否

    public List<Entity_RunningGroup> getList() {
        return list;
    }

    public int getPageCount() {
        return pageCount;
    }

    public String getCustomerService() {
        return customerService;
    }

    public String getIs_created() {
        return is_created;
    }
}
