/*
 * Holds three strings for one education button: an icon, a name and a type, each read and written
 * through a plain getter and setter with no checks.
 */
package cn.soldemex.af.demo.entity.mainPage.jiaoYu;

public class Entity_EduBtn {
	private String btn_icon;
	private String btn_name;
	private String type;

	public String getBtn_icon() {
		return btn_icon;
	}

	public void setBtn_icon(String btn_icon) {
		this.btn_icon = btn_icon;
	}

	public String getBtn_name() {
		return btn_name;
	}

	public void setBtn_name(String btn_name) {
		this.btn_name = btn_name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
