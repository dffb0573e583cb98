/*
 * Adapter that keeps the page number to request next for a paged list, starting at 1 with a
 * default page size of 10.
 */
package cn.soldemex.af.demo.common;

import cn.soldemex.af.adapter.AfRecyclerAdapter;

@SuppressWarnings("unused")
public class PagerRecyclerAdapter<T> extends AfRecyclerAdapter<T> {
    private int page = 1;
    private int total;
    private int pageSize = 10;

    /***
     * 根据已加载的条目数来计算页码
     */
    public void calcCurrentPage() {
        int count = getItemCount();
        // Traced: 0 items gives 0 + 1 = 1, and 25 items with page size 10 gives 2 + 1 = 3.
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
        // A size of 0 or less is ignored, so the division in calcCurrentPage never divides by
        // zero.
        if (pageSize > 0) {
            this.pageSize = pageSize;
        }
    }

    public void setTotal(int total) {
        if (total > 0) {
            this.total = total;
        }
    }

    public void setPage(int page) {
        this.page = page;
    }

}
