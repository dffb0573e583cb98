/*
 * Company record used by Entity_ShopDetail that adds core_product as a list of strings, null until
 * set.
 */
package cn.soldemex.af.demo.entity.mainPage.shop;

import java.util.List;

public class Entity_ShopDetail_Company_ShopDetail extends Entity_ShopDetail_Company {
	protected List<String> core_product;

	public List<String> getCore_product() {
		return core_product;
	}

	public void setCore_product(List<String> core_product) {
		this.core_product = core_product;
	}
}
