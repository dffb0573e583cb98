/*
 * Shows the trust details of a user card: ID card, phone, mailing address, number of children and
 * one row per child. On the user's own card it opens the card editor for the tapped row. The
 * isMySelf flag comes from the newInstance arguments, views are bound in initContentView, and
 * setUserData fills the views directly from the entity it receives.
 */
package cn.soldemex.af.demo.fragment.userCenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.activity.usercenter.Activity_EditMyCard;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.OnRItemClick;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard_Child;
import cn.soldemex.af.demo.view.card.ChildrenItem;

import java.util.List;

/**
 * 信任关系
 */
public class Fragment_Trust extends Fragment_BaseUserCard implements OnRItemClick {

    @Bind(R.id.tv_IdCard)
    public TextView tv_IdCard;
    @Bind(R.id.tv_TelNo)
    public TextView tv_TelNo;
    @Bind(R.id.tv_YouJiAddress)
    public TextView tv_YouJiAddress;
    @Bind(R.id.tv_ChildrenNum)
    public TextView tv_ChildrenNum;

    @Bind(R.id.linChildItem)
    public LinearLayout linChildItem;

    /**
     * The base class reads this flag back during initialisation, and click checks it before any
     * edit.
     */
    public static Fragment_Trust newInstance(boolean isMySelf) {
        Fragment_Trust fragment = new Fragment_Trust();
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
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_usercenter_xinren;
    }

    /**
     * Item clicks from a recycler adapter are accepted but have no effect.
     */
    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View v, int position) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.lin_CardId, R.id.lin_Tel, R.id.lin_YouJiAddr, R.id.lin_ChildrenNum,
            R.id.lin_ChildrenBirthday})
    public void click(View v) {
        if (!isMySelf) {
            return;
        }
        // Codes per row: lin_CardId 13, lin_Tel 14, lin_YouJiAddr 15, and both children rows 16,
        // so those two open the same editor target.
        switch (v.getId()) {
            case R.id.lin_CardId:
                Activity_EditMyCard.open(getActivity(), true, userData, 13);
                break;
            case R.id.lin_Tel:
                Activity_EditMyCard.open(getActivity(), true, userData, 14);
                break;
            case R.id.lin_YouJiAddr:
                Activity_EditMyCard.open(getActivity(), true, userData, 15);
                break;

            case R.id.lin_ChildrenNum:
            case R.id.lin_ChildrenBirthday:
                Activity_EditMyCard.open(getActivity(), true, userData, 16);
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserData(Entity_UserCard data) {
        super.setUserData(data);

        // The views are written directly, so initContentView must have run first; a null card
        // leaves the views untouched.
        if (data != null) {
            tv_IdCard.setText(data.getIdcard());
            tv_TelNo.setText(data.getPhone());
            String address = data.getMail_address();
            // An empty address leaves the previous text; otherwise commas are stripped, so "A,B,C"
            // shows as "ABC".
            if (!TextUtils.isEmpty(address)) {
                tv_YouJiAddress.setText(address.replaceAll(",", ""));
            }
            int childrenNum = data.getChild_num();

            // Appending "" makes a String; passing the int itself to setText would be read as a
            // string resource id.
            tv_ChildrenNum.setText(childrenNum + "");
            List<Entity_UserCard_Child> children = data.getChild_list();
            // The container is cleared only when new children exist, so repeat calls do not stack
            // rows, while a null or empty list keeps the old rows.
            if (children != null && children.size() > 0) {
                linChildItem.removeAllViews();
                for (int i = 0; i < children.size(); i++) {
                    ChildrenItem ltem = new ChildrenItem(getActivity());
                    ltem.setData(children.get(i));
                    linChildItem.addView(ltem);
                }
            }
        }
    }
}
