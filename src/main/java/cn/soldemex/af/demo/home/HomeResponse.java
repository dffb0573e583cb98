/*
 * Holds the home page reply: the company list, member statistics, a top-ranked entry, carousel and
 * hot-item lists, an ad list and a view count. Its list getters turn a null list into an empty
 * one. getCorpList and containsMyCorp read the login state from AppConfig and set the my flag on
 * the company that belongs to the logged-in user.
 */
package cn.soldemex.af.demo.home;

import android.text.TextUtils;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.corp.MemberInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeResponse implements Serializable {
	
	public List<HomeCorpInfo> list;
	public MemberInfo statistics;
	public HomeRankInfo top_one;
	
	// 首页轮播图
	public List<HomeSaleBarInfo> th_banner;
	/**
	 * A null th_banner is replaced by an empty list stored on the field, so callers can iterate
	 * without a null check and later calls return that same list.
	 */
	public List<HomeSaleBarInfo> getSaleBars(){
		if (th_banner == null){
			th_banner = new ArrayList<>();
		}
		return th_banner;
	}
	// 爆款推荐
	public List<HomeSaleGridInfo> goods;
	/**
	 * Same lazy empty list as getSaleBars, here for goods.
	 */
	public List<HomeSaleGridInfo> getSaleItems(){
		if (goods == null){
			goods = new ArrayList<>();
		}
		return goods;
	}
	
	public List<HomeSaleGridInfo> adv;
	/**
	 * Only the first ad is used; a null or empty list gives null.
	 */
	public HomeSaleGridInfo getAdv() {
		if (adv == null || adv.size() == 0){
			return null;
		}
		return adv.get(0);
		
	}
	
	public List<String> th_url;
	public String views;
	
	public int getCorpCount(){
		return list == null ? 0 : list.size();
	}
	
	/**
	 * Builds a new list holding the same HomeCorpInfo objects and overwrites each one's my flag.
	 * The flag is true only when a logged-in user's getCorpId equals the item's company_id.
	 */
	public List<HomeCorpInfo> getCorpList(){
		List<HomeCorpInfo> list = new ArrayList<>();
		int s = getCorpCount();
		boolean hasMyCorp = false;
		for (int i = 0; i < s; i++){
			HomeCorpInfo info = this.list.get(i);
			if (AppConfig.isLogin() && AppConfig.getUser() != null){
				// 判断当前登录用户的企业ID 与循环到的公司ID 是否一致
				if(info.company_id.equals(AppConfig.getUser().getCorpId())){
					info.my = true;
					hasMyCorp = true;
				}else{
					info.my = false;
				}
			}else{
				info.my = false;
			}
			
			list.add(info);
		}
		
		// If nothing matched and the user hasStory, the user's own entry is appended; for example,
		// 3 companies with no match give 4 entries.
		if (!hasMyCorp && AppConfig.isLogin() && AppConfig.getUser() != null && AppConfig.getUser().hasStory()){
			AppConfig.getUser().my.my = true;
			list.add(AppConfig.getUser().my);
		}
		return list;
	}
	
	/**
	 * Changes state: on a match it flags that item and returns true. With no match it appends the
	 * user's entry to the field list and returns false, so a second call returns true.
	 */
	public boolean containsMyCorp(){
		int count = getCorpCount();
		if (count <= 0 || !AppConfig.isLogin() || AppConfig.getUser() == null){
			return false;
		}
		HomeCorpInfo my = AppConfig.getUser().my;
		if (my == null || TextUtils.isEmpty(my.company_id)){
			return false;
		}
		
		for (HomeCorpInfo info : list){
			if (my.company_id.equals(info.company_id)){
				info.my = true;
				// 判断是否包含我的企业
				return true;
			}
		}
		// 将我的企业覆盖进首页列表
		my.my = true;
		list.add(my);
		return false;
	}
}
