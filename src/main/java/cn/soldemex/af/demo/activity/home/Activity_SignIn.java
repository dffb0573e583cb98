/*
 * Shows a check-in screen with a notice list and a month calendar. initContentView binds the
 * views, hides the title bar and sets the title. initData then fills the notice list and
 * configures the calendar, so binding must already be done when it runs. The calendar adapter
 * draws each day cell. Tapping a day writes that day's year and month into the label. The back
 * view finishes the screen, and the next-month view advances the calendar. open() is the static
 * entry point that starts the screen.
 */
package cn.soldemex.af.demo.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.signIn.Adapter_SignInNotice;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.entity.mainPage.main.Entity_DongTai;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.demo.view.MyRecyclerView;

import com.codbking.calendar.CaledarAdapter;
import com.codbking.calendar.CalendarBean;
import com.codbking.calendar.CalendarDateView;
import com.codbking.calendar.CalendarUtil;
import com.codbking.calendar.CalendarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Description: 签到页面
 */
@Deprecated
public class Activity_SignIn extends BaseActivity {


    //   信息栏
    @Bind(R.id.mrv_SignInNotice)
    public MyRecyclerView mrv_SignInNotice;

    ////////////////日历展示栏
    @Bind(R.id.calendarDateView)
    public CalendarDateView mCalendarDateView;
    /**
     * Month label text in the form "<year>年<month>月". initCalendarView sets it from today's date,
     * and each calendar day click sets it again.
     */
    @Bind(R.id.tv_RiLi)
    public TextView tv_RiLi;

    /**
     * The adapter holds signInNoticeList. Both are created together in initData.
     */
    protected Adapter_SignInNotice adapterSignInNotice;
    protected List<Entity_DongTai> signInNoticeList;


    /**
     * Both ids reach this one handler, which branches on the clicked view's id. Any other id does
     * nothing.
     */
    @OnClick({R.id.frag_Back, R.id.frame_NextMonth})
    public void click(View v) {
        int i = v.getId();
        if (i == R.id.frag_Back) {
            finish();
        } else if (i == R.id.frame_NextMonth) {
            mCalendarDateView.setNextMonth();
        }
    }

    //===================================================
    // 生命周期
    //===================================================
    @Override
    protected void initContentView(View contentView) {
        super.initContentView(contentView);
        // Binding runs after the superclass call so the lookups search the content view. initData
        // dereferences these fields, so it depends on this step having run first.
        ButterKnife.bind(this);
        setShowTitleBar(false);
        setTitle("徒步打卡");
    }

    @Override
    protected void initData() {
        super.initData();

        //=================公告栏===================
        mrv_SignInNotice.setLayoutManager(new LinearLayoutManager(this));
        // Three default-constructed entries, so the notice list always shows three rows.
        signInNoticeList = new ArrayList<>();
        signInNoticeList.add(new Entity_DongTai());
        signInNoticeList.add(new Entity_DongTai());
        signInNoticeList.add(new Entity_DongTai());
        adapterSignInNotice = new Adapter_SignInNotice(this, signInNoticeList);
        mrv_SignInNotice.setAdapter(adapterSignInNotice);

        // Configured last, after the notice list, and relies on mCalendarDateView and tv_RiLi
        // being bound.
        initCalendarView();

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_signin;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields after the superclass has torn the activity down.
        ButterKnife.unbind(this);
    }

    /**
     * Installs the day-cell adapter and the day-click listener, then sets the label to the current
     * year and month.
     */
    private void initCalendarView() {
        mCalendarDateView.setAdapter(new CaledarAdapter() {
            @Override
            public View getView(View convertView, ViewGroup parentView, CalendarBean bean) {

                // Reuses a recycled cell when one is given, and inflates custom_day only when
                // convertView is null.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.custom_day, null);
                }
                TextView textView = (TextView) convertView.findViewById(R.id.date);
                // Concatenating with "" hands setText a String value.
                textView.setText(bean.day + "");

                // Cells with a non-zero mothFlag are drawn in the lighter grey 0xff9299a1. Cells
                // with a zero mothFlag are drawn in the darker 0xff444444.
                if (bean.mothFlag != 0) {
                    textView.setTextColor(0xff9299a1);
                } else {
                    textView.setTextColor(0xff444444);
                }
                return convertView;
            }
        });

        //设置事件监听
        mCalendarDateView.setOnItemClickListener(new CalendarView.OnItemClickListener() {
            @Override
            public void onItemClick(View position, int mDay, CalendarBean bean) {
                //点击回调
                tv_RiLi.setText(bean.year + "年" + bean.moth + "月");
            }
        });

        // getYMD's result is read with index 0 as the year and index 1 as the month.
        int[] YMD = CalendarUtil.getYMD(new Date());
        tv_RiLi.setText(YMD[0] + "年" + YMD[1] + "月");
    }

    //===================================================
    // 跳转页面
    //===================================================
    public static void open(Context context) {
        // A null context makes this a no-op. The transition animation is set only when the caller
        // is an Activity.
        if (context != null) {
            Intent it = new Intent(context, Activity_SignIn.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context,
                        AnimationUtil.MyAnimationType.Breathe);
            }
            context.startActivity(it);
        }
    }
}
