/*
 * Refresh helper for the app's list screens; it adds nothing to RefreshRecyclerHelper and only
 * passes the refresh layout up.
 */
package cn.soldemex.af.demo.common;

import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.view.refresh.RefreshRecyclerHelper;

/**
 * 应用内列表页使用的刷新助手
 */
public class AppRefreshRecyclerHelper extends RefreshRecyclerHelper {

    public AppRefreshRecyclerHelper(RefreshLayout refreshLayout) {
        super(refreshLayout);
    }
}
