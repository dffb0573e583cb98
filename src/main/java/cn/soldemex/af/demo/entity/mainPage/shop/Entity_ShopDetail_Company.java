/*
 * Serializable record of one company and its store: location codes and names, contact details,
 * legal and licence fields, banner images, hot goods, share settings and visit counters. Every
 * member is a plain field with a getter and setter, and no method validates, copies or derives any
 * value. Two subclasses extend it, each adding a core product field of a different type.
 */
package cn.soldemex.af.demo.entity.mainPage.shop;

import cn.soldemex.af.demo.corp.FileItem;
import cn.soldemex.af.demo.home.ShareInfo;

import java.io.Serializable;
import java.util.List;

public class Entity_ShopDetail_Company implements Serializable {

	/**
	 * Province, city and area each come as a code string paired with a separate name string. The
	 * two are set independently, so nothing keeps them consistent.
	 */
	protected String area;
	protected String area_name;
	/**
	 * Banner images as file items. The setter stores the given list reference, so later changes to
	 * that list show through the getter.
	 */
	protected List<FileItem> banner;
	protected String brand_story;
	protected String city;
	protected String city_name;
	protected String company_legalname;
	protected String contact_email;
	protected String contact_name;
	protected String contact_phone;
	protected String contact_telephone;
	/**
	 * create_time and created, like update_time and updated, are separate fields; setting one
	 * never touches the other.
	 */
	protected String create_time;
	protected String created;
	protected String enterprise_scale;
	/**
	 * Scale is kept both as a display string and as an id string, and each is set separately.
	 */
	protected String enterprisescale_id;
	/**
	 * 热销商品
	 */
	protected List<Entity_ShopHotGoods> goods_list;
	// 所属行业
	protected String industry;
	/**
	 * The industry id is a separate string from the industry field above; neither setter updates
	 * the other.
	 */
	protected String industry_id;
	protected String landline;
	protected String legal_id;
	/**
	 * These two are strings kept next to legal_id, and all three are set independently.
	 */
	protected String legal_id_back;
	protected String legal_id_face;
	protected String legal_name;
	protected String license;
	protected String license_num;
	protected String pca_name;
	/**
	 * praise_num and share_count are private, unlike the protected fields around them. Subclasses
	 * can reach them only through their getters and setters, and both default to 0.
	 */
	private int praise_num;
	protected String province;
	protected String province_name;
	/**
	 * One general ShareInfo plus three per-channel ShareInfo fields, each null until set. Nothing
	 * here falls back to the general entry when a channel field is null.
	 */
	protected ShareInfo share;
	private int share_count;
	protected ShareInfo share_moments;
	protected ShareInfo share_qq;
	protected ShareInfo share_wechat;
	protected String state;
	/**
	 * steps is an int with no range check, and it reads 0 until set.
	 */
	protected int steps;
	protected String store_logo;
	protected String store_name;
	/**
	 * today_access and access_times are independent counters. Nothing here adds today's count into
	 * the total, and both default to 0.
	 */
	protected int today_access;
	protected String update_time;
	protected String updated;
	protected String url;
	protected String website;
	/**
	 * 总访问量
	 */
	protected int access_times;
	/**
	 * 公司id
	 */
	protected String company_id;
	/**
	 * 公司介绍内容
	 */
	protected String company_content;
	/**
	 * 公司标题
	 */
	protected String company_title;
	/**
	 * The accessors are isOpenH5() and setOpenH5(), so under JavaBeans naming the property name is
	 * openH5 rather than isOpenH5.
	 */
	protected boolean isOpenH5;
	/**
	 * Logo as a file item, separate from the store_logo string field.
	 */
	protected FileItem logo;

	/**
	 * Sets only the six listed fields; every other field keeps its default, so strings and lists
	 * are null and the other ints read 0. For example, new Entity_ShopDetail_Company(10, ...)
	 * makes getAccess_times() return 10 but getToday_access() return 0.
	 */
	public Entity_ShopDetail_Company(int access_times, String company_id, String company_content, String company_title,
			boolean isOpenH5, FileItem logo) {
		super();
		this.access_times = access_times;
		this.company_id = company_id;
		this.company_content = company_content;
		this.company_title = company_title;
		this.isOpenH5 = isOpenH5;
		this.logo = logo;
	}

	/**
	 * Leaves every field at its default: null references, 0 for ints and false for isOpenH5.
	 */
	public Entity_ShopDetail_Company() {
		super();
	}

	public String getStore_logo() {
		return store_logo;
	}

	public void setStore_logo(String store_logo) {
		this.store_logo = store_logo;
	}

	public String getStore_name() {
		return store_name;
	}

	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}

	public int getPraise_num() {
		return praise_num;
	}

	public void setPraise_num(int praise_num) {
		this.praise_num = praise_num;
	}

	public int getShare_count() {
		return share_count;
	}

	public void setShare_count(int share_count) {
		this.share_count = share_count;
	}

	/**
	 * Returns the stored list itself, which may be null. Callers that edit it change this object's
	 * list too.
	 */
	public List<Entity_ShopHotGoods> getGoods_list() {
		return goods_list;
	}

	public void setGoods_list(List<Entity_ShopHotGoods> goods_list) {
		this.goods_list = goods_list;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isOpenH5() {
		return isOpenH5;
	}

	public void setOpenH5(boolean isOpenH5) {
		this.isOpenH5 = isOpenH5;
	}

	public String getBrand_story() {
		return brand_story;
	}

	public void setBrand_story(String brand_story) {
		this.brand_story = brand_story;
	}

	public String getCompany_id() {
		return company_id;
	}

	public void setCompany_id(String company_id) {
		this.company_id = company_id;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public String getContact_email() {
		return contact_email;
	}

	public void setContact_email(String contact_email) {
		this.contact_email = contact_email;
	}

	public String getEnterprise_scale() {
		return enterprise_scale;
	}

	public void setEnterprise_scale(String enterprise_scale) {
		this.enterprise_scale = enterprise_scale;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getLegal_id_back() {
		return legal_id_back;
	}

	public void setLegal_id_back(String legal_id_back) {
		this.legal_id_back = legal_id_back;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getLegal_name() {
		return legal_name;
	}

	public void setLegal_name(String legal_name) {
		this.legal_name = legal_name;
	}

	public String getLicense_num() {
		return license_num;
	}

	public void setLicense_num(String license_num) {
		this.license_num = license_num;
	}

	public String getLandline() {
		return landline;
	}

	public void setLandline(String landline) {
		this.landline = landline;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public String getUpdated() {
		return updated;
	}

	public void setUpdated(String updated) {
		this.updated = updated;
	}

	public String getArea_name() {
		return area_name;
	}

	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}

	public String getContact_name() {
		return contact_name;
	}

	public void setContact_name(String contact_name) {
		this.contact_name = contact_name;
	}

	public String getLegal_id_face() {
		return legal_id_face;
	}

	public void setLegal_id_face(String legal_id_face) {
		this.legal_id_face = legal_id_face;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getLicense() {
		return license;
	}

	public void setLicense(String license) {
		this.license = license;
	}

	public String getIndustry() {
		return industry;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	/**
	 * Returns the same list reference given to setBanner, or null if it was never set.
	 */
	public List<FileItem> getBanner() {
		return banner;
	}

	public void setBanner(List<FileItem> banner) {
		this.banner = banner;
	}

	public FileItem getLogo() {
		return logo;
	}

	public void setLogo(FileItem logo) {
		this.logo = logo;
	}

	public String getLegal_id() {
		return legal_id;
	}

	public void setLegal_id(String legal_id) {
		this.legal_id = legal_id;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getIndustry_id() {
		return industry_id;
	}

	public void setIndustry_id(String industry_id) {
		this.industry_id = industry_id;
	}

	public String getContact_phone() {
		return contact_phone;
	}

	public void setContact_phone(String contact_phone) {
		this.contact_phone = contact_phone;
	}

	public String getEnterprisescale_id() {
		return enterprisescale_id;
	}

	public void setEnterprisescale_id(String enterprisescale_id) {
		this.enterprisescale_id = enterprisescale_id;
	}

	public String getProvince_name() {
		return province_name;
	}

	public void setProvince_name(String province_name) {
		this.province_name = province_name;
	}

	public String getCompany_content() {
		return company_content;
	}

	public void setCompany_content(String company_content) {
		this.company_content = company_content;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getCompany_legalname() {
		return company_legalname;
	}

	public void setCompany_legalname(String company_legalname) {
		this.company_legalname = company_legalname;
	}

	public String getPca_name() {
		return pca_name;
	}

	public void setPca_name(String pca_name) {
		this.pca_name = pca_name;
	}

	public String getCompany_title() {
		return company_title;
	}

	public void setCompany_title(String company_title) {
		this.company_title = company_title;
	}

	public String getContact_telephone() {
		return contact_telephone;
	}

	public void setContact_telephone(String contact_telephone) {
		this.contact_telephone = contact_telephone;
	}

	/**
	 * Plain int accessors. No method checks the value, so negative numbers are stored as given.
	 */
	public int getSteps() {
		return steps;
	}

	public void setSteps(int steps) {
		this.steps = steps;
	}

	/**
	 * The total visit count is only stored and never incremented here, so the caller must set the
	 * new value.
	 */
	public int getAccess_times() {
		return access_times;
	}

	public void setAccess_times(int access_times) {
		this.access_times = access_times;
	}

	public int getToday_access() {
		return today_access;
	}

	public void setToday_access(int today_access) {
		this.today_access = today_access;
	}

	/**
	 * getShare returns only the general entry; channel entries must be read through their own
	 * getters.
	 */
	public ShareInfo getShare() {
		return share;
	}

	public void setShare(ShareInfo share) {
		this.share = share;
	}

	public ShareInfo getShare_moments() {
		return share_moments;
	}

	public void setShare_moments(ShareInfo share_moments) {
		this.share_moments = share_moments;
	}

	public ShareInfo getShare_qq() {
		return share_qq;
	}

	public void setShare_qq(ShareInfo share_qq) {
		this.share_qq = share_qq;
	}

	public ShareInfo getShare_wechat() {
		return share_wechat;
	}

	public void setShare_wechat(ShareInfo share_wechat) {
		this.share_wechat = share_wechat;
	}
}
