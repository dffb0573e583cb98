/*
 * Company record in the newer server format, read by Gson. It has the same fields as HomeCorpInfo,
 * except that core_product arrives as one comma-separated string. getHomeCorp converts it to a
 * HomeCorpInfo field by field, splitting that string into a list. The two helpers mirror
 * HomeCorpInfo's null-safe logo URL and banner count.
 */
package cn.soldemex.af.demo.home;

import android.text.TextUtils;

import cn.soldemex.af.demo.corp.FileItem;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class HomeCorpInfoNew implements Serializable {

    public int steps;
    public int access_times;//累计访问次数
    public String brand_story;//品牌故事
    public String company_id;//公司ID
    public String fk_id;//所属用户ID
    public String industry_id;//所属行业ID
    public String enterprisescale_id;//企业规模ID
    public String company_content;//公司简介
    public String created;//创建时间
    public String create_time;//入住时间
    public String company_legalname;//公司名字
    public String company_title;//公司全称
    public String contact_telephone;//公司手机
    public String connect_qq;//公司QQ
    public String connect_email;//公司邮箱
    public String province;//公司地区（省份）
    public String city;//公司地区（城市）
    public String area;//公司地区（区县）
    public String industry;//所属行业
    public String enterprise_scale;//企业规模
    public String updated;//修改时间
    /**
     * Gson maps the JSON key rownum to this field.
     */
    @SerializedName("rownum")
    public int rank;//排名
    public List<FileItem> banner;//公司banner
    public FileItem logo;//公司logo
    public FileItem license;//公司营业执照
    public boolean my;//是否是我的
    public String state;//状态
    public String province_name;//省份名称
    public String city_name;//城市名称
    public String area_name;//区县名称
    public String license_num;//营业执照编号
    public String legal_name;//任职姓名
    public String legal_id;//身份证号码
    public FileItem legal_id_face;//身份证正面
    public FileItem legal_id_back;//身份证反面
    public String contact_name;//联络人姓名
    public String contact_phone;//联络人手机
    public String contact_email;//联络人邮箱
    public String website;//公司网站
    public String landline;//公司固定电话
    public String remark;//备注
    /**
     * A comma-separated list, for example "shoes,bags". getHomeCorp splits it into HomeCorpInfo's
     * List<String>.
     */
    public String core_product;//核心产品
    public int today_access;

    /**
     * Copies fields one by one into a new HomeCorpInfo. Object fields such as logo, banner and the
     * ID images are shared, not cloned, so changing the banner list through one object shows in
     * the other. The field my is not among those copied, so the result keeps its default of false.
     */
    public HomeCorpInfo getHomeCorp() {
        HomeCorpInfo corpInfo = new HomeCorpInfo();
        corpInfo.brand_story = this.brand_story;
        corpInfo.company_id = this.company_id;
        corpInfo.fk_id = this.fk_id;
        corpInfo.industry_id = this.industry_id;
        corpInfo.enterprisescale_id = this.enterprisescale_id;
        corpInfo.steps = this.steps;
        corpInfo.access_times = this.access_times;
        corpInfo.company_content = this.company_content;
        corpInfo.created = this.created;
        corpInfo.create_time = this.create_time;
        corpInfo.company_legalname = this.company_legalname;
        corpInfo.company_title = this.company_title;
        corpInfo.contact_telephone = this.contact_telephone;
        corpInfo.connect_qq = this.connect_qq;
        corpInfo.connect_email = this.connect_email;
        corpInfo.logo = this.logo;
        corpInfo.banner = this.banner;
        corpInfo.rank = this.rank;
        corpInfo.city = this.city;
        corpInfo.area = this.area;
        corpInfo.province = this.province;
        corpInfo.province_name = this.province_name;
        corpInfo.city_name = this.city_name;
        corpInfo.area_name = this.area_name;
        corpInfo.enterprise_scale = this.enterprise_scale;
        corpInfo.updated = this.updated;
        corpInfo.industry = this.industry;
        corpInfo.today_access = this.today_access;
        corpInfo.state = this.state;
        corpInfo.license = this.license;
        corpInfo.license_num = this.license_num;
        corpInfo.legal_name = this.legal_name;
        corpInfo.legal_id = this.legal_id;
        corpInfo.legal_id_face = this.legal_id_face;
        corpInfo.legal_id_back = this.legal_id_back;
        corpInfo.contact_name = this.contact_name;
        corpInfo.contact_phone = this.contact_phone;
        corpInfo.contact_email = this.contact_email;
        corpInfo.website = this.website;
        corpInfo.landline = this.landline;
        corpInfo.remark = this.remark;
        // An empty or null core_product leaves the target list null. Otherwise "a,b" becomes [a,
        // b]. A string made only of commas, such as ",", splits to a zero-length array because
        // trailing empty strings are dropped, and the length check then also leaves the list null.
        if (!TextUtils.isEmpty(this.core_product)) {
            String[] core_products = this.core_product.split(",");
            if (core_products != null && core_products.length > 0) {
                // Arrays.asList returns a fixed-size list backed by the array, so adding to or
                // removing from core_product later throws UnsupportedOperationException.
                corpInfo.core_product = Arrays.asList(core_products);
            }
        }

        return corpInfo;
    }

    public String getLogoUrl() {
        if (logo != null) {
            return logo.getUrl2();
        }
        return null;
    }

    /**
     * A null banner counts as zero, so callers need no null check.
     */
    public int getBannerCount() {
        return banner == null ? 0 : banner.size();
    }
}
