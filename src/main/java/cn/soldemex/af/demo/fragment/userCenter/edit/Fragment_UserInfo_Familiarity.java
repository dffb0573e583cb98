/*
 * Lets the user pick a familiarity level from 1 to 5 on a cyclic wheel. Tapping the relation text
 * opens or closes the picker panel. Tapping OK reads the wheel, stores the level in
 * familiarityNum, shows it and closes the panel. toNext sends the level as a Card_Familiarity
 * event once one has been chosen.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard;
import cn.soldemex.af.demo.event.Event_MyCard;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.view.wheelview.WheelView;
import cn.soldemex.af.view.wheelview.adapter.NumericWheelAdapter;

/**
 * 熟悉度为1—5的整数
 *
 */
public class Fragment_UserInfo_Familiarity extends Fragment_BaseEdit {
    @Bind(R.id.tv_SelectRelation)
    public TextView tv_SelectRelation;

    @Bind(R.id.wv_Familiarity)
    public WheelView wv_Familiarity;

    @Bind(R.id.lin_TimeSelect)
    public LinearLayout lin_TimeSelect;

    protected NumericWheelAdapter mFamilyAdapter;
    /**
     * Stays 0 until OK is tapped, even in edit mode where the text is prefilled from the card; 0
     * means nothing has been chosen.
     */
    protected int familiarityNum;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_usercenter_shuxidu;
    }

    @Override
    public String getFragmentTag() {
        return "与周老师的熟悉度";
    }

    @Override
    public int getFragmentType() {
        return 20;
    }

    public static Fragment_UserInfo_Familiarity newInstance(boolean isEdit, Entity_UserCard card) {
        Fragment_UserInfo_Familiarity fragment = new Fragment_UserInfo_Familiarity();
        Bundle args = new Bundle();
        args.putBoolean("isEdit", isEdit);
        args.putSerializable("card", card);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();

        // The wheel offers the values 1 to 5 inclusive, while its current item is counted from 0.
        mFamilyAdapter = new NumericWheelAdapter(getActivity(), 1, 5);
        mFamilyAdapter.setTextColor(Color.parseColor("#686868"));
        mFamilyAdapter.setLabel("");
        mFamilyAdapter.setTextSize(18);
        // Cyclic, so scrolling past 5 wraps round to 1.
        wv_Familiarity.setCyclic(true);
        wv_Familiarity.setVisibleItems(3);
        wv_Familiarity.setShadowColor(Color.parseColor("#E5ffffff"), Color.parseColor("#66ffffff"), Color.parseColor("#00ffffff"));
        wv_Familiarity.setViewAdapter(mFamilyAdapter);
    }


    @Override
    protected void initEditData() {
        super.initEditData();
        // Runs from super.initData before the wheel is set up, and fills only the text; the wheel
        // position and familiarityNum are left unchanged.
        tv_SelectRelation.setText(card.getFamiliarity());
    }

    @OnClick({R.id.tv_SelectRelation, R.id.fram_TimeOk, R.id.tv_Cancel,R.id.tv_Next})
    public void click(View view) {
        // Cancel and next are handled there; the switch below has no case for them.
        baseClick(view);
        switch (view.getId()) {
            case R.id.tv_SelectRelation:
                //展开或收起编辑框
                lin_TimeSelect.setVisibility(lin_TimeSelect.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            case R.id.fram_TimeOk:
                // Turns the wheel index into a level: index 0 gives 1, index 4 gives 5.
                familiarityNum = wv_Familiarity.getCurrentItem() + 1;
                tv_SelectRelation.setText("" + familiarityNum);
                //关闭编辑框
                lin_TimeSelect.setVisibility(lin_TimeSelect.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    protected void toNext() {
        super.toNext();
        // Checks the level picked on the wheel, not the text shown, so a prefilled text alone does
        // not pass.
        if (familiarityNum > 0) {
            sendEventInfo(Event_MyCard.Card_Familiarity, familiarityNum);
        } else {
            ToastUtils.showToast(getActivity(), "请选择与周老师的熟悉度");
        }
    }
}
