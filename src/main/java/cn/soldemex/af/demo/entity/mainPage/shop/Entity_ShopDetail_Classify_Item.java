/*
 * One goods category inside a store: its type code, name and image, all strings readable only
 * through getters.
 */
package cn.soldemex.af.demo.entity.mainPage.shop;

import java.io.Serializable;

/**
 * 店铺商品分类
 */
public class Entity_ShopDetail_Classify_Item implements Serializable {

	protected String goods_type_code;
	protected String goods_type_name;
	protected String image;

	public String getGoods_type_code() {
		return goods_type_code;
	}

	public String getGoods_type_name() {
		return goods_type_name;
	}

	public String getImage() {
		return image;
	}
}
