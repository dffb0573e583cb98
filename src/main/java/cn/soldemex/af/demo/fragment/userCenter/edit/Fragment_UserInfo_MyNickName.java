/*
 * Edits the nickname on a user card through the Fragment_BaseEdit hooks. newInstance stores the
 * edit flag and the card as arguments under "isEdit" and "card". The input box is the field
 * edit_Introducer: initEditData fills it from card.getNick_name(). toNext trims it and sends a
 * Card_NickName event, or shows a toast when it is blank. Both buttons go only through baseClick.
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
 * 我的昵称
 */
public class Fragment_UserInfo_MyNickName extends Fragment_BaseEdit {
    @Bind(R.id.edit_Introducer)
    public EditText edit_Introducer;

    /**
     * 创建一个Fragment
     * 
     * @param isEdit : 是否编辑
     * @param card : 个人资料卡
     */
    public static Fragment_UserInfo_MyNickName newInstance(boolean isEdit,
                                                           Entity_UserCard card) {
        Fragment_UserInfo_MyNickName fragment = new Fragment_UserInfo_MyNickName();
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
        edit_Introducer.setText(card.getNick_name());
    }

    @Override
    protected void toNext() {
        super.toNext();
        String nickName = edit_Introducer.getText().toString().trim();
        // Trimming first means input of only spaces counts as empty and gets the toast.
        if (!TextUtils.isEmpty(nickName)) {
            sendEventInfo(Event_MyCard.Card_NickName, nickName);
        } else {
            ToastUtils.showToast(getActivity(), "请输入昵称");
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_usercenter_nickname;
    }

    @Override
    public String getFragmentTag() {
        return "我的昵称";
    }

    @Override
    public int getFragmentType() {
        return 1;
    }

}
