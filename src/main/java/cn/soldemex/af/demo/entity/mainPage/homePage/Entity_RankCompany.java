/*
 * Deprecated holder for one company entry in a ranking list. It holds identity, location, contact,
 * descriptive texts, a logo, a banner file list, step and access counts, a row number and an H5
 * open flag. The no-arg constructor leaves every field at its Java default. The six-argument
 * constructor fills only the access count, id, content, title, H5 flag and logo, and the rest
 * waits for setters. Getters return stored values unchanged.
 */
package cn.soldemex.af.demo.entity.mainPage.homePage;

import cn.soldemex.af.demo.corp.FileItem;

import java.util.List;

//当日。当周，当月，总计排行

@Deprecated
public class Entity_RankCompany {
	/**
	 * created and create_time are two unrelated string fields; setting one does not fill the
	 * other.
	 */
	protected String created;
	protected String company_legalname;
	protected String company_title;
	protected String company_id;
	protected String brand_story;
	protected Entity_RankCompany_Logo logo;
	protected String create_time;
	protected String province;
	protected String area;
	protected String city;
	/**
	 * steps and access_times are ints that default to 0 when unset, while today_access and rownum
	 * are strings.
	 */
	protected int steps;
	protected String industry_id;
	protected String contact_telephone;
	protected String enterprisescale_id;
	protected String company_content;
	protected String core_product;
	/**
	 * The row number is text, so ordering by it as a string puts "10" before "9"; parse it to rank
	 * numerically.
	 */
	protected String rownum;
	protected String today_access;
	protected int access_times;
	/**
	 * Bean-style introspection turns the accessors isOpenH5/setOpenH5 into a property named
	 * openH5, while the field itself is named isOpenH5.
	 */
	protected boolean isOpenH5;// 正常true 暂停状态false
	/**
	 * The banner list is stored by reference; getBanner returns the same list object, and it stays
	 * null unless set.
	 */
	protected List<FileItem> banner;

	public boolean isOpenH5() {
		return isOpenH5;
	}

	public void setOpenH5(boolean isOpenH5) {
		this.isOpenH5 = isOpenH5;
	}

	public List<FileItem> getBanner() {

		return banner;
	}

	public void setBanner(List<FileItem> banner) {

		this.banner = banner;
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

	public String getIndustry_id() {
		return industry_id;
	}

	public void setIndustry_id(String industry_id) {
		this.industry_id = industry_id;
	}

	public String getEnterprisescale_id() {
		return enterprisescale_id;
	}

	public void setEnterprisescale_id(String enterprisescale_id) {
		this.enterprisescale_id = enterprisescale_id;
	}

	public int getSteps() {
		return steps;
	}

	public void setSteps(int steps) {
		this.steps = steps;
	}

	public int getAccess_times() {
		return access_times;
	}

	public void setAccess_times(int access_times) {
		this.access_times = access_times;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getCore_product() {
		return core_product;
	}

	public void setCore_product(String core_product) {
		this.core_product = core_product;
	}

	public String getCompany_content() {
		return company_content;
	}

	public void setCompany_content(String company_content) {
		this.company_content = company_content;
	}

	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCompany_legalname() {
		return company_legalname;
	}

	public void setCompany_legalname(String company_legalname) {
		this.company_legalname = company_legalname;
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

	public String getRownum() {

		return rownum;
	}

	public void setRownum(String rownum) {
		this.rownum = rownum;
	}

	public Entity_RankCompany_Logo getLogo() {
		return logo;
	}

	public void setLogo(Entity_RankCompany_Logo logo) {
		this.logo = logo;
	}

	public String getToday_access() {
		return today_access;
	}

	public void setToday_access(String today_access) {
		this.today_access = today_access;
	}

	/**
	 * Every field starts as null, 0 or false until the setters fill it.
	 */
	public Entity_RankCompany() {
		super();
	}

	/**
	 * Example: new Entity_RankCompany(5, "c1", "text", "title", true, logo) gives access_times 5
	 * and isOpenH5 true, but steps 0 and city, province, banner and rownum null.
	 */
	public Entity_RankCompany(int access_times, String company_id,
			String company_content, String company_title, boolean isOpenH5,
			Entity_RankCompany_Logo logo) {
		super();
		this.access_times = access_times;
		this.company_id = company_id;
		this.company_content = company_content;
		this.company_title = company_title;
		this.isOpenH5 = isOpenH5;
		this.logo = logo;
	}

}
