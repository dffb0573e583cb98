/*
 * Shows a user's extension and seek-help texts on a card tab and, on the user's own card, opens
 * the card editor when either row is tapped. Views are bound once the content view is set and
 * unbound on destroy. setUserData refreshes the views only while the fragment is visible, and
 * setData skips them if they are not bound.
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

public class Fragment_FriendShip extends Fragment_BaseUserCard {

    @Bind(R.id.tv_Content1)
    public TextView tv_Content1;
    @Bind(R.id.tv_Content2)
    public TextView tv_Content2;

    public static Fragment_FriendShip newInstance(boolean isMySelf) {
        Fragment_FriendShip fragment = new Fragment_FriendShip();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMySelf", isMySelf);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initContentView(View v) {
        super.initContentView(v);
        ButterKnife.bind(this, v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_usercenter_jiaoyi;
    }

    @OnClick({R.id.lin_TuiGuang, R.id.lin_Help})
    public void click(View v) {
        // Taps on another user's card do nothing.
        if (!isMySelf) {
            return;
        }
        switch (v.getId()) {
            case R.id.lin_Help:
                // For example, tapping lin_Help on one's own card opens the editor with the card
                // data and code 12; lin_TuiGuang passes 11.
                Activity_EditMyCard.open(getActivity(), true, userData, 12);
                break;
            case R.id.lin_TuiGuang:
                Activity_EditMyCard.open(getActivity(), true, userData, 11);
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserData(Entity_UserCard data) {
        super.setUserData(data);

        // The base class stores the card even while the fragment is hidden, but the views are
        // refreshed only when it is visible.
        if (data != null) {
            if (isVisible()) {
                setData();
            }
        }
    }

    private void setData() {
        // Checking tv_Content1 alone covers both views, since they are bound and unbound together.
        if (tv_Content1 != null) {
            tv_Content1.setText(userData.getExtension());
            tv_Content2.setText(userData.getSeek_help());
        }
    }
}
