/*
 * Shows one row per city in the application details: a rank marker, the city name, the entry count
 * and the share as a percentage. The first three rows show a picture from imgs as the rank; later
 * rows show their 1-based rank as text.
 */
package cn.soldemex.af.demo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.CommViewHoldView;
import cn.soldemex.af.demo.adapter.baseAdapter.MyBaseAdpter;
import cn.soldemex.af.demo.response.ApplyResponse;

import java.util.List;

/**
 * 报名详情单个城市item
 */

public class Adapter_ApplySingleCity extends
		MyBaseAdpter<ApplyResponse.E_City> {

	public Adapter_ApplySingleCity(Context context, List<ApplyResponse.E_City> list_data) {
		super(context, list_data);
	}

	/**
	 * Rank images for positions 0 to 2, indexed directly by position.
	 */
	int[] imgs = new int[]{R.mipmap.ic_one,R.mipmap.ic_tow,R.mipmap.ic_three};

	@Override
	protected void ViewByDataUp(int position, int viewType,
								ApplyResponse.E_City data, CommViewHoldView viewHolder) {
		// Both rank views are hidden first because row views are reused; then exactly one of them
		// is shown.
		viewHolder.setViewVisbleByGone(R.id.itemview_applycity_leftImg,
				false).setViewVisbleByGone(R.id.itemview_applycity_leftTex,
				false);
		if (position >= 0 && position <= 2) {
			viewHolder.setViewVisbleByGone(R.id.itemview_applycity_leftImg,
					true).setImageViewSrcRes(
					R.id.itemview_applycity_leftImg, imgs[position]);
		} else {
			// Position 3 shows "4", for example.
			viewHolder.setViewVisbleByGone(R.id.itemview_applycity_leftTex,
					true).setText(R.id.itemview_applycity_leftTex,
					(position + 1) + "");
		}

		// The bottom line is gone only on the last row.
		viewHolder
				.setText(R.id.itemview_applycity_cityName,
						data.getCity_name())
				.setText(R.id.itemview_applycity_regNum, "参加人数："+data.getEntry_count())
				.setText(R.id.itemview_applycity_percentage,
						"占比："+data.getPercentage())
				.setViewVisbleByGone(R.id.itemview_applycity_bottomLine,
						getCount() - 1 != position);
	}

	@Override
	protected View getItemView(int position, int itemType, LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.itemview_applycityinfo, null, false);
		return view;
	}
}
