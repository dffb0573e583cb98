/*
 * Edit screen for the email address on a user card. newInstance stores the edit flag and the card
 * as arguments, and initEditData copies the card's email into the single text field. On next, the
 * trimmed text is sent with the Card_EMail event. Empty input instead produces a toast and sends
 * nothing.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard;
import cn.soldemex.af.demo.event.Event_MyCard;
import cn.soldemex.af.util.ToastUtils;

/**
 * 我的邮箱编辑界面
 */
public class Fragment_UserInfo_MyEmail extends Fragment_BaseEdit {
	/** 邮箱号码 */
	@Bind(R.id.edit_EMail)
	public EditText edit_EMail;

	public static Fragment_UserInfo_MyEmail newInstance(boolean isEdit, Entity_UserCard card) {
		Fragment_UserInfo_MyEmail ui = new Fragment_UserInfo_MyEmail();
		Bundle bundle = new Bundle();
		bundle.putBoolean("isEdit", isEdit);
		bundle.putSerializable("card", card);
		ui.setArguments(bundle);
		return ui;
	}

	@Override
	protected void initEditData() {
		super.initEditData();
		// The email value from the card is written as is, with no check for null or format.
		edit_EMail.setText(card.getEmail());
	}

	@Override
	protected int getContentLayout() {
		return R.layout.fragment_usercenter_email;
	}

	@Override
	public String getFragmentTag() {
		return "我的邮箱";
	}

	@OnClick({R.id.tv_Cancel, R.id.tv_Next})
	public void click(View v) {
		baseClick(v);
	}

	@Override
	public int getFragmentType() {
		return 3;
	}

	@Override
	protected void toNext() {
		super.toNext();
		String sEmail = edit_EMail.getText().toString().trim();
		if (!TextUtils.isEmpty(sEmail)) {
			sendEventInfo(Event_MyCard.Card_EMail, sEmail);
		} else {
			ToastUtils.showToast(getActivity(), "请输入您的邮箱");
		}
	}
}
