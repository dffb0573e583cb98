/*
 * Adapts home-page recommendation entries to rows that each show one image loaded from the entry's
 * image URL. No click handling is set here.
 */
package cn.soldemex.af.demo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.CommViewHoldView;
import cn.soldemex.af.demo.adapter.baseAdapter.MyBaseAdpter;
import cn.soldemex.af.demo.entity.mainPage.homeShop.Entity_HomeModule2;

import java.util.List;

public class Adapter_HomeRecomment extends MyBaseAdpter<Entity_HomeModule2> {

	public Adapter_HomeRecomment(Context context, List<Entity_HomeModule2> list_data) {
		super(context, list_data);
	}

	@Override
	protected void ViewByDataUp(int position, int viewType, Entity_HomeModule2 data, CommViewHoldView viewHolder) {
		viewHolder.setImageViewUrl(R.id.img_Bg, data.getImage());
	}

	@Override
	protected View getItemView(int position, int itemType, LayoutInflater inflater) {
		// Inflated with no parent, so the layout params on the row root's XML are not applied at
		// inflation.
		View view = inflater.inflate(R.layout.adapter_home_recomment, null, false);
		return view;
	}
}
