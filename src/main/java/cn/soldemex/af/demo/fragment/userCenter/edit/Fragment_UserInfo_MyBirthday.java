/*
 * Lets the user choose a birthday on year, month and day wheels inside a panel that can be shown
 * and hidden. Confirming formats the date as yyyy-MM-dd, shows it on the label and keeps it in
 * birthDay. toNext sends that value as a card event, or shows a toast if nothing was confirmed.
 * Edit mode only copies the card's stored birthday onto the label.
 */
package cn.soldemex.af.demo.fragment.userCenter.edit;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.view.WheelTimeContainer;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCard;
import cn.soldemex.af.demo.event.Event_MyCard;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.view.wheelview.WheelView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Fragment_UserInfo_MyBirthday extends Fragment_BaseEdit {
    @Bind(R.id.wv_container)
    public WheelTimeContainer wv_container;
    @Bind(R.id.year)
    public WheelView year;
    @Bind(R.id.month)
    public WheelView month;
    @Bind(R.id.day)
    public WheelView day;
    @Bind(R.id.lin_TimeSelect)
    public LinearLayout lin_TimeSelect;
    @Bind(R.id.tv_SelectBirthday)
    public TextView tv_SelectBirthday;

    /**
     * This is set only by confirming on the wheels. The prefilled label text from initEditData
     * does not set it, so edit mode still needs a fresh confirm before toNext will send.
     */
    protected String birthDay;

    public static Fragment_UserInfo_MyBirthday newInstance(boolean isEdit, Entity_UserCard userCard) {
        Fragment_UserInfo_MyBirthday birthday = new Fragment_UserInfo_MyBirthday();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", isEdit);
        bundle.putSerializable("card", userCard);
        birthday.setArguments(bundle);
        return birthday;
    }

    @Override
    protected void initData() {
        super.initData();
        wv_container.setStartTimeRelative(Calendar.YEAR, -100);
        wv_container.setEndTimeRelative(Calendar.YEAR, 0);
        wv_container.setTextColor(Color.parseColor("#686868"));
        wv_container.setTextSize(18);

        // All three wheels get the same settings: cyclic scrolling, five visible rows and the same
        // three shadow colours.
        year.setCyclic(true);
        month.setCyclic(true);
        day.setCyclic(true);
        year.setVisibleItems(5);
        month.setVisibleItems(5);
        day.setVisibleItems(5);
        year.setShadowColor(Color.parseColor("#E5ffffff"), Color.parseColor("#66ffffff"), Color.parseColor("#00ffffff"));
        month.setShadowColor(Color.parseColor("#E5ffffff"), Color.parseColor("#66ffffff"), Color.parseColor("#00ffffff"));
        day.setShadowColor(Color.parseColor("#E5ffffff"), Color.parseColor("#66ffffff"), Color.parseColor("#00ffffff"));
        wv_container.show(Calendar.DAY_OF_WEEK);
    }

    @OnClick(value = {R.id.tv_Next, R.id.tv_SelectBirthday, R.id.tv_Cancel, R.id.fram_TimeOk})
    public void click(View v) {
        baseClick(v);
        switch (v.getId()) {
        case R.id.fram_TimeOk:
            Date selectedDate = wv_container.getSelectedDate();
            // SimpleDateFormat uses the default locale; for example, 2 March 1990 becomes
            // "1990-03-02".
            String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(selectedDate);
            if (dateStr != null) {
                tv_SelectBirthday.setText(dateStr);
            }
            birthDay = dateStr;
            // Flips the panel, so confirming while it is open closes it.
            lin_TimeSelect.setVisibility(lin_TimeSelect.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            break;
        case R.id.tv_SelectBirthday:
            // GONE becomes VISIBLE; VISIBLE or INVISIBLE becomes GONE.
            lin_TimeSelect.setVisibility(lin_TimeSelect.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            break;
        }
    }

    @Override
    protected void initEditData() {
        super.initEditData();
        // Display only; birthDay stays unset until the user confirms.
        tv_SelectBirthday.setText(card.getBirthday());
    }

    @Override
    protected void toNext() {
        super.toNext();
        // An empty or null birthDay means nothing was confirmed in this session.
        if (!TextUtils.isEmpty(birthDay)) {
            sendEventInfo(Event_MyCard.Card_BirthDay, birthDay);
        } else {
            ToastUtils.showToast(getActivity(), "请选择您的生日");
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_usercenter_birthday;
    }

    @Override
    public String getFragmentTag() {
        return "我的生日";
    }

    @Override
    public int getFragmentType() {
        return 5;
    }
}
