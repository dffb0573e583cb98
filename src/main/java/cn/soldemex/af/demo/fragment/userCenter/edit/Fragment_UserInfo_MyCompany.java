/*
 * Edit screen for the company name and job title on a user card. newInstance packs the edit flag
 * and the card into the fragment arguments. initEditData fills both fields from the card's first
 * company entry. Cancel and next taps go through baseClick. toNext trims both fields and shows a
 * toast for the first empty one. If both have text, it sends a company request entity with the
 * Card_ComPany event.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.entity.mainPage.usercenter.resCard.Entity_ReqCard_Company;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard_Company;
import cn.soldemex.af.demo.event.Event_MyCard;
import cn.soldemex.af.util.ToastUtils;

import java.util.List;

/**
 * 我的公司、职务编辑界面
 */
public class Fragment_UserInfo_MyCompany extends Fragment_BaseEdit {
	/** 公司名 */
	@Bind(R.id.edit_MyCompany)
	public EditText edit_MyCompany;
	@Bind(R.id.edit_MyPosition)
	public EditText edit_MyPosition;

	/**
	 * The card travels as a Serializable in the arguments Bundle, under the key "card", with the
	 * flag under "isEdit".
	 */
	public static Fragment_UserInfo_MyCompany newInstance(boolean isEdit, Entity_UserCard card) {
		Fragment_UserInfo_MyCompany ui = new Fragment_UserInfo_MyCompany();
		Bundle bundle = new Bundle();
		bundle.putBoolean("isEdit", isEdit);
		bundle.putSerializable("card", card);
		ui.setArguments(bundle);
		return ui;
	}

	@Override
	protected void initEditData() {
		super.initEditData();
		// Only the first company entry is shown. A null or empty list leaves both fields as the
		// layout defines them.
		List<Entity_UserCard_Company> list = card.getCompany_list();
		if (list != null && list.size() > 0) {
			Entity_UserCard_Company companyInfo = list.get(0);
			edit_MyCompany.setText(companyInfo.getCompany_name());
			edit_MyPosition.setText(companyInfo.getJob());
		}
	}

	@Override
	protected int getContentLayout() {
		return R.layout.fragment_usercenter_company;
	}

	@Override
	public int getFragmentType() {
		return 6;
	}

	@Override
	public String getFragmentTag() {
		return "我的公司";
	}

	@OnClick({R.id.tv_Cancel, R.id.tv_Next})
	public void click(View v) {
		baseClick(v);
	}

	@Override
	protected void toNext() {
		super.toNext();
		// Trimming means input made only of spaces counts as empty and triggers the toast.
		String sCompany = edit_MyCompany.getText().toString().trim();
		String sPosition = edit_MyPosition.getText().toString().trim();
		// The company check comes first, so when both fields are blank the user sees only the
		// company prompt.
		if (TextUtils.isEmpty(sCompany)) {
			ToastUtils.showToast(getActivity(), "请输入您的公司名");
			return;
		}
		if (TextUtils.isEmpty(sPosition)) {
			ToastUtils.showToast(getActivity(), "请输入您的职位");
			return;
		}
		if (!TextUtils.isEmpty(sCompany)) {
			// The entity carries both trimmed values in the order company, then position.
			Entity_ReqCard_Company entity = new Entity_ReqCard_Company(sCompany, sPosition);
			sendEventInfo(Event_MyCard.Card_ComPany, entity);
		}

	}
}
