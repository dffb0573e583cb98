/*
 * Holds one company's profile as a plain serializable data object: legal and contact details,
 * region codes with their display names, industry and scale, licence number, descriptive text,
 * uploaded images, a goods list, four share descriptors and visit counters. Each accessor only
 * stores or returns the field reference, with no validation, copying or defaults. Unset fields
 * therefore read as null, or 0 for the int fields, and callers share any list they pass in or get
 * back. Code and name pairs, and the overlapping timestamp fields, are set independently, and
 * nothing keeps them consistent.
 */
package cn.soldemex.af.demo.entity.corpStory;

import cn.soldemex.af.demo.corp.FileItem;
import cn.soldemex.af.demo.entity.mainPage.shop.Entity_ShopHotGoods;
import cn.soldemex.af.demo.home.ShareInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes every non-null object reachable through
 * non-transient fields, so each referenced ShareInfo, FileItem and Entity_ShopHotGoods must itself
 * be serializable or writing throws NotSerializableException.
 */
public class Entity_CorpDetail implements Serializable{
	/**
	 * One of four separate ShareInfo slots, together with share, share_wechat and share_qq; each
	 * is set on its own and none falls back to another when null.
	 */
	private ShareInfo share_moments;
	/**
	 * Timestamps are kept as raw strings and never parsed here; they are separate from create_time
	 * and update_time declared further down.
	 */
	private String updated;
	private String created;
	private String legal_name;//法人名字
	/**
	 * The contact_* fields and the connect_* fields below are two independent sets of contact
	 * channels; no accessor derives one from the other.
	 */
	private String contact_name;
	/**
	 * Text value only; the ID card images are held in legal_id_face and legal_id_back, and nothing
	 * ties them to this string.
	 */
	private String legal_id;
	private String contact_phone;
	private String contact_email;
	private String contact_telephone;
	private String landline;
	private String connect_phone;
	private String connect_qq;
	private String connect_email;
	/**
	 * Stored as an opaque string; this class does not interpret or restrict its values.
	 */
	private String state;
	/**
	 * Each descriptive value here has a paired id field (industry_id, enterprisescale_id); setting
	 * one never updates its partner.
	 */
	private String industry;
	private String industry_id;
	private String enterprise_scale;
	private String enterprisescale_id;
	private String company_title;
	/**
	 * Area, city and province each come as a code plus a _name field, and pca_name below is a
	 * separate combined label rather than one built from them.
	 */
	private String area;
	private String area_name;
	private String city;
	private String city_name;
	private String province;
	private String province_name;
	private String pca_name;
	private String company_id;
	private String company_legalname;
	/**
	 * Protected, so subclasses and classes in this package can reach the list without going
	 * through the accessors.
	 */
	protected List<Entity_ShopHotGoods> goods_list;
	private FileItem logo;
	/**
	 * Typed as the empty nested classes declared at the end of this class, so these fields can
	 * hold only an object or null and no further data.
	 */
	private LicenseBean license;
	private LegalIdFaceBean legal_id_face;
	private LegalIdBackBean legal_id_back;
	/**
	 * Licence number as text, kept apart from the licence image field above.
	 */
	private String license_num;
	private String company_content;
	private List<String> core_product;
	private String brand_story;
	private String website;
	private String point;
	/**
	 * Plain int counters that default to 0 when never set; each is set on its own.
	 */
	private int access_times;
	private int today_access;
	private ShareInfo share;
	private ShareInfo share_wechat;
	private ShareInfo share_qq;
	/**
	 * Null until setBanner is called; the getter hands back that same list.
	 */
	private List<FileItem> banner;

	/**
	 * Returns the stored reference, so changes made through it alter this object's list.
	 */
	public List<Entity_ShopHotGoods> getGoods_list() {
		return goods_list;
	}

	public void setGoods_list(List<Entity_ShopHotGoods> goods_list) {
		this.goods_list = goods_list;
	}

	public String getEnterprise_scale() {
		return enterprise_scale;
	}

	public void setEnterprise_scale(String enterprise_scale) {
		this.enterprise_scale = enterprise_scale;
	}

	public String getContact_email() {
		return contact_email;
	}

	public void setContact_email(String contact_email) {
		this.contact_email = contact_email;
	}

	public String getConnect_email() {
		return connect_email;
	}

	public void setConnect_email(String connect_email) {
		this.connect_email = connect_email;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getLicense_num() {
		return license_num;
	}

	public void setLicense_num(String license_num) {
		this.license_num = license_num;
	}

	public String getUpdated() {
		return updated;
	}

	public void setUpdated(String updated) {
		this.updated = updated;
	}

	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getContact_name() {
		return contact_name;
	}

	public void setContact_name(String contact_name) {
		this.contact_name = contact_name;
	}

	public String getIndustry() {
		return industry;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public ShareInfo getShare_moments() {
		return share_moments;
	}

	public void setShare_moments(ShareInfo share_moments) {
		this.share_moments = share_moments;
	}

	public String getConnect_phone() {
		return connect_phone;
	}

	public void setConnect_phone(String connect_phone) {
		this.connect_phone = connect_phone;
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

	/**
	 * number and steps are declared further down; the order of field declarations does not affect
	 * these accessors.
	 */
	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public int getSteps() {
		return steps;
	}

	public void setSteps(int steps) {
		this.steps = steps;
	}

	public String getProvince_name() {
		return province_name;
	}

	public void setProvince_name(String province_name) {
		this.province_name = province_name;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public String getHas_store() {
		return has_store;
	}

	public void setHas_store(String has_store) {
		this.has_store = has_store;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getPca_name() {
		return pca_name;
	}

	public void setPca_name(String pca_name) {
		this.pca_name = pca_name;
	}

	/**
	 * Declared after their accessors; the ints default to 0 and the strings to null until set.
	 */
	private int number;
	private int steps;
	private String update_time;
	/**
	 * Kept as a string rather than a boolean, with no conversion here.
	 */
	private String has_store;
	private String create_time;

	public String getContact_telephone() {
		return contact_telephone;
	}

	public void setContact_telephone(String contact_telephone) {
		this.contact_telephone = contact_telephone;
	}

	public String getCompany_title() {
		return company_title;
	}

	public void setCompany_title(String company_title) {
		this.company_title = company_title;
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

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public LegalIdBackBean getLegal_id_back() {
		return legal_id_back;
	}

	public void setLegal_id_back(LegalIdBackBean legal_id_back) {
		this.legal_id_back = legal_id_back;
	}

	public String getLegal_name() {
		return legal_name;
	}

	public void setLegal_name(String legal_name) {
		this.legal_name = legal_name;
	}

	public String getConnect_qq() {
		return connect_qq;
	}

	public void setConnect_qq(String connect_qq) {
		this.connect_qq = connect_qq;
	}

	public String getLandline() {
		return landline;
	}

	public void setLandline(String landline) {
		this.landline = landline;
	}

	public ShareInfo getShare() {
		return share;
	}

	public void setShare(ShareInfo share) {
		this.share = share;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public int getToday_access() {
		return today_access;
	}

	public void setToday_access(int today_access) {
		this.today_access = today_access;
	}

	public String getArea_name() {
		return area_name;
	}

	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}

	public LegalIdFaceBean getLegal_id_face() {
		return legal_id_face;
	}

	public void setLegal_id_face(LegalIdFaceBean legal_id_face) {
		this.legal_id_face = legal_id_face;
	}

	public LicenseBean getLicense() {
		return license;
	}

	public void setLicense(LicenseBean license) {
		this.license = license;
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

	public int getAccess_times() {
		return access_times;
	}

	public void setAccess_times(int access_times) {
		this.access_times = access_times;
	}

	public String getPoint() {
		return point;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public ShareInfo getShare_qq() {
		return share_qq;
	}

	public void setShare_qq(ShareInfo share_qq) {
		this.share_qq = share_qq;
	}

	public String getCompany_content() {
		return company_content;
	}

	public void setCompany_content(String company_content) {
		this.company_content = company_content;
	}

	public ShareInfo getShare_wechat() {
		return share_wechat;
	}

	public void setShare_wechat(ShareInfo share_wechat) {
		this.share_wechat = share_wechat;
	}

	public String getCompany_legalname() {
		return company_legalname;
	}

	public void setCompany_legalname(String company_legalname) {
		this.company_legalname = company_legalname;
	}

	/**
	 * Static nested classes with no members, so they can be created without an outer instance and
	 * hold nothing of their own.
	 */
	public static class LicenseBean {
	}

	public static class LegalIdFaceBean {
	}

	public static class LegalIdBackBean {
	}

	/**
	 * Returns null, not an empty list, when no products were set.
	 */
	public List<String> getCore_product() {
		return core_product;
	}

	public void setCore_product(List<String> core_product) {
		this.core_product = core_product;
	}

	public List<FileItem> getBanner() {
		return banner;
	}

	public void setBanner(List<FileItem> banner) {
		this.banner = banner;
	}


}
