/*
 * Deprecated adapter that shows each child's name, raw birth year and gender, both as text and as
 * an icon, on adapter_card_mychildren.
 */
package cn.soldemex.af.demo.adapter.usercenter.card;

import android.content.Context;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard_Child;

import java.util.List;

@Deprecated
public class Adapter_Card_MyChildren extends BaseRecycleAdapter<Entity_UserCard_Child> {

	public Adapter_Card_MyChildren(Context context, List<Entity_UserCard_Child> list) {
		super(context, list);
	}

	@Override
	protected int getItemVieRes(int viewType) {
		return R.layout.adapter_card_mychildren;
	}

	@Override
	protected void ViewByDataUp(int pos, int viewType, Entity_UserCard_Child item, RViewHold ViewHold) {
		// Gender is keyed on "0" here. "0" gives 女 and the feman icon, while "1", any other value
		// or null gives 男 and the man icon, which is the reverse test of Adapter_MyChildren.
		ViewHold.setText(R.id.tv_Name, item.getName()).setText(R.id.tv_Birthday, item.getYear())
				.setText(R.id.tv_Gender, "0".equals(item.getSex()) ? "女" : "男");
		ViewHold.setImageViewSrcRes(R.id.img_Gender, "0".equals(item.getSex()) ? R.mipmap.ic_usercenter_feman
				: R.mipmap.ic_usercenter_man);
	}

}
