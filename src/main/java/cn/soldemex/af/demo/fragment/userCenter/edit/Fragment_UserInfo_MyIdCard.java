/*
 * Edits the ID-card number on a user card through the Fragment_BaseEdit hooks. newInstance stores
 * the edit flag and the card under "isEdit" and "card". initEditData copies card.getIdcard() into
 * edit_CardId. toNext trims the input and sends it as a Card_CardId event, or shows a toast if it
 * is blank. Both buttons go straight to baseClick.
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
 * 我的身份证号码
 */
public class Fragment_UserInfo_MyIdCard extends Fragment_BaseEdit {
    @Bind(R.id.edit_CardId)
    public EditText edit_CardId;

    /**
     * 创建一个Fragment
     * 
     * @param isEdit : 是否编辑
     * @param card : 个人资料卡
     */
    public static Fragment_UserInfo_MyIdCard newInstance(boolean isEdit,
                                                         Entity_UserCard card) {
        Fragment_UserInfo_MyIdCard fragment = new Fragment_UserInfo_MyIdCard();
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
    protected void toNext() {
        super.toNext();
        String id = edit_CardId.getText().toString().trim();
        // Only emptiness after trimming is checked here, not the length or format of the number.
        if (!TextUtils.isEmpty(id)) {
            sendEventInfo(Event_MyCard.Card_CardId, id);
        } else {
            ToastUtils.showToast(getActivity(), "请输入身份证号码");
        }
    }

    @Override
    protected void initEditData() {
        super.initEditData();
        // The card comes from the base class, which this class does not fill itself.
        edit_CardId.setText(card.getIdcard());
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_usercenter_idcard;
    }

    @Override
    public String getFragmentTag() {
        return "身份证号码";
    }

    @Override
    public int getFragmentType() {
        return 13;
    }

}
