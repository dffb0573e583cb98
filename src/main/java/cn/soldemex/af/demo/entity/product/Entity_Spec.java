/*
 * One product specification: a numeric id, a name and an image. The price, the discount price and
 * the stock are kept as strings, so callers must parse them before doing any arithmetic. Only
 * getters are declared.
 */
package cn.soldemex.af.demo.entity.product;

import java.io.Serializable;

/**
 * 商品规格
 */
public class Entity_Spec implements Serializable {

	protected int id;
	protected String spec_name;
	protected String spec_image;
	protected String price;
	protected String discount_price;
	protected String reserve;// 库存

	public int getId() {
		return id;
	}

	public String getSpec_name() {
		return spec_name;
	}

	public String getSpec_image() {
		return spec_image;
	}

	public String getPrice() {
		return price;
	}

	public String getDiscount_price() {
		return discount_price;
	}

	public String getReserve() {
		return reserve;
	}
}
