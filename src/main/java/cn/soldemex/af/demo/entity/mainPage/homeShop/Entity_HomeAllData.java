/*
 * Groups home category data: a store list plus four modules in fixed numbered slots. Each slot is
 * independent, and the getters return values as stored, so an absent module or store list reads as
 * null.
 */
package cn.soldemex.af.demo.entity.mainPage.homeShop;

import java.util.List;

/**
 * 首页分类
 */

public class Entity_HomeAllData {

	protected List<Entity_HomeShop> store_list;

	public List<Entity_HomeShop> getStore_list() {
		return store_list;
	}

	public void setStore_list(List<Entity_HomeShop> store_list) {
		this.store_list = store_list;
	}

	/**
	 * The modules are four fixed fields, not a list, so a fifth module needs a new field and its
	 * own accessors.
	 */
	protected Entity_HomeModule module_1;
	protected Entity_HomeModule module_2;
	protected Entity_HomeModule module_3;
	protected Entity_HomeModule module_4;

	public Entity_HomeModule getModule_1() {
		return module_1;
	}

	public void setModule_1(Entity_HomeModule module_1) {
		this.module_1 = module_1;
	}

	public Entity_HomeModule getModule_2() {
		return module_2;
	}

	public void setModule_2(Entity_HomeModule module_2) {
		this.module_2 = module_2;
	}

	public Entity_HomeModule getModule_3() {
		return module_3;
	}

	public void setModule_3(Entity_HomeModule module_3) {
		this.module_3 = module_3;
	}

	public Entity_HomeModule getModule_4() {
		return module_4;
	}

	public void setModule_4(Entity_HomeModule module_4) {
		this.module_4 = module_4;
	}

}
