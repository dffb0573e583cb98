/*
 * Lists a user's schools. Each row shows the school name and the department with the major, plus a
 * bottomLine flag that is false only for the last row.
 */
package cn.soldemex.af.demo.adapter.usercenter.card;

import android.content.Context;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard_School;

import java.util.List;

public class Adapter_Card_MySchool extends BaseRecycleAdapter<Entity_UserCard_School> {

	public Adapter_Card_MySchool(Context context, List<Entity_UserCard_School> list) {
		super(context, list);
	}

	@Override
	protected int getItemVieRes(int viewType) {
		return R.layout.adapter_card_myschool;
	}

	@Override
	protected void ViewByDataUp(int pos, int viewType, Entity_UserCard_School item, RViewHold ViewHold) {
		// Department and major are joined with no separator, so "Math" and "Stats" read
		// "MathStats", and a null part prints as "null".
		ViewHold.setText(R.id.tv_SchoolName, item.getSchool_name()).
				setText(R.id.tv_ZhuanYe, item.getDepartment() + item.getMajor());
		ViewHold.setViewVisbleByGone(R.id.bottomLine,pos != _list.size()-1);
	}

}
