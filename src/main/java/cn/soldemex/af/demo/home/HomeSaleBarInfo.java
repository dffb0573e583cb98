/*
 * Holds one carousel item; Gson fills thumb from the JSON field fullPath, and the carousel's click
 * check reads derail.
 */
package cn.soldemex.af.demo.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeSaleBarInfo implements Serializable {
	
	public String title;
	@SerializedName("fullPath")
	public String thumb;
	public String company_id;
	public String url;
	protected int derail;
	
	public int getDerail() {
		return derail;
	}
	
	public void setDerail(int derail) {
		this.derail = derail;
	}
}
