/*
 * Company record that adds core_product as a single string, where the other subclass uses a list
 * of strings.
 */
package cn.soldemex.af.demo.entity.mainPage.shop;

public class Entity_ShopDetail_Company_MainPage extends Entity_ShopDetail_Company {
	protected String core_product;

	public String getCore_product() {
		return core_product;
	}

	public void setCore_product(String core_product) {
		this.core_product = core_product;
	}
}
