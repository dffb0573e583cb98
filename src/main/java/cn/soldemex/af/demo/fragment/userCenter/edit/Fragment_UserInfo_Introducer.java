/*
 * Collects the name of the person who introduced the user in one text field and sends it as a
 * Card_Introducer event on next, prefilling the field from the card's recommender when editing.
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
 * 介绍我加入的人
 *
 */

public class Fragment_UserInfo_Introducer extends Fragment_BaseEdit {
    @Bind(R.id.edit_Introducer)
    public EditText edit_Introducer;

    @Override
    protected int getContentLayout() {
        // Shares its layout with Fragment_UserInfo_HaveRelation; only the hint set in initData
        // tells the two screens apart.
        return R.layout.fragment_usercenter_nickname;
    }

    @Override
    public String getFragmentTag() {
        return "缘起资料";
    }

    @Override
    public int getFragmentType() {
        return 18;
    }

    public static Fragment_UserInfo_Introducer newInstance(boolean isEdit, Entity_UserCard card) {
        Fragment_UserInfo_Introducer fragment = new Fragment_UserInfo_Introducer();
        Bundle args = new Bundle();
        args.putBoolean("isEdit", isEdit);
        args.putSerializable("card", card);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // Set after super.initData, so the hint is applied whether or not the field was prefilled.
        edit_Introducer.setHint("介绍我加入星禾的人...");
    }

    @Override
    protected void initEditData() {
        super.initEditData();
        edit_Introducer.setText(card.getRecommender());
    }

    @OnClick({R.id.tv_Cancel, R.id.tv_Next})
    public void click(View view) {
        // Only cancel and next are wired here, and baseClick handles both.
        baseClick(view);
    }

    @Override
    protected void toNext() {
        super.toNext();
        // Trimming means input made only of spaces counts as empty and is refused with a toast.
        String introducer = edit_Introducer.getText().toString().trim();
        if (!TextUtils.isEmpty(introducer)) {
            sendEventInfo(Event_MyCard.Card_Introducer, introducer);
        } else {
            ToastUtils.showToast(getActivity(), "请输入介绍我加入星禾的人");
        }
    }

}
