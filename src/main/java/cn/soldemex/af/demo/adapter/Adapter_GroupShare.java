/*
 * Lists group promotion images with their praise counts. Each image's height is fitted to the
 * screen width at a fixed aspect ratio. The Context must be an Activity because the screen width
 * is read from it.
 */
package cn.soldemex.af.demo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.CommViewHoldView;
import cn.soldemex.af.demo.adapter.baseAdapter.MyBaseAdpter;
import cn.soldemex.af.demo.entity.runningGroup.Entity_TeamShare;
import cn.soldemex.af.demo.util.DisplayUtil;

import java.util.List;

/**
 * 跑团宣传列表
 */

public class Adapter_GroupShare extends MyBaseAdpter<Entity_TeamShare> {

	public Adapter_GroupShare(Context context, List<Entity_TeamShare> list_data) {
		super(context, list_data);
	}

	@Override
	protected void ViewByDataUp(int position, int viewType, Entity_TeamShare data, CommViewHoldView viewHolder) {
		viewHolder.setImageViewUrl(R.id.img_Bg, data.getShare_image_thumb())
				.setText(R.id.tv_ZanNum, "" + data.getPraise_count());
		// Recomputed on every bind because each reused row gets new layout params.
		initViewH(viewHolder);
	}

	private void initViewH(CommViewHoldView viewHolder) {

		int window_W = DisplayUtil.getScreenWidthPixels((Activity) context);


		// Screen width minus two dp margins converted to pixels; on a 1080px screen whose margins
		// come to 120px, this gives 960.
		int bg_w = window_W - DisplayUtil.dip2px(context, 26.6f) - DisplayUtil.dip2px(context, 13.2f);

		// keep the image at a 960:190 aspect ratio
		int bg_H = bg_w * 190 / 960;
		// A width of 960 gives a height of 190; integer division drops any remainder.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, bg_H);
		viewHolder.getImageView(R.id.img_Bg).setLayoutParams(layoutParams);
	}

	@Override
	protected View getItemView(int position, int itemType, LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.adapter_groupshare_item, null);
		return view;
	}
}
