/*
 * One page of goods from a category or a search, as SaleInfo items, with the total page count.
 */
package cn.soldemex.af.demo.entity.mainPage;

import cn.soldemex.af.demo.eshop.SaleInfo;
import java.io.Serializable;
import java.util.List;

/**
 * 商品列表（分类/搜索），分页
 */
public class Entity_Goods implements Serializable {

	protected List<SaleInfo> list;
	protected int pageCount;

	public List<SaleInfo> getList() {
		return list;
	}

	public int getPageCount() {
		return pageCount;
	}
}
