/*
 * One featured goods item on the home page: company id, title and a full path, all strings.
 */
package cn.soldemex.af.demo.entity.mainPage.homePage;

import java.io.Serializable;

/**
 * 首页爆款商品
 */
public class Entity_HomeGoods implements Serializable {
    protected String company_id;
    protected String title;
    protected String fullPath;

    public String getCompany_id() {
        return company_id;
    }

    public String getTitle() {
        return title;
    }

    public String getFullPath() {
        return fullPath;
    }
}
