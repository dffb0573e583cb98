/*
 * Serializable data holder for one sign-up record: identity and contact strings, a region held as
 * three int values each paired with a name string, child and grouping details, and free-text
 * answers. Every field is private and is reached only through an unchecked getter and setter, so
 * nothing here keeps the numeric and name halves of a region in step.
 */
package cn.soldemex.af.demo.entity.tubu;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field makes instances serialized earlier fail to read back.
 */
public class Entity_SignInfo implements Serializable {

	private String signupuser_id;// 报名用户ID
	private String su_name;// 用户名
	private String su_sex;// 性别
	private String su_phone;// 手机号
	private String su_number;// 参赛号
	/**
	 * Int fields start at 0 when never set, so a 0 here cannot be told apart from a missing value;
	 * the same holds for province, city, organizer, child_count and su_age.
	 */
	private int area;// 区
	private String AREANAME;// 区名称
	private int province;// 省
	private String PROVINCENAME;// 省名称
	private int city;// 市
	private String CITYNAME;// 市名称
	private int organizer;
	/**
	 * child_count is an int while bring_child is a String, and the class does not tie one to the
	 * other.
	 */
	private int child_count;
	private String bring_child;// 是否携带儿童
	/**
	 * create_time and created are both kept as raw strings; no format is parsed or checked here.
	 */
	private String create_time;// 创建时间
	private String su_pcname;// 参赛组别名称
	private String created;// 创建日期

	private String su_reason;// 理由
	private String su_advantage;// 优势
	private String su_origin;// 来源
	private int su_age;//年龄

	public String getSu_origin() {
		return su_origin;
	}

	public void setSu_origin(String su_origin) {
		this.su_origin = su_origin;
	}

	public String getSu_reason() {
		return su_reason;
	}

	public void setSu_reason(String su_reason) {
		this.su_reason = su_reason;
	}

	public String getSu_advantage() {
		return su_advantage;
	}

	public void setSu_advantage(String su_advantage) {
		this.su_advantage = su_advantage;
	}

	public String getSu_number() {
		return su_number;
	}

	public void setSu_number(String su_number) {
		this.su_number = su_number;
	}

	public int getArea() {
		return area;
	}

	public void setArea(int area) {
		this.area = area;
	}

	public String getCITYNAME() {
		return CITYNAME;
	}

	/**
	 * The accessor names keep the upper-case field spelling, so code that binds by getter or
	 * setter name must use CITYNAME, PROVINCENAME and AREANAME as written.
	 */
	public void setCITYNAME(String cITYNAME) {
		this.CITYNAME = cITYNAME;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public int getCity() {
		return city;
	}

	public void setCity(int city) {
		this.city = city;
	}

	public String getSu_phone() {
		return su_phone;
	}

	public void setSu_phone(String su_phone) {
		this.su_phone = su_phone;
	}

	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public int getChild_count() {
		return child_count;
	}

	public void setChild_count(int child_count) {
		this.child_count = child_count;
	}

	public String getSu_pcname() {
		return su_pcname;
	}

	public void setSu_pcname(String su_pcname) {
		this.su_pcname = su_pcname;
	}

	public String getSignupuser_id() {
		return signupuser_id;
	}

	public void setSignupuser_id(String signupuser_id) {
		this.signupuser_id = signupuser_id;
	}

	public String getSu_name() {
		return su_name;
	}

	public void setSu_name(String su_name) {
		this.su_name = su_name;
	}

	public String getSu_sex() {
		return su_sex;
	}

	public void setSu_sex(String su_sex) {
		this.su_sex = su_sex;
	}

	public int getProvince() {
		return province;
	}

	public void setProvince(int province) {
		this.province = province;
	}

	public int getOrganizer() {
		return organizer;
	}

	public void setOrganizer(int organizer) {
		this.organizer = organizer;
	}

	public String getPROVINCENAME() {
		return PROVINCENAME;
	}

	public void setPROVINCENAME(String pROVINCENAME) {
		this.PROVINCENAME = pROVINCENAME;
	}

	public int getSu_age() {
		return su_age;
	}

	public void setSu_age(int su_age) {
		this.su_age = su_age;
	}

	public String getBring_child() {
		return bring_child;
	}

	public void setBring_child(String bring_child) {
		this.bring_child = bring_child;
	}

	public String getAREANAME() {
		return AREANAME;
	}

	public void setAREANAME(String aREANAME) {
		this.AREANAME = aREANAME;
	}

}
