/*
 * Edit screen for the promotion text on a user card. newInstance stores the edit flag and the card
 * as arguments, and initEditData fills the text field from the card's extension value. initData
 * sets a hint after the base setup. On next, the trimmed text is sent with the Card_TuiGuang
 * event, or a toast asks for content when it is empty.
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
 * 推广的编辑界面
 */
public class Fragment_UserInfo_MyGeneralize extends Fragment_BaseEdit {
	/** 推广内容 */
	@Bind(R.id.edit_Content)
	public EditText edit_Content;

	public static Fragment_UserInfo_MyGeneralize newInstance(boolean isEdit, Entity_UserCard card) {
		Fragment_UserInfo_MyGeneralize ui = new Fragment_UserInfo_MyGeneralize();
		Bundle bundle = new Bundle();
		bundle.putBoolean("isEdit", isEdit);
		bundle.putSerializable("card", card);
		ui.setArguments(bundle);
		return ui;
	}

	@Override
	protected void initEditData() {
		super.initEditData();
		edit_Content.setText(card.getExtension());
	}

	@OnClick({R.id.tv_Cancel, R.id.tv_Next})
	public void click(View v) {
		baseClick(v);
	}

	@Override
	protected void toNext() {
		super.toNext();
		// Trimming rejects input made only of whitespace.
		String content = edit_Content.getText().toString().trim();
		if (!TextUtils.isEmpty(content)) {
			sendEventInfo(Event_MyCard.Card_TuiGuang, content);
		} else {
			ToastUtils.showToast(getActivity(), "请输入希望的推广内容");
		}
	}

	@Override
	protected void initData() {
		super.initData();
		// Set after super.initData, so this hint replaces any hint from the layout.
		edit_Content.setHint("您最希望星禾推广什么...");
	}

	@Override
	protected int getContentLayout() {
		// This screen uses the introduction layout rather than a layout of its own.
		return R.layout.fragment_usercenter_introduction;
	}

	@Override
	public int getFragmentType() {
		return 11;
	}

	@Override
	public String getFragmentTag() {
		return "推广";
	}
}
