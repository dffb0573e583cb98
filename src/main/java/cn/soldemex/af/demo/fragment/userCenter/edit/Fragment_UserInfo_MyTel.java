/*
 * Form for the phone number on a user card. The factory stores the edit flag and card in the
 * arguments, and initEditData prefills the field with the card's phone. toNext trims the input and
 * shows a toast for a blank or non-mobile value. Otherwise it passes the number on through
 * sendEventInfo.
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
import cn.soldemex.af.demo.util.AppUtil;
import cn.soldemex.af.util.ToastUtils;

public class Fragment_UserInfo_MyTel extends Fragment_BaseEdit{
    @Bind(R.id.edit_Tel) public EditText edit_Tel;

    public static Fragment_UserInfo_MyTel newInstance(boolean isEdit, Entity_UserCard card){
        Fragment_UserInfo_MyTel fragment = new Fragment_UserInfo_MyTel();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", isEdit);
        bundle.putSerializable("card", card);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_usercenter_tel;
    }

    @Override
    protected void initEditData() {
        super.initEditData();
        // Fills the field from the inherited card after the base initEditData has run, so the
        // field must already be bound.
        edit_Tel.setText(card.getPhone());
    }

    @OnClick({R.id.tv_Next, R.id.tv_Cancel})
    public void click(View view) {
        baseClick(view);
    }

    @Override
    protected void toNext() {
        super.toNext();
        String tel = edit_Tel.getText().toString().trim();
        // The blank check comes before the format check, so each case gets its own toast;
        // AppUtil.isMobile decides what counts as a valid number.
        if(!TextUtils.isEmpty(tel)) {
            if(AppUtil.isMobile(tel)) {
                // Only the trimmed string is sent; surrounding spaces typed by the user are
                // dropped.
                sendEventInfo(Event_MyCard.Card_Tel, tel);
            }else {
                ToastUtils.showToast(getActivity(), "请输入正确的手机号码");
            }
        }else {
            ToastUtils.showToast(getActivity(), "请输入手机号码");
        }
    }

    @Override
    public String getFragmentTag() {
        return "手机号";
    }

    @Override
    public int getFragmentType() {
        return 14;
    }
}
