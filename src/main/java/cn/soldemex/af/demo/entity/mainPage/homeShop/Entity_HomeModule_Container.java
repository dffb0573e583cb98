/*
 * Serializable wrapper that carries a list of module goods. It is built only through the
 * one-argument constructor, since no no-arg constructor is declared.
 */
package cn.soldemex.af.demo.entity.mainPage.homeShop;

import java.io.Serializable;
import java.util.List;

/**
 *  装model 数据容器
 */

public class Entity_HomeModule_Container implements Serializable {
	protected List<Entity_HomeModule_Goods> dataList;

	/**
	 * Keeps the given list reference, so later changes made through the caller's reference show
	 * here too. Serialization succeeds only if the list and its elements are serializable.
	 */
	public Entity_HomeModule_Container(
			List<Entity_HomeModule_Goods> dataList) {
		this.dataList = dataList;
	}

	public List<Entity_HomeModule_Goods> getDataList() {
		return dataList;
	}

	public void setDataList(List<Entity_HomeModule_Goods> dataList) {
		this.dataList = dataList;
	}

}
