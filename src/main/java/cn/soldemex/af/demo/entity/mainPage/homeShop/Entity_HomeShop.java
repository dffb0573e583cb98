/*
 * One hot store on the home page: its id, logo and name, all strings read through getters.
 */
package cn.soldemex.af.demo.entity.mainPage.homeShop;

import java.io.Serializable;

/**
 * 首页热店
 */
public class Entity_HomeShop implements Serializable {

	protected String store_id;
	protected String store_logo;
	protected String store_name;

	public String getStore_id() {
		return store_id;
	}

	public String getStore_logo() {
		return store_logo;
	}

	public String getStore_name() {
		return store_name;
	}
}
