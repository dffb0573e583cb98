/*
 * Runs a word review screen that loads one review list from the server and lets the user go over
 * it in repeated passes. initData reads the launch extras, wires the refresh layout and adapter,
 * and starts a refresh. onRefresh fetches the list once and afterwards only rebuilds the adapter
 * over the cached list. Each finished pass the adapter reports sends the words' familiarity values
 * to the server, and once reviesIndex passes 3 the commit button opens the test list and closes
 * this screen.
 */
package cn.soldemex.af.demo.activity.english;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.OnRItemClick;
import cn.soldemex.af.demo.adapter.english.remeberWords.Adapter_ReviewList;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommListController;
import cn.soldemex.af.demo.controller.english.Control_ReviewList;
import cn.soldemex.af.demo.controller.english.Control_changeWord;
import cn.soldemex.af.demo.entity.english.Entity_Review;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.demo.util.AppUtil;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 复习列表
 */
public class Activity_ReviewList extends BaseActivity implements RefreshLayout.OnRefreshListener,
        OnRItemClick, Adapter_ReviewList.OnReviewListener {

    @Bind(R.id.refresh)
    public RefreshLayout mRefreshLayout;
    @Bind(R.id.rv)
    public RecyclerView rv;
    @Bind(R.id.tv_Commit)
    public TextView tv_Commit;

    /**
     * Both controllers are created on first use and then reused, so later requests go through the
     * same listener.
     */
    protected Control_ReviewList controlReviewList;
    protected Control_changeWord controlChangeWord;
    protected Adapter_ReviewList adapterReviewList;
    /**
     * Holds the result of the first fetch; once it is non-null, refreshes and commit taps reuse it
     * instead of loading again.
     */
    protected List<Entity_Review> reviewList;
    /**
     * Comma-joined word numbers of reviewList, computed when the list arrives and sent with every
     * familiarity update.
     */
    protected String wordNumbers;
    /**
     * Current pass number, starting from the launch extra; it decides the commit button's text and
     * action.
     */
    private int reviesIndex = 1;
    protected boolean isRefresh = true;
    protected int type = 2;

    /**
     * Starts the screen with the test type and starting pass as extras, which initData reads back.
     * A null context does nothing, and the transition animation is set only when the caller is an
     * Activity.
     */
    public static void open(Context context, int testType, int reviesIndex) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_ReviewList.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context,
                        AnimationUtil.MyAnimationType.Breathe);
            }
            intent.putExtra("type", testType);
            intent.putExtra("reviesIndex", reviesIndex);
            context.startActivity(intent);
        }
    }


    @Override
    protected void initData() {
        super.initData();
        // Missing extras fall back to type 2 and pass 1, the same values the fields start with.
        type = getIntent().getIntExtra("type", 2);
        reviesIndex = getIntent().getIntExtra("reviesIndex", 1);
        mRefreshLayout.setMode(0);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.hideEmptyView();
        rv.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        // Starts the first refresh; while reviewList is still null, this screen's onRefresh goes
        // to getTestList.
        mRefreshLayout.onRefresh();
    }

    /**
     * Each call builds a fresh, empty adapter bound to the current reviesIndex, so callers refill
     * it with setList afterwards.
     */
    private void initAdapter() {
        adapterReviewList = new Adapter_ReviewList(this, new ArrayList<>(), reviesIndex);
        rv.setAdapter(adapterReviewList);
        adapterReviewList.setOnReviewListener(this);
        adapterReviewList.setRClick(this);
    }

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        AppUtil.OpenHardwareSpeed(view);
        ButterKnife.bind(this);
        mTitleBar.setBackgroundColor(Color.parseColor("#ffffff"));
        setTitle("复习");
        setTitleColor(Color.parseColor("#333333"));

        setTextDrawable(mTitleLeftView, getResources().getDrawable(R.mipmap.ic_english_back));

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_reviewlist;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Past pass 3 the button opens the test list and closes this screen; otherwise it restarts the
     * list at the current pass with the cached words. For example, after three finished passes
     * reviesIndex is 4, so a tap goes to the test.
     */
    @OnClick(R.id.tv_Commit)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_Commit:
                if (reviesIndex > 3) {
                    //如果点击的 开始测试 进入测试页面并 结束此页面。
                    Activity_TestList.open(this);
                    finish();
                } else {
                    //将刷新最新数据
                    initAdapter();
                    adapterReviewList.setList(reviewList);
                }
                break;
        }
    }

    @Override
    public void onLoadMore() {
        mRefreshLayout.onRefreshComplete();
    }

    /**
     * Before the first load reviewList is null, so the list is fetched. After that a refresh
     * counts as a new pass: reviesIndex goes up by one and the adapter is rebuilt over the same
     * cached list without a request.
     */
    @Override
    public void onRefresh() {
        if (reviewList != null) {
            reviesIndex++;
            mRefreshLayout.onRefreshComplete();
            initAdapter();
            adapterReviewList.setList(reviewList);

        } else {
            getTestList();
        }
    }

    /**
     * 获取测试列表
     */
    protected void getTestList() {
        if (controlReviewList == null) {
            controlReviewList = new Control_ReviewList(new CommListController.CommListReqListener<Entity_Review>() {
                @Override
                public void onReqSuccess(int resultFlag, List<Entity_Review> data) {
                    // A null layout means unbind has run in onDestroy, so a response arriving
                    // after the screen is gone is dropped.
                    if (mRefreshLayout == null) {
                        return;
                    }
                    hideLoadingDialog();
                    mRefreshLayout.onRefreshComplete();
                    reviewList = data;
                    // Must come after reviewList is set, because getWordNumbers reads that field.
                    wordNumbers = getWordNumbers();
                    adapterReviewList.setList(data);
                }

                @Override
                public void onReqFailure(int errType, RestError error) {
                    if (mRefreshLayout == null) {
                        return;
                    }
                    hideLoadingDialog();
                    mRefreshLayout.onRefreshComplete();
                    toastError(error);
                }
            });
        }
        // Sends the user id and the type as a string, so type 2 becomes "2".
        controlReviewList.loadData(AppConfig.getUid(), "" + type);
    }

    /**
     * 修改熟悉度
     */
    protected void getChangeWord(String familiaritys) {
        if (controlChangeWord == null) {
            controlChangeWord = new Control_changeWord(new CommListController.CommListReqListener<Object>() {
                @Override
                public void onReqSuccess(int resultFlag, List<Object> data) {
                    // On success, an Event_Update carrying 4002 is posted on the default EventBus;
                    // failures are only toasted.
                    EventBus.getDefault().post(new Event_Update(4002));

                }

                @Override
                public void onReqFailure(int errType, RestError error) {
                    toastError(error);
                }
            });
        }
        // Sends the user id, the comma-joined word numbers and the adapter's familiarity string
        // for the current list.
        controlChangeWord.loadData(AppConfig.getUid(),
                wordNumbers, familiaritys);
    }

    /**
     * Called when the adapter reports a finished pass. Passes 1 and 2 send familiarities and show
     * the continue label. Pass 3 sends once more and switches to the start-test label, and later
     * passes only keep that label. Starting at 1, three finishes send three updates and leave
     * reviesIndex at 4.
     */
    @Override
    public void onReviewFinish() {
        if (reviesIndex < 3) {
            tv_Commit.setText("继续复习");
            getChangeWord(adapterReviewList.getFamiliaritys());
        } else {
            if (reviesIndex == 3) {
                //如果到了第三次 还要发一次请求。
                getChangeWord(adapterReviewList.getFamiliaritys());
            }
            tv_Commit.setText("开始测试");
        }
        reviesIndex++;
    }

    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View itemView, int pos) {

    }

    /**
     * 获取学习的单词集合
     */
    private String getWordNumbers() {
        // Joins the word numbers in list order with commas and no trailing comma, so numbers 12, 7
        // and 30 give "12,7,30". An empty list gives an empty string.
        String word_numbers = "";
        for (int i = 0; i < reviewList.size(); i++) {
            word_numbers += reviewList.get(i).getWord_number();
            if (i != reviewList.size() - 1) {
                word_numbers += ",";
            }
        }

        return word_numbers;
    }

}
