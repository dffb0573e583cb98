/*
 * Binds Entity_UserCard_Child items to the adapter_usercenter_children layout with the same rules
 * as Adapter_MyChildren: the name, the birth year with 年, and a gender icon.
 */
package cn.soldemex.af.demo.adapter.usercenter.card;

import android.content.Context;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard_Child;

import java.util.List;

public class Adapter_MyChildrenEidt extends BaseRecycleAdapter<Entity_UserCard_Child> {

	public Adapter_MyChildrenEidt(Context context, List<Entity_UserCard_Child> list) {
		super(context, list);
	}

	@Override
	protected int getItemVieRes(int viewType) {
		return R.layout.adapter_usercenter_children;
	}

	@Override
	protected void ViewByDataUp(int pos, int viewType, Entity_UserCard_Child item, RViewHold ViewHold) {
		ViewHold.setText(R.id.tv_Name, item.getName()).setText(R.id.tv_Birthday, item.getYear() + "年");
		// Only sex "1" picks ic_usercenter_man; everything else, null included, picks
		// ic_usercenter_feman, unlike Adapter_Card_MyChildren, which keys on "0".
		ViewHold.setImageViewSrcRes(R.id.img_Sex, "1".equals(item.getSex()) ? R.mipmap.ic_usercenter_man
				: R.mipmap.ic_usercenter_feman);
	}

}
