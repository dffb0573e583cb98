/*
 * Holds the company profile fields sent to save a story. It is passed between activities as an
 * intent extra and restored from saved state under "af.data".
 */
package cn.soldemex.af.demo.corp;

import cn.soldemex.af.demo.common.api.BasePostRequest;

import java.util.List;

public class CorpStoryRequest extends BasePostRequest {
    public String company_id;

    public String company_title;
    public String area;
    public String legal_name;
    public String legal_id;
    public String company_legalname;
    public String core_product;
    public String website;
    public String industry;
    public String landline;
    public String license;
    public String company_content;

    public String contact_name;
    public String contact_email;
    public String contact_phone;
    public String contact_telephone;

    public String license_num;
    public String legal_id_face;
    public String legal_id_back;
    public String industry_id;
    public String enterprisescale;
    public String enterprisescale_id;
    public String province;
    public String city;
    public String brand_story;
    /**
     * The preview replaces this with its server id after uploading it, and clears it to null when
     * it is empty.
     */
    public FileItem logo;
    /**
     * Banner images in display order. Items without an id are uploaded before the request is
     * posted.
     */
    public List<FileItem> banner;
    public String connect_email;
    public String connect_phone;
    public String connect_qq;
    /**
     * These three fields build the location line shown on the preview screen.
     */
    public String voProvince;
    public String voCity;
    public String voArea;
}
