/*
 * A second-level module: its name, its image and the goods shown under it. goods_list is null
 * unless filled, so guard before iterating.
 */
package cn.soldemex.af.demo.entity.mainPage.homeShop;

import java.io.Serializable;
import java.util.List;

/**
 * 首页模块下的二级模块：图片和它的商品
 */
public class Entity_HomeModule2 implements Serializable {

	protected String module_name;
	protected String image;
	protected List<Entity_HomeModule_Goods> goods_list;

	public String getModule_name() {
		return module_name;
	}

	public String getImage() {
		return image;
	}

	public List<Entity_HomeModule_Goods> getGoods_list() {
		return goods_list;
	}
}
