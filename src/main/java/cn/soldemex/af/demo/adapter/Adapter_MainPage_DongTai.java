/*
 * Binds company entries to recycler rows using the dongtai layout. Each bind hides the bottom
 * divider on the last row, loads the logo path when a logo exists, and fills the name,
 * description, view count, steps and praise count.
 */
package cn.soldemex.af.demo.adapter;

import android.content.Context;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.entity.mainPage.shop.Entity_ShopDetail_Company;

import java.util.List;

public class Adapter_MainPage_DongTai extends BaseRecycleAdapter<Entity_ShopDetail_Company> {
	public Adapter_MainPage_DongTai(Context context, List<Entity_ShopDetail_Company> list) {
		super(context, list);
	}

	@Override
	protected void ViewByDataUp(int position, int type, Entity_ShopDetail_Company data, RViewHold vh) {
		// The divider shows on every row except the last; _list is the base adapter's data list.
		vh.setViewVisbleByGone(R.id.bottomLine,position!=_list.size()-1);
		if(data.getLogo()!=null){
			vh.setImageViewUrl(R.id.iv_icon,data.getLogo().path);
		}
		// Entries with isOpenH5 true show the praise count and hide steps and rank; all other
		// entries show steps and rank and hide the praise count.
		vh.setViewVisbleByGone(R.id.tv_Steps,!data.isOpenH5());
		vh.setViewVisbleByGone(R.id.tv_Rank,!data.isOpenH5());
		vh.setViewVisbleByGone(R.id.tv_ZanNum,data.isOpenH5());
		vh.setText(R.id.tv_Name,data.getCompany_title())
				.setText(R.id.tv_Desc,data.getCompany_content())
				.setText(R.id.tv_Views,data.getAccess_times()+"")
				.setText(R.id.tv_Steps,data.getSteps()+"")
				.setText(R.id.tv_ZanNum,data.getPraise_num()+"");
	}

	@Override
	protected int getItemVieRes(int type) {
		return R.layout.adapter_main_dongtai;
	}
}
