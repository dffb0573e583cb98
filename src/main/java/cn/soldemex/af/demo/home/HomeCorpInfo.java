/*
 * Company record used by the home page and company list, filled by Gson from JSON. Besides the raw
 * fields it offers two null-safe helpers: the logo's URL and the banner count.
 * HomeCorpInfoNew.getHomeCorp converts its own wire form into this type.
 */
package cn.soldemex.af.demo.home;

import cn.soldemex.af.demo.corp.FileItem;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeCorpInfo implements Serializable {

    public int steps;
    public int access_times;
    public String brand_story;

    public String company_id;
    public String fk_id;
    public String industry_id;
    public String enterprisescale_id;
    public String company_content;
    public String created;
    public String create_time;
    public String company_legalname;
    public String company_title;
    public String contact_telephone;
    public String connect_qq;
    public String connect_email;
    public String province;
    public String city;
    public String area;
    public String industry;
    public String enterprise_scale;
    public String updated;
    /**
     * Gson reads the JSON key rownum into rank.
     */
    @SerializedName("rownum")
    public int rank;
    public List<FileItem> banner;
    public FileItem logo;
    public String state;
    public String province_name;
    public String city_name;
    public String area_name;
    public String license_num;
    public String legal_name;
    public String legal_id;
    public FileItem legal_id_face;
    public FileItem legal_id_back;
    public String contact_name;
    public String contact_phone;
    public String contact_email;
    public String website;
    public String landline;
    public String remark;
    /**
     * This is a list here, while HomeCorpInfoNew holds the same data as one comma-separated string
     * and splits it when converting.
     */
    public List<String> core_product;

    public int today_access;
    public FileItem license;
    public boolean my;

    /**
     * Returns null when no logo was sent; otherwise FileItem.getUrl2 supplies the URL.
     */
    public String getLogoUrl() {
        if (logo != null) {
            return logo.getUrl2();
        }
        return null;
    }

    public int getBannerCount() {
        return banner == null ? 0 : banner.size();
    }
}
