/*
 * Shows the card's getSelf_info and getCore_value texts, and for the owner opens
 * Activity_EditMyCard with code 9 or 10 when either row is tapped. initContentView binds the views
 * and onDestroy unbinds them. userData and isMySelf are inherited from Fragment_BaseUserCard, as
 * in Fragment_UserInfo.
 */
package cn.soldemex.af.demo.fragment.userCenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.activity.usercenter.Activity_EditMyCard;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard;

public class Fragment_Value extends Fragment_BaseUserCard {

    public static Fragment_Value newInstance(boolean isMySelf) {
        Fragment_Value f = new Fragment_Value();
        Bundle args = new Bundle();
        args.putBoolean("isMySelf", isMySelf);
        f.setArguments(args);
        return f;
    }

    @Bind(R.id.tv_SelfInfo)
    public      TextView        tv_SelfInfo;
    @Bind(R.id.tv_MyValue)
    public      TextView        tv_MyValue;

    @Override
    protected void initContentView(View parent) {
        super.initContentView(parent);
        ButterKnife.bind(this, parent);

    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_usercenter_value;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * There is no load-error or missing-card check here, so the owner's tap opens the editor with
     * whatever userData holds, null included.
     */
    @OnClick({R.id.lin_JianJie, R.id.lin_Value})
    public void click(View v) {
        if (!isMySelf) {
            return;
        }
        switch (v.getId()) {
            case R.id.lin_JianJie:
                Activity_EditMyCard.open(getActivity(), true, userData, 9);
                break;
            case R.id.lin_Value:
                Activity_EditMyCard.open(getActivity(), true, userData, 10);
                break;
        }
    }

    @Override
    public void setUserData(Entity_UserCard userData) {
        // A null card leaves both texts as they were.
        super.setUserData(userData);
        if (userData != null) {
            tv_SelfInfo.setText(userData.getSelf_info());
            tv_MyValue.setText(userData.getCore_value());
        }
    }
}
