/*
 * Lists FAQ questions in a pull-to-refresh RecyclerView, paged through Control_GetQuestionList. A
 * refresh resets to page 1, a load-more requests the controller's current page, and isRefresh
 * tells onReqSuccess whether to clear the list before appending. After each success the page
 * number advances only while more pages remain, and load-more is enabled or disabled to match.
 * Tapping a row opens that question's detail screen. Update events for a new comment or question
 * trigger a fresh refresh.
 */
package cn.soldemex.af.demo.activity.education;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.OnRItemClick;
import cn.soldemex.af.demo.adapter.education.Adapter_EducationQA;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.education.Control_GetQuestionList;
import cn.soldemex.af.demo.entity.education.question.Entity_Question;
import cn.soldemex.af.demo.entity.education.question.Entity_QuestionList;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class Activity_Education_FAQ extends BaseActivity implements RefreshLayout.OnRefreshListener
        , OnRItemClick, CommController.CommReqListener<Entity_QuestionList> {
    @Bind(R.id.refresh)
    public RefreshLayout mRefreshLayout;
    @Bind(R.id.rv)
    public RecyclerView rv;
    protected List<Entity_Question> educationQAList;
    protected Adapter_EducationQA adapterEducationQA;
    protected Control_GetQuestionList controlGetQuestionList;
    /**
     * True for a refresh and false for a load-more. onReqSuccess reads it to decide whether to
     * clear the list first.
     */
    protected boolean isRefresh = true;

    public static void open(Context context) {
        if (context != null) {
            Intent in = new Intent(context, Activity_Education_FAQ.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }
            context.startActivity(in);
        }
    }

    @Override
    protected boolean isOpenEventBus() {
        return true;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_education_faq;
    }

    @Override
    protected void initContentView(View contentView) {
        super.initContentView(contentView);
        // Binding here fills mRefreshLayout and rv, which initData dereferences.
        ButterKnife.bind(this);
        setShowTitleBar(true);
        setTitle("问答列表");
    }

    @Override
    protected void initData() {
        super.initData();
        // refresh and load more both enabled
        mRefreshLayout.setMode(3);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.hideEmptyView();
        rv.setLayoutManager(new LinearLayoutManager(this));

        educationQAList = new ArrayList<>();
        adapterEducationQA = new Adapter_EducationQA(this, educationQAList);
        rv.setAdapter(adapterEducationQA);
        adapterEducationQA.setRClick(this);
        controlGetQuestionList = new Control_GetQuestionList(this);
        // Starts the first load through the refresh layout instead of calling the controller
        // directly.
        mRefreshLayout.onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadMore() {
        // Skipped while a refresh is running, so isRefresh is not switched under an in-flight
        // refresh.
        if (!mRefreshLayout.isRefresh()) {
            isRefresh = false;
            controlGetQuestionList.loadByPageNum();
        }
    }

    @Override
    public void onRefresh() {
        if (!mRefreshLayout.isLoadMore()) {
            isRefresh = true;
            // Page 1 is requested again. onReqSuccess then moves the number forward, so a
            // load-more asks for the next page.
            controlGetQuestionList.setPageNum(1);
            controlGetQuestionList.loadByPageNum();
        }
    }

    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View v, int position) {
        // The controller stores the next page to request. For example, with pageNum 1 and
        // pageCount 3, pageNum becomes 2 and load-more stays on. Once pageNum reaches 3, 3 < 3
        // fails and load-more turns off.
        Activity_Education_FAQDetail.open(this, adapterEducationQA.getItem(position).getQ_id() + "");

    }

    @Override
    public void onReqSuccess(int reqId, Entity_QuestionList data) {
        // A null field means the views were unbound, for example when a response arrives after
        // onDestroy, so nothing is touched.
        if (mRefreshLayout == null) {
            return;
        }
        if (isRefresh) {
            educationQAList.clear();
        }
        if (data != null) {
            // The page number advances only while the current page is below pageCount, so pageNum
            // holds the next page to request. For example, with pageCount 3: after page 1, pageNum
            // becomes 2 and load-more stays on; at pageNum 3 the test 3 < 3 fails and load-more
            // turns off.
            if (controlGetQuestionList.getPageNum() < data.getPageCount()) {
                controlGetQuestionList.addPageNumOne();
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                mRefreshLayout.setEnableLoadMore(false);
            }
            educationQAList.addAll(data.getList());
            adapterEducationQA.notifyDataSetChanged();
        } else {
            mRefreshLayout.setEnableLoadMore(false);
            adapterEducationQA.notifyDataSetChanged();
        }
        // Runs on both success paths, so the refresh or load-more indicator always stops.
        mRefreshLayout.onRefreshComplete();
    }

    @Override
    public void onReqFailure(int reqId, RestError e) {
        if (mRefreshLayout == null) {
            return;
        }
        // The indicator stops before the error is shown, so a failed page can be retried.
        mRefreshLayout.onRefreshComplete();
        toastError(e);
    }

    @Subscribe
    public void eventBus(Event_Update event) {
        if (event != null) {
            switch (event.getCode()) {
                case Event_Update.Update_AddCommentSucess:
                case Event_Update.Update_AddQuestionSucess:
                    mRefreshLayout.onRefresh();
                    break;
                default:
                    break;
            }
        }
    }
}
