/*
 * Shows a parent the child's study plan and the week, month and year statistics. Loading starts
 * the first time the page becomes visible. After that it runs again whenever an Event_Update with
 * the added-word code arrives. getStudyInfo creates Control_studyCount once and requests data for
 * the current user id. The result comes back through onReqSuccess, which fills five text views, or
 * through onReqFailure, which shows a toast.
 */
package cn.soldemex.af.demo.fragment.english.home;

import android.view.View;
import android.widget.TextView;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseFragment;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.english.Control_studyCount;
import cn.soldemex.af.demo.entity.english.Entity_StudyCount.Entity_StudyAllInfo;
import cn.soldemex.af.demo.entity.english.Entity_StudyCount.Entity_StudyCount;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.volley.RestError;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描述:英语首页"家长"页，给家长看孩子的学习计划和本周、本月、本年的完成情况
 */
public class Fragment_Parent extends BaseFragment implements CommController.CommReqListener<Entity_StudyAllInfo> {
    protected TextView tv_Plan;
    protected TextView tv_Days;
    protected TextView tv_Week;
    protected TextView tv_Month;
    protected TextView tv_Year;
    /**
     * Null until the first load, so it also records whether the page has been loaded once.
     */
    protected Control_studyCount controlStudyCount;

    public static Fragment_Parent newInstance() {
        return new Fragment_Parent();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_parent;
    }

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        tv_Plan = (TextView) view.findViewById(R.id.tv_Plan);
        tv_Days = (TextView) view.findViewById(R.id.tv_Days);
        tv_Week = (TextView) view.findViewById(R.id.tv_Week);
        tv_Month = (TextView) view.findViewById(R.id.tv_Month);
        tv_Year = (TextView) view.findViewById(R.id.tv_Year);
    }

    @Override
    protected boolean isOpenEventBus() {
        return true;
    }

    /**
     * 第一次翻到本页时才加载
     */
    @Override
    protected void onFirstUserVisible() {
        getStudyInfo();
    }

    /**
     * 学了新单词、复习、测试后重新统计（只在已加载过时）
     */
    @Subscribe
    public void updateStudyInfo(Event_Update event) {
        // Events that arrive before the first visible load are ignored, so nothing is fetched for
        // a page the user has never opened.
        if (event != null && event.getCode() == Event_Update.Update_IAddNewWordSucess && controlStudyCount != null) {
            getStudyInfo();
        }
    }

    private void getStudyInfo() {
        // Created once and reused, with this fragment as its listener for every reload.
        if (controlStudyCount == null) {
            controlStudyCount = new Control_studyCount(this);
        }
        controlStudyCount.loadData(AppConfig.getUid());
    }

    @Override
    public void onReqSuccess(int reqType, Entity_StudyAllInfo info) {
        // A null response, or a response without a study count, leaves the views unchanged.
        Entity_StudyCount count = info != null ? info.getStudyCount() : null;
        if (count == null) {
            return;
        }
        tv_Plan.setText("每天计划学习 " + count.getNumber_words() + " 个单词");
        tv_Days.setText("连续学习 " + count.getContinuous_number() + " 天，累计学习 " + count.getStudy_day_count() + " 天");
        tv_Week.setText("近一周学习 " + count.getThis_week_study_count() + " 个单词，不熟悉 "
                + count.getUnfamiliar_word_count() + " 个");
        tv_Month.setText("本月（" + count.getDays_of_the_month() + "天）学习 " + count.getThis_month_study_count()
                + " 个单词，完成月计划 " + percent(count.getMonthly_plan_completion()));
        tv_Year.setText(count.getThis_year() + "年学习 " + count.getThis_year_study_count()
                + " 个单词，完成年计划 " + percent(count.getAnnual_plan_completion()));
    }

    /**
     * 完成率（如 0.42）显示为百分数（42%）
     */
    private static String percent(String completion) {
        // completion must be numeric text, or Float.valueOf throws. The int cast truncates, for
        // example "0.425" gives 42.5, then 42, then "42%".
        return (int) (Float.valueOf(completion) * 100) + "%";
    }

    @Override
    public void onReqFailure(int reqType, RestError error) {
        // Failures are only reported, and the text views keep their earlier content.
        toastError(error);
    }
}
