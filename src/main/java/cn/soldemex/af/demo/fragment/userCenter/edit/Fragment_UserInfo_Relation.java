/*
 * Form for the relation text on a user card. newInstance stores the edit flag and card, and
 * initEditData prefills the field from the card's relation value. toNext trims the input and sends
 * it through sendEventInfo. When the text is blank it shows a toast and sends nothing.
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

public class Fragment_UserInfo_Relation extends Fragment_BaseEdit {
    @Bind(R.id.edit_Relation) public EditText edit_Relation;

    public static Fragment_UserInfo_Relation newInstance(boolean isEdit, Entity_UserCard card){
        Fragment_UserInfo_Relation fragment = new Fragment_UserInfo_Relation();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", isEdit);
        bundle.putSerializable("card", card);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_usercenter_relation;
    }

    @Override
    protected void initEditData() {
        super.initEditData();
        // Runs after the base initEditData and reads the inherited card passed to newInstance.
        edit_Relation.setText(card.getRelation());
    }

    @OnClick({R.id.tv_Next, R.id.tv_Cancel})
    public void click(View view) {
        baseClick(view);
    }

    @Override
    protected void toNext() {
        super.toNext();
        String postObj = edit_Relation.getText().toString().trim();
        // A blank or all-space entry stops here; only a non-empty trimmed string is sent.
        if(!TextUtils.isEmpty(postObj)) {
            sendEventInfo(Event_MyCard.Card_JiangRelation, postObj);
        }else {
            ToastUtils.showToast(getActivity(), "请输入与林老师的关系");
        }
    }

    @Override
    public String getFragmentTag() {
        return "与林老师的关系";
    }

    @Override
    public int getFragmentType() {
        // Fixed type code 17 for this form, distinct from the 8, 14 and 10 returned by the other
        // forms here.
        return 17;
    }
}
