package cn.soldemex.af.demo.entity.mainPage.shop;

import java.io.Serializable;

/**
 * 店铺热销商品
 */
public class Entity_ShopHotGoods implements Serializable {

	protected String goods_id;
	protected String goods_name;
	protected String image;
	protected String price;// 市场价
	protected String discount_price;// 销售价
	protected float express_cost;// 运费
	protected String salesvol;// 销量

	public String getGoods_id() {
		return goods_id;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public String getImage() {
		return image;
	}

	public String getPrice() {
		return price;
	}

	public String getDiscount_price() {
		return discount_price;
	}

	public float getExpress_cost() {
		return express_cost;
	}

	public String getSalesvol() {
		return salesvol;
	}
}
