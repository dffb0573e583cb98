/*
 * Edits the self-introduction on a user card through the Fragment_BaseEdit hooks. newInstance
 * stores the edit flag and the card as arguments under "isEdit" and "card". initEditData copies
 * card.getSelf_info() into edit_Content. toNext trims the input and either sends it as a
 * Card_SelfInfo event or shows a toast when it is blank. Both buttons go only through baseClick.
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
 * 我的简介
 */
public class Fragment_UserInfo_MyIntroduction extends Fragment_BaseEdit {
    @Bind(R.id.edit_Content)
    public EditText edit_Content;

    /**
     * 创建一个Fragment
     * 
     * @param isEdit : 是否编辑
     * @param card : 个人资料卡
     */
    public static Fragment_UserInfo_MyIntroduction newInstance(boolean isEdit,
                                                               Entity_UserCard card) {
        Fragment_UserInfo_MyIntroduction fragment = new Fragment_UserInfo_MyIntroduction();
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
        edit_Content.setText(card.getSelf_info());
    }

    @Override
    protected void toNext() {
        super.toNext();
        String introduction = edit_Content.getText().toString().trim();
        // Whitespace-only input trims to "" and gets the toast instead of an event.
        if (!TextUtils.isEmpty(introduction)) {
            sendEventInfo(Event_MyCard.Card_SelfInfo, introduction);
        } else {
            ToastUtils.showToast(getActivity(), "请输入您的自我简介");
        }
    }

    @Override
    protected int getContentLayout() {
        // Fragment_UserInfo_MyHelp shares this layout, but unlike that class no hint is set here,
        // so whatever the layout holds is shown.
        return R.layout.fragment_usercenter_introduction;
    }

    @Override
    public String getFragmentTag() {
        return "自我简介";
    }

    @Override
    public int getFragmentType() {
        return 9;
    }

}
