/*
 * Shows the card's getRelation, getRecommender, getRelation_friend and getFamiliarity texts and
 * its photo, and for the owner opens Activity_EditMyCard with codes 17 to 21 from its rows.
 * initContentView must bind the views before initData uses lin_Photo, and onDestroy unbinds them.
 * setUserData writes the texts and the photo whenever the card is non-null.
 */
package cn.soldemex.af.demo.fragment.userCenter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.activity.usercenter.Activity_EditMyCard;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard;
import cn.soldemex.af.view.RatioImageView;

public class Fragment_YuanQi extends Fragment_BaseUserCard {

    public static Fragment_YuanQi newInstance(boolean isMySelf) {
        Fragment_YuanQi f = new Fragment_YuanQi();
        Bundle args = new Bundle();
        args.putBoolean("isMySelf", isMySelf);
        f.setArguments(args);
        return f;
    }

    /**
     * Public so Fragment_YuanQi$$ViewBinder can assign them directly; they are null outside the
     * bind-to-unbind span.
     */
    @Bind(R.id.tv_Relation)
    public      TextView        tv_Relation;
    @Bind(R.id.tv_JieShaoRen)
    public      TextView        tv_JieShaoRen;
    @Bind(R.id.tv_PengYou)
    public      TextView        tv_PengYou;
    @Bind(R.id.tv_ShuXiDu)
    public      TextView        tv_ShuXiDu;
    @Bind(R.id.img_Photo)
    public      RatioImageView      img_Photo;
    @Bind(R.id.lin_Photo)
    public      LinearLayout  lin_Photo;


    @Override
    protected void initData() {
        super.initData();
        // The photo row is hidden for non-owners. The other rows stay visible, but click ignores
        // taps from non-owners.
        lin_Photo.setVisibility(isMySelf ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initContentView(View parent) {
        super.initContentView(parent);
        ButterKnife.bind(this, parent);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_usercenter_yuanqi;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Each row maps to a fixed code, from lin_GuanXi with 17 through lin_Photo with 21. There is
     * no card check, so a null userData is passed on to the editor.
     */
    @OnClick({R.id.lin_GuanXi, R.id.lin_JieShao, R.id.lin_Friends,
            R.id.lin_ShuXiDu, R.id.lin_Photo})
    public void click(View v) {
        if (!isMySelf) {
            return;
        }
        switch (v.getId()) {
            case R.id.lin_GuanXi:
                Activity_EditMyCard.open(getActivity(), true, userData, 17);
                break;
            case R.id.lin_JieShao:
                Activity_EditMyCard.open(getActivity(), true, userData, 18);
                break;
            case R.id.lin_Friends:
                Activity_EditMyCard.open(getActivity(), true, userData, 19);
                break;
            case R.id.lin_ShuXiDu:
                Activity_EditMyCard.open(getActivity(), true, userData, 20);
                break;
            case R.id.lin_Photo:
                Activity_EditMyCard.open(getActivity(), true, userData, 21);
                break;
        }
    }

    @Override
    public void setUserData(Entity_UserCard userData) {
        super.setUserData(userData);
        if (userData != null) {
            tv_Relation.setText(userData.getRelation());
            tv_JieShaoRen.setText(userData.getRecommender());
            tv_PengYou.setText(userData.getRelation_friend());
            tv_ShuXiDu.setText(userData.getFamiliarity());
            // setImg gets R.mipmap.logo as a third argument here, while Fragment_UserInfo uses the
            // two-argument form for the head image.
            setImg(img_Photo, userData.getPhoto(), R.mipmap.logo);

        }
    }
}
