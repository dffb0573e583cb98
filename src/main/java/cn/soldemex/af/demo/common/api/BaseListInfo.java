/*
 * Serializable holder for a list's count, page size and page count.
 */
package cn.soldemex.af.demo.common.api;

import java.io.Serializable;

public class BaseListInfo implements Serializable {
    public int count;
    public int pageSize;
    public int pageCount;

}
