/*
 * Store header data for the store detail page: logo, name, notice, banner list, hot goods, company
 * flag and share content.
 */
package cn.soldemex.af.demo.entity.mainPage.shop;

import cn.soldemex.af.demo.home.ShareInfo;
import java.io.Serializable;
import java.util.List;

/**
 * 店铺详情中的店铺信息
 */
public class Entity_ShopDetail_Store implements Serializable {

	protected String store_logo;
	protected String store_name;
	protected String notice;// 公告
	/**
	 * A list of strings that stays null until filled.
	 */
	protected List<String> banner_list;// 轮播图
	protected List<Entity_ShopHotGoods> goods_list;
	/**
	 * A string flag; "1" means a company exists, so compare with "1".equals rather than parsing.
	 */
	protected String has_company;// 1 有公司（品牌故事）
	protected ShareInfo share;

	public String getStore_logo() {
		return store_logo;
	}

	public String getStore_name() {
		return store_name;
	}

	public String getNotice() {
		return notice;
	}

	public List<String> getBanner_list() {
		return banner_list;
	}

	public List<Entity_ShopHotGoods> getGoods_list() {
		return goods_list;
	}

	public String getHas_company() {
		return has_company;
	}

	public ShareInfo getShare() {
		return share;
	}
}
