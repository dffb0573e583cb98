/*
 * Lays out a picture feed in which time-header items and picture items share one list.
 * getItemViewType maps each item to type 0 or 1, getItemVieRes picks the layout for that type, and
 * ViewByDataUp fills either the time text or the picture card.
 */
package cn.soldemex.af.demo.adapter.tuBu;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.entity.tubu.Entity_TuBuPicItem;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class Adapter_TuBuPicList extends BaseRecycleAdapter<Entity_TuBuPicItem> {

	public Adapter_TuBuPicList(Context context, List<Entity_TuBuPicItem> list) {
		super(context, list);
	}

	@Override
	protected int getItemVieRes(int viewType) {
		int res;
		switch (viewType) {
		case 0:
			res = R.layout.adapter_tubupic_time;
			break;
		case 1:
			res = R.layout.adapter_tubupic;
			break;
		default:
			res = R.layout.adapter_tubupic_time;
		}
		return res;
	}

	@Override
	protected void ViewByDataUp(int pos, int viewType, Entity_TuBuPicItem item, RViewHold ViewHold) {
		switch (viewType) {
		case 0:
			ViewHold.setText(R.id.tv_UpdataTime, item.getTimeStr());
			break;
		case 1:
			RoundedImageView iv_Pic = (RoundedImageView) ViewHold.getView(R.id.iv_Pic);
			// Clearing the drawable first stops a recycled holder from showing the previous item's
			// picture while the new URL loads.
			iv_Pic.setImageDrawable(null);
			ViewHold.setImageViewUrl(R.id.iv_Pic, item.getUrl()).setText(R.id.tv_Name, item.getName())
					.setText(R.id.tv_PicContent, item.getContent()).setText(R.id.tv_PublishName, item.getName())
					.setText(R.id.tv_ViewNum, "" + item.getView()).setText(R.id.tv_CollectNum, "" + item.getLike());
			break;
		}
	}

	@Override
	public int getItemViewType(int position) {
		return !getItem(position).isTimeView() ? 1 : 0;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		// The lookup is installed only if a GridLayoutManager is already set when the adapter is
		// attached, so the layout manager must be set before setAdapter.
		if (layoutManager instanceof GridLayoutManager) {
			final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
			// time headers span the full row of three columns
			gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					// Feed [time, pic, pic, pic, pic] puts the header on row one, three pictures
					// on row two and one on row three. With fewer than 3 spans, GridLayoutManager
					// rejects the header's size.
					return getItem(position).isTimeView() ? 3 : 1;
				}
			});
		}
	}

}
