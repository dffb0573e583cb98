/*
 * Adapts home-page shop entries to rows that show the store logo, loaded from its URL, and the
 * store name.
 */
package cn.soldemex.af.demo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.CommViewHoldView;
import cn.soldemex.af.demo.adapter.baseAdapter.MyBaseAdpter;
import cn.soldemex.af.demo.entity.mainPage.homeShop.Entity_HomeShop;

import java.util.List;

public class Adapter_HomeHotShop extends MyBaseAdpter<Entity_HomeShop> {

	public Adapter_HomeHotShop(Context context, List<Entity_HomeShop> list_data) {
		super(context, list_data);
	}

	@Override
	protected void ViewByDataUp(int position, int viewType, Entity_HomeShop data, CommViewHoldView viewHolder) {
		// Only the logo and name are bound; no click handling is set in this adapter.
		viewHolder.setImageViewUrl(R.id.img_Bg, data.getStore_logo())
				.setText(R.id.tv_ShopName, data.getStore_name());
	}

	@Override
	protected View getItemView(int position, int itemType, LayoutInflater inflater) {
		// Inflated with no parent, so the layout params on the XML root are not applied at
		// inflation.
		View view = inflater.inflate(R.layout.adapter_home_hotshop, null, false);
		return view;
	}
}
