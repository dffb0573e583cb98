/*
 * Plain data holder for the home page payload: carousel ads, related goods, two banner lists, a
 * top item, a view count, a company list, statistics, user info, a merchant background image link
 * and two message slots. Every getter returns its field exactly as stored, with no fallback, so
 * anything the source did not fill reads as null. No field depends on another, and setters may be
 * called in any order.
 */
package cn.soldemex.af.demo.entity.mainPage.homePage;

import cn.soldemex.af.demo.entity.mainPage.shop.Entity_ShopDetail_Company_MainPage;
import cn.soldemex.af.demo.home.HomeSaleBarInfo;
import cn.soldemex.af.demo.home.TopBarInfo;

import java.util.List;

//首页总类
public class Entity_HomePageNew {

	/* *************************** 首页轮播广告 **************************** */
	protected List<TopBarInfo> adv;
	// 相关商品
	protected List<Entity_HomeGoods> goods;

	/**
	 * home_banner and th_banner hold the same element type but are separate lists, so filling one
	 * leaves the other null.
	 */
	protected List<HomeSaleBarInfo> home_banner;

	public List<HomeSaleBarInfo> getHome_banner() {
		return home_banner;
	}

	public void setHome_banner(List<HomeSaleBarInfo> home_banner) {
		this.home_banner = home_banner;
	}

	/**
	 * top_one is a single object, not a list; it stays null until setTop_one is called.
	 */
	protected Entity_TopOne top_one;

	public Entity_TopOne getTop_one() {
		return top_one;
	}

	public void setTop_one(Entity_TopOne top_one) {
		this.top_one = top_one;
	}

	/**
	 * The view count is kept as text, so it must be parsed before any arithmetic or numeric
	 * comparison.
	 */
	protected String views;

	public String getViews() {
		return views;
	}

	public void setViews(String views) {
		this.views = views;
	}

	/**
	 * The company entries are kept under the generic name list, apart from goods and the banners.
	 */
	protected List<Entity_ShopDetail_Company_MainPage> list;

	public List<Entity_ShopDetail_Company_MainPage> getList() {
		return list;
	}

	public void setList(List<Entity_ShopDetail_Company_MainPage> list) {
		this.list = list;
	}

	protected Entity_HomeStatistics statistics;

	public Entity_HomeStatistics getStatistics() {
		return statistics;
	}

	public void setStatistics(Entity_HomeStatistics statistics) {
		this.statistics = statistics;
	}

	protected List<HomeSaleBarInfo> th_banner;

	public List<HomeSaleBarInfo> getTh_banner() {
		return th_banner;
	}

	public void setTh_banner(List<HomeSaleBarInfo> th_banner) {
		this.th_banner = th_banner;
	}

	/**
	 * 首页轮播广告
	 */
	public List<TopBarInfo> getAdv() {
		return this.adv;
	}

	public void setAdv(List<TopBarInfo> adv) {
		this.adv = adv;
	}

	/**
	 * 相关商品
	 */
	public List<Entity_HomeGoods> getGoods() {
		return this.goods;
	}

	public void setGoods(List<Entity_HomeGoods> goods) {
		this.goods = goods;
	}

	/**
	 * 用户信息
	 */
	protected Entity_HomeUser user;

	public Entity_HomeUser getUser() {
		return this.user;
	}

	public void setUser(Entity_HomeUser user) {
		this.user = user;
	}

	// 商户banner

	protected String user_banner;

	/**
	 * 获取商家 bg图link
	 */
	public String getUser_banner() {
		// Returns null when no link was set; unlike the fund getters in Entity_HomeUser, there is
		// no empty-string fallback here.
		return user_banner;
	}

	/**
	 * 设置 商家 bg图 link
	 */
	public void setUser_banner(String user_banner) {
		this.user_banner = user_banner;
	}

	/**
	 * hongxin_msg and jiang_msg are two independent slots of the same message type; setting one
	 * never touches the other.
	 */
	protected Entity_HomeMsgInfo hongxin_msg;

	public Entity_HomeMsgInfo getHongxin_msg() {
		return hongxin_msg;
	}

	public void setHongxin_msg(Entity_HomeMsgInfo hongxin_msg) {
		this.hongxin_msg = hongxin_msg;
	}

	protected Entity_HomeMsgInfo jiang_msg;

	public Entity_HomeMsgInfo getJiang_msg() {
		return jiang_msg;
	}

	public void setJiang_msg(Entity_HomeMsgInfo jiang_msg) {
		this.jiang_msg = jiang_msg;
	}
}
