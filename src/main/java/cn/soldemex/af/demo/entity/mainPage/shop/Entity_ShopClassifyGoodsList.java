/*
 * One page of goods from a store category, typed as the shop classify goods subclass, with the
 * total page count.
 */
package cn.soldemex.af.demo.entity.mainPage.shop;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺分类商品，分页
 */
public class Entity_ShopClassifyGoodsList implements Serializable {

	protected List<Entity_ShopDetail_ClassifyGoods> goods_list;
	protected int pageCount;

	public List<Entity_ShopDetail_ClassifyGoods> getGoods_list() {
		return goods_list;
	}

	public int getPageCount() {
		return pageCount;
	}
}
