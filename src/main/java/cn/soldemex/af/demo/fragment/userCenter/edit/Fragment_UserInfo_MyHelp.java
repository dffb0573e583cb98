/*
 * Edits the help-request text of a user card on top of Fragment_BaseEdit, which supplies card,
 * baseClick and sendEventInfo. newInstance stores the edit flag and the card as arguments under
 * "isEdit" and "card". The initEditData hook fills the box from the card's seek_help value, and
 * initData sets a hint. The toNext hook trims the input and sends it as a Card_SeekHelp event, or
 * shows a toast when nothing is left.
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
 * 我的求助
 */
public class Fragment_UserInfo_MyHelp extends Fragment_BaseEdit {
    @Bind(R.id.edit_Content)
    public EditText edit_Content;

    /**
     * 创建一个Fragment
     * 
     * @param isEdit : 是否编辑
     * @param card : 个人资料卡
     */
    public static Fragment_UserInfo_MyHelp newInstance(boolean isEdit,
                                                       Entity_UserCard card) {
        Fragment_UserInfo_MyHelp fragment = new Fragment_UserInfo_MyHelp();
        Bundle bd = new Bundle();
        bd.putBoolean("isEdit", isEdit);
        bd.putSerializable("card", card);
        fragment.setArguments(bd);
        return fragment;
    }

    @OnClick({R.id.tv_Cancel, R.id.tv_Next })
    public void click(View v) {
        // Neither button gets extra handling here, so all of their behaviour comes from baseClick.
        baseClick(v);
    }
    @Override
    protected void toNext() {
        super.toNext();
        String helpInfo = edit_Content.getText().toString().trim();
        // A string of only spaces trims to "", so it is rejected just like an empty box.
        if (!TextUtils.isEmpty(helpInfo)) {
            sendEventInfo(Event_MyCard.Card_SeekHelp, helpInfo);
        } else {
            ToastUtils.showToast(getActivity(), "请输入希望的求助内容");
        }
    }

    @Override
    protected void initEditData() {
        super.initEditData();
        edit_Content.setText(card.getSeek_help());
    }

    @Override
    protected void initData() {
        super.initData();

        edit_Content.setHint("您最希望通过鸿心求助什么...");
    }

    @Override
    protected int getContentLayout() {
        // Fragment_UserInfo_MyIntroduction uses this same layout, so edit_Content must stay in it
        // for both binders to find.
        return R.layout.fragment_usercenter_introduction;
    }

    @Override
    public String getFragmentTag() {
        return "求助";
    }

    @Override
    public int getFragmentType() {
        return 12;
    }

}
