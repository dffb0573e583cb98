/*
 * One page of store list items together with the total page count.
 */
package cn.soldemex.af.demo.entity.mainPage.shop;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺列表，分页
 */
public class Entity_ShopList implements Serializable {

	protected List<Entity_ShopItem> list;
	protected int pageCount;

	public List<Entity_ShopItem> getList() {
		return list;
	}

	public int getPageCount() {
		return pageCount;
	}
}
