/*
 * Holds one list of classify items; the setter keeps the caller's list reference and the getter
 * returns it, null until set.
 */
package cn.soldemex.af.demo.entity.mainPage.shop;

import java.util.List;

public class Entity_ShopDetail_Classify {
	protected List<Entity_ShopDetail_Classify_Item> type_list;

	public List<Entity_ShopDetail_Classify_Item> getType_list() {
		return type_list;
	}

	public void setType_list(List<Entity_ShopDetail_Classify_Item> type_list) {
		this.type_list = type_list;
	}
}
