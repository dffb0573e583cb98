/*
 * Binds entries to recycler rows using the jiayuan layout. Binding only toggles each row's bottom
 * divider, which is visible on every row except the last, and takes no values from the entity.
 */
package cn.soldemex.af.demo.adapter;

import android.content.Context;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.entity.mainPage.main.Entity_JiaYuan;

import java.util.List;

public class Adapter_MainPage_JiaYuan extends BaseRecycleAdapter<Entity_JiaYuan> {
	public Adapter_MainPage_JiaYuan(Context context, List<Entity_JiaYuan> list) {
		super(context, list);
	}

	@Override
	protected void ViewByDataUp(int position, int type, Entity_JiaYuan data, RViewHold vh) {
		vh.setViewVisbleByGone(R.id.bottomLine,position!=_list.size()-1);
	}

	@Override
	protected int getItemVieRes(int type) {
		return R.layout.adapter_main_jiayuan;
	}
}
