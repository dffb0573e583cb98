/*
 * Holds one banner item from the server, with constants naming banner_type values.
 */
package cn.soldemex.af.demo.home;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 主页顶部横幅
 *
 */
public class TopBarInfo implements Serializable {
    public static final String CORP_LIST = "cbanner";//企业风采
    public static final String RANK = "present_banner";
    public static final String RunNingTeam_Banner = "team_banner";//跑团展示
    public static final String MALL = "mall";
    public String banner_type;
    public String title;
    public String path;
    public String fullPath;
    public String company_id;
    public String url;

    /**
     * Prefers fullPath and falls back to path when fullPath is null or empty.
     */
    public String getUrl2() {
        return TextUtils.isEmpty(fullPath) ? path : fullPath;
    }
}
