/*
 * Lists a user's children on adapter_usercenter_children, with the name, the birth year plus the 年
 * suffix, and a gender icon.
 */
package cn.soldemex.af.demo.adapter.usercenter;

import android.content.Context;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.entity.mainPage.usercenter.resCard.Entity_ReqCard_Child;

import java.util.List;

public class Adapter_MyChildren extends BaseRecycleAdapter<Entity_ReqCard_Child> {

	public Adapter_MyChildren(Context context, List<Entity_ReqCard_Child> list) {
		super(context, list);
	}

	@Override
	protected int getItemVieRes(int viewType) {
		return R.layout.adapter_usercenter_children;
	}

	@Override
	protected void ViewByDataUp(int pos, int viewType, Entity_ReqCard_Child item, RViewHold ViewHold) {
		// getYear() + "年" turns a null year into "null年".
		ViewHold.setText(R.id.tv_Name, item.getName()).setText(R.id.tv_Birthday, item.getYear() + "年");
		// Only sex "1" selects the man icon; "0", any other value or null selects
		// ic_usercenter_feman.
		ViewHold.setImageViewSrcRes(R.id.img_Sex, "1".equals(item.getSex()) ? R.mipmap.ic_usercenter_man
				: R.mipmap.ic_usercenter_feman);
	}

}
