/*
 * Shows one picture card per Entity_TuBuPicItem: the image is loaded from its URL, and the name,
 * content, view count and like count go into the text fields of adapter_tubupic.
 */
package cn.soldemex.af.demo.adapter.tuBu;

import android.content.Context;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.entity.tubu.Entity_TuBuPicItem;

import java.util.List;

public class Adapter_TuBuPic extends BaseRecycleAdapter<Entity_TuBuPicItem> {

	public Adapter_TuBuPic(Context context, List<Entity_TuBuPicItem> list) {
		super(context, list);
	}

	@Override
	protected int getItemVieRes(int viewType) {

		return R.layout.adapter_tubupic;
	}

	@Override
	protected void ViewByDataUp(int pos, int viewType, Entity_TuBuPicItem item, RViewHold ViewHold) {
		// tv_Name and tv_PublishName both receive getName(), and the "" + concatenation turns the
		// two counts into text.
		ViewHold.setImageViewUrl(R.id.iv_Pic, item.getUrl()).setText(R.id.tv_Name, item.getName())
				.setText(R.id.tv_PicContent, item.getContent()).setText(R.id.tv_PublishName, item.getName())
				.setText(R.id.tv_ViewNum, "" + item.getView()).setText(R.id.tv_CollectNum, "" + item.getLike());

	}

}
