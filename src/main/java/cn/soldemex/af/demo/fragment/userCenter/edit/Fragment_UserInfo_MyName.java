/*
 * Edits the name on a user card through the Fragment_BaseEdit hooks. newInstance stores the edit
 * flag and the card under "isEdit" and "card". The name box is edit_NickName: initEditData fills
 * it from card.getName(). toNext trims it and sends a Card_Name event, or shows a toast when the
 * box is blank. Both buttons route only to baseClick.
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
 * 我的姓名
 */
public class Fragment_UserInfo_MyName extends Fragment_BaseEdit {
    @Bind(R.id.edit_NickName)
    public EditText edit_NickName;

    /**
     * 创建一个Fragment
     * 
     * @param isEdit : 是否编辑
     * @param card : 个人资料卡
     */
    public static Fragment_UserInfo_MyName newInstance(boolean isEdit,
                                                       Entity_UserCard card) {
        Fragment_UserInfo_MyName fragment = new Fragment_UserInfo_MyName();
        Bundle bd = new Bundle();
        bd.putBoolean("isEdit", isEdit);
        bd.putSerializable("card", card);
        fragment.setArguments(bd);
        return fragment;
    }

    @OnClick({R.id.tv_Cancel, R.id.tv_Next })
    public void click(View v) {
        baseClick(v);
    }

    @Override
    protected void initEditData() {
        super.initEditData();
        // This reads getName, not getNick_name, even though the field is called edit_NickName.
        edit_NickName.setText(card.getName());
    }

    @Override
    protected void toNext() {
        super.toNext();
        String name = edit_NickName.getText().toString().trim();
        // Blank input, including input of only spaces, stops here with a toast and sends nothing.
        if (!TextUtils.isEmpty(name)) {
            sendEventInfo(Event_MyCard.Card_Name, name);
        } else {
            ToastUtils.showToast(getActivity(), "请输入您的姓名");
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_usercenter_name;
    }

    @Override
    public String getFragmentTag() {
        return "我的姓名";
    }

    @Override
    public int getFragmentType() {
        return 2;
    }

}
