/*
 * Holds one grid item; Gson maps the JSON field fullPath into thumb.
 */
package cn.soldemex.af.demo.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeSaleGridInfo implements Serializable {
	
	public String company_id;
	public String title;
	@SerializedName("fullPath")
	public String thumb;
	public String url;
}
