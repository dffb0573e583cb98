/*
 * One store in a store list: its id, logo, name, sales and goods counts, and a list of hot goods.
 */
package cn.soldemex.af.demo.entity.mainPage.shop;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺列表项
 */
public class Entity_ShopItem implements Serializable {

	protected String store_id;
	protected String store_logo;
	protected String store_name;
	/**
	 * Counts are kept as strings, so parse them before any numeric comparison.
	 */
	protected String sales_count;// 销量
	protected String goods_count;// 宝贝数
	protected List<Entity_ShopHotGoods> goods_list;// 热销商品

	public String getStore_id() {
		return store_id;
	}

	public String getStore_logo() {
		return store_logo;
	}

	public String getStore_name() {
		return store_name;
	}

	public String getSales_count() {
		return sales_count;
	}

	public String getGoods_count() {
		return goods_count;
	}

	public List<Entity_ShopHotGoods> getGoods_list() {
		return goods_list;
	}
}
