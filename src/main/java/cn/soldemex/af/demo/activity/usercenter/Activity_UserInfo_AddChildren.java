/*
 * Collects a child's name, sex and birth year and sends them out as an event. The year comes from
 * a wheel date picker inside lin_TimeSelect, which tv_SelectBirthday opens and closes. fram_TimeOk
 * copies the picked year into birthdayStr. tv_Next validates the inputs, posts an Event_Update
 * carrying an Entity_ReqCard_Child and then closes the screen.
 */
package cn.soldemex.af.demo.activity.usercenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.common.view.WheelTimeContainer;
import cn.soldemex.af.demo.entity.mainPage.usercenter.resCard.Entity_ReqCard_Child;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.view.wheelview.WheelView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加子女卡
 */
public class Activity_UserInfo_AddChildren extends BaseActivity {
    @Bind(R.id.edit_ChildName)
    public EditText edit_ChildName;
    @Bind(R.id.radioButton_Man)
    public RadioButton radioButton_Man;
    @Bind(R.id.lin_TimeSelect)
    public LinearLayout lin_TimeSelect;
    @Bind(R.id.wv_container)
    public WheelTimeContainer wv_container;
    @Bind(R.id.year)
    public WheelView year;

    @Bind(R.id.tv_SelectBirthday)
    public TextView tv_SelectBirthday;

    /**
     * Four-digit year confirmed with fram_TimeOk; it stays null until then, and toNext refuses to
     * continue while it is empty.
     */
    protected String birthdayStr;

    /**
     * A null context does nothing; the transition animation is set only when the caller is an
     * Activity.
     */
    public static void open(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_UserInfo_AddChildren.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        // initData dereferences wv_container and year, so the fields must be bound before it runs.
        ButterKnife.bind(this);
        setShowTitleBar(false);
    }

    @Override
    protected void initData() {
        super.initData();
        wv_container.setStartTimeRelative(1, -100);
        wv_container.setEndTimeRelative(1, 0);
        wv_container.setTextColor(Color.parseColor("#686868"));
        wv_container.setTextSize(18);

        year.setCyclic(true);
        year.setVisibleItems(5);
        year.setShadowColor(Color.parseColor("#E5ffffff"), Color.parseColor("#66ffffff"), Color.parseColor("#00ffffff"));
        wv_container.show(1);
    }

    @OnClick({
            R.id.frag_Back,
            R.id.tv_SelectBirthday,
            R.id.fram_TimeOk,
            R.id.tv_Next,
            R.id.tv_Cancel
    })
    public void click(View view) {
        switch (view.getId()) {
            case R.id.frag_Back:
                this.finish();
                break;
            case R.id.tv_SelectBirthday:
                // Toggles the picker: GONE becomes VISIBLE, and VISIBLE or INVISIBLE becomes GONE.
                lin_TimeSelect.setVisibility(lin_TimeSelect.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
                break;
            case R.id.fram_TimeOk:
                // Keeps only the year: a selected date in 1990 gives "1990", which is shown on
                // tv_SelectBirthday and kept in birthdayStr.
                SimpleDateFormat format = new SimpleDateFormat("yyyy");
                Date date = wv_container.getSelectedDate();
                String str = format.format(date);
                if (str != null) {
                    tv_SelectBirthday.setText(str);
                    birthdayStr = str;
                }
                // The same toggle runs after confirming, so a visible picker is hidden again.
                lin_TimeSelect.setVisibility(lin_TimeSelect.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_Next:
                toNext();
                break;
            case R.id.tv_Cancel:
                this.finish();
                break;
        }
    }

    private void toNext() {

        // Checks run in order: a blank or whitespace-only name stops here with a toast before the
        // birth year is looked at.
        String name = edit_ChildName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, "请输入孩子姓名");
            return;
        }

        // Sex is encoded as "1" when radioButton_Man is checked and "0" otherwise, so an unchecked
        // button always counts as "0".
        String sex = radioButton_Man.isChecked() ? "1" : "0";

        if (TextUtils.isEmpty(birthdayStr)) {
            ToastUtils.showToast(this, "请选择出生年");
            return;
        }
        Entity_ReqCard_Child children = new Entity_ReqCard_Child();
        children.setSex(sex);
        children.setName(name);
        children.setYear(birthdayStr);


        // Nothing is returned to the caller directly; the child reaches whichever subscriber on
        // the default EventBus handles UpdateCard_AddChildren.
        EventBus.getDefault().post(new Event_Update(Event_Update.UpdateCard_AddChildren, children));
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected int getStatusBarColor() {
        return Color.parseColor("#000000");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_userinfo_addchildren;
    }

}
