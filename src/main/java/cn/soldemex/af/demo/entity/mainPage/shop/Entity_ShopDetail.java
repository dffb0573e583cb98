/*
 * Pairs a company record with a store record. The company uses the subclass whose core product
 * field is a list of strings, and both fields stay null until their setters run.
 */
package cn.soldemex.af.demo.entity.mainPage.shop;

public class Entity_ShopDetail {

	protected Entity_ShopDetail_Company_ShopDetail company;
	protected Entity_ShopDetail_Store store;

	public Entity_ShopDetail_Store getStore() {
		return store;
	}

	public void setStore(Entity_ShopDetail_Store store) {
		this.store = store;
	}

	public Entity_ShopDetail_Company_ShopDetail getCompany() {
		return company;
	}

	public void setCompany(Entity_ShopDetail_Company_ShopDetail company) {
		this.company = company;
	}
}
