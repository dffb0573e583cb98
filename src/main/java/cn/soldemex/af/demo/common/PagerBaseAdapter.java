/*
 * A list adapter that also works out which page to request next from the number of rows it holds,
 * with a page size of 10 unless set otherwise.
 */
package cn.soldemex.af.demo.common;

import cn.soldemex.af.adapter.AfBaseAdapter;

public abstract class PagerBaseAdapter<T> extends AfBaseAdapter<T> {
    private int page = 1;
    private int pageSize = 10;

    /***
     * 根据已加载的条目数来计算页码
     */
    public void calcCurrentPage() {
        int count = getCount();
        // Examples with page size 10: 0 rows give page 1, 15 rows give 2, and 20 rows give 3.
        page = count / pageSize + ((count % pageSize >= 0) ? 1 : 0);
        if (page <= 0) {
            page = 1;
        }
    }

    /**
     * 返回当前正要请求的页码
     */
    public int getPage() {
        return page;
    }

    public void setPageSize(int pageSize) {
        // Zero and negative sizes are ignored, which keeps the division in calcCurrentPage away
        // from zero.
        if (pageSize > 0) {
            this.pageSize = pageSize;
        }
    }
}
