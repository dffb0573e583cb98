/*
 * A home page module that holds only its list of second-level modules.
 */
package cn.soldemex.af.demo.entity.mainPage.homeShop;

import java.io.Serializable;
import java.util.List;

/**
 * 首页模块
 */
public class Entity_HomeModule implements Serializable {

	protected List<Entity_HomeModule2> module_lv2_list;

	public List<Entity_HomeModule2> getModule_lv2_list() {
		return module_lv2_list;
	}
}
