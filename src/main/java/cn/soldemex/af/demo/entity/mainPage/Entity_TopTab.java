/*
 * One top category tab of the mall, with code, name, type, link and image, all strings read
 * through getters.
 */
package cn.soldemex.af.demo.entity.mainPage;

import java.io.Serializable;

/**
 * 商城顶部分类：type 0 商品分类列表，1 抽奖
 */
public class Entity_TopTab implements Serializable {

	protected String goodsTypeCode;// 分类编码
	protected String goodsTypeName;// 分类名称
	/**
	 * A string, so "0" marks a goods category identified by goodsTypeCode and "1" the lottery
	 * entry; compare with equals.
	 */
	protected String type;
	protected String url;
	protected String image;

	public String getGoodsTypeCode() {
		return goodsTypeCode;
	}

	public String getGoodsTypeName() {
		return goodsTypeName;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public String getImage() {
		return image;
	}
}
