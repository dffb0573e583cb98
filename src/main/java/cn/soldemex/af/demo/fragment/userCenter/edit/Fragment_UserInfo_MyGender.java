/*
 * Edit screen for the gender on a user card. initData checks the male button before the base
 * initialization runs. initEditData then selects a button from the card's sex code: "0" selects
 * female and anything else selects male. On next, the checked button is turned into "1" for male
 * or "0" for female and sent with the Card_Sex event.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard;
import cn.soldemex.af.demo.event.Event_MyCard;
import cn.soldemex.af.util.ToastUtils;

/**
 * 我的性别编辑界面
 */
public class Fragment_UserInfo_MyGender extends Fragment_BaseEdit {
	/** 性别选择 */
	@Bind(R.id.rg_SelectGender)
	public RadioGroup rg_SelectGender;
	/** 男 */
	@Bind(R.id.rb_Man)
	public RadioButton rb_Man;

	/** 女 */
	@Bind(R.id.rb_Female)
	public RadioButton rb_Female;

	public static Fragment_UserInfo_MyGender newInstance(boolean isEdit, Entity_UserCard card) {
		Fragment_UserInfo_MyGender ui = new Fragment_UserInfo_MyGender();
		Bundle bundle = new Bundle();
		bundle.putBoolean("isEdit", isEdit);
		bundle.putSerializable("card", card);
		ui.setArguments(bundle);
		return ui;
	}

	@Override
	protected void initEditData() {
		super.initEditData();
		// For example, "0" checks rb_Female, while "1", null or any other string checks rb_Man.
		final String sSex = card.getSex();
		// Clearing first resets the group so exactly one button ends up checked.
		rg_SelectGender.clearCheck();
		int id = "0".equals(sSex) ? R.id.rb_Female : R.id.rb_Man;
		rg_SelectGender.check(id);
	}

	@Override
	protected int getContentLayout() {
		return R.layout.fragment_usercenter_mygender;
	}

	@Override
	public String getFragmentTag() {
		return "我的性别";
	}

	@OnClick({R.id.tv_Cancel, R.id.tv_Next})
	public void click(View v) {
		baseClick(v);
	}

	@Override
	public int getFragmentType() {
		return 4;
	}

	@Override
	protected void toNext() {
		super.toNext();
		// Only the male button is read; when it is not checked the value is "0".
		String sGender = rb_Man.isChecked() ? "1" : "0";
		if (!TextUtils.isEmpty(sGender)) {
			sendEventInfo(Event_MyCard.Card_Sex, sGender);
		} else {
			ToastUtils.showToast(getActivity(), "请选择性别");
		}
	}

	@Override
	protected void initData() {
		// Male is set as the default before super.initData, so the default is already in place
		// during the base initialization.
		rb_Man.setChecked(true);
		super.initData();
	}
}
