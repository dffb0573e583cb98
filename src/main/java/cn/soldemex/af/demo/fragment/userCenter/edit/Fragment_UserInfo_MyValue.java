/*
 * Form for the core-value text on a user card. It shares its layout with other text forms and sets
 * its own hint in initData. initEditData prefills the text from the card. toNext trims the input
 * and either passes it on through sendEventInfo or shows a toast when it is blank.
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

public class Fragment_UserInfo_MyValue extends Fragment_BaseEdit {
    @Bind(R.id.edit_Content) public EditText edit_Content;

    public static Fragment_UserInfo_MyValue newInstance(boolean isEdit, Entity_UserCard card){
        Fragment_UserInfo_MyValue fragment = new Fragment_UserInfo_MyValue();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", isEdit);
        bundle.putSerializable("card", card);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initEditData() {
        super.initEditData();
        // Prefill runs after the base initEditData, using the inherited card passed to
        // newInstance.
        edit_Content.setText(card.getCore_value());
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_usercenter_introduction;
    }

    @OnClick({R.id.tv_Next, R.id.tv_Cancel})
    public void click(View view){
        baseClick(view);
    }

    @Override
    protected void toNext() {
        super.toNext();
        String content = edit_Content.getText().toString().trim();
        // Input made only of spaces trims to empty and is rejected like an empty field.
        if(!TextUtils.isEmpty(content)) {
            sendEventInfo(Event_MyCard.Card_SelfValue, content);
        }else {
            ToastUtils.showToast(getActivity(), "请输入您的核心价值");
        }
    }

    @Override
    protected void initData() {
        // The base setup runs before the hint is set. edit_Content must already be bound when
        // initData is called, or setHint fails on a null field.
        super.initData();
        edit_Content.setHint("请在此输入您的核心价值...");
    }

    @Override
    public String getFragmentTag() {
        return "核心价值";
    }

    @Override
    public int getFragmentType() {
        return 10;
    }

}
