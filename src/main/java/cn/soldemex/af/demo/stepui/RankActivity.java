/*
 * Shows step rankings in three tabs, each a RankFragment, with a banner above and the member's own
 * rank row in the bottom bar. MyRankController fetches the own row as types 1 to 3; results are
 * cached in myRanks and shown for the current tab, where tab index i maps to type i+1.
 * Pull-to-refresh and scrolling to the bottom reload the current fragment's list. Tapping the own
 * row opens the user center or a member card, and voting posts a VoteEvent.
 */
package cn.soldemex.af.demo.stepui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.activity.usercenter.Activity_CardView;
import cn.soldemex.af.demo.activity.usercenter.Activity_UserCenter;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.common.ui.BaseFragmentAdapter;
import cn.soldemex.af.view.VScrollView;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.mainPage.Control_GetUserCard;
import cn.soldemex.af.demo.corp.CorpListAutoPlayView;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCardInfo;
import cn.soldemex.af.demo.home.TopBarController;
import cn.soldemex.af.demo.home.TopBarInfo;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.view.PagerSlidingTabStrip;
import cn.soldemex.af.volley.RestError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RankActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, RadioGroup.OnCheckedChangeListener, TopBarController.ListListener,
        MyRankController.RankListener, VoteController.VoteListener {

    SwipeRefreshLayout refreshLayout;

    VScrollView scrollView;

    PagerSlidingTabStrip mTopView;

    TextView mRightView;

    ViewPager mViewPager;
    BaseFragmentAdapter mAdapter;

    private CorpListAutoPlayView mAutoPlay;

    private RankItemTop myRank;
    private RadioGroup mRadioGroup;
    private RadioButton mRb1;
    private RadioButton mRb2;
    private RadioButton mRb3;

    private Fragment mCurrentFragment;

    private TopBarController barController = new TopBarController(this);
    private MyRankController myRankController = new MyRankController(this);
    private VoteController voteController = new VoteController(this);

    /**
     * Own-rank results keyed by type 1 to 3, so switching tabs can show them without a new
     * request.
     */
    private Map<Integer, RankInfo> myRanks = new HashMap<>(3);

    private ArrayList<Fragment> mFragments = new ArrayList<>(3);

    /**
     * Index 0 to 2 of the visible tab; currentTab+1 is the rank type it shows.
     */
    private int currentTab;

    @Override
    protected void initContentView(View v) {
        super.initContentView(v);
        setTitle("徒步排名");
        mAutoPlay = (CorpListAutoPlayView) v
                .findViewById(R.id.auto_play);
        refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(this);

        scrollView = (VScrollView) v.findViewById(R.id.scrollView);
        // Reaching the bottom while scrolling asks for the next page; onLoadMore ignores repeats
        // while a load is running.
        scrollView.setOnScrollChangeListener(new VScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollView.isScroll2Bottom()) {
                    onLoadMore();
                }
            }
        });

        mRadioGroup = (RadioGroup) v.findViewById(R.id.radioGroup);
        mRb1 = (RadioButton) v.findViewById(R.id.rb1);
        mRb2 = (RadioButton) v.findViewById(R.id.rb2);
        mRb3 = (RadioButton) v.findViewById(R.id.rb3);
        mRadioGroup.setOnCheckedChangeListener(this);
        // Fetches the banner list for the auto-play view at the top.
        barController.listTopbar("present_banner", true);
    }

    @Override
    protected void initBottomView() {
        super.initBottomView();
        // myRank lives in the bottom bar inflated here; initData, the vote callback and the rank
        // callbacks all use it.
        getLayoutInflater().inflate(R.layout.step_rank_bottom, mBottomBar, true);
        myRank = (RankItemTop) mBottomBar.findViewById(R.id.my_rank);

        myRank.setCallback(new RankItemTop.Callback() {
            @Override
            public void onVote(RankInfo info) {
                voteController.vote(info.member_id);
            }
        });
        // One request per rank type; each result arrives on its own through onLoadMyRankSuccess.
        myRankController.load(1, false);
        myRankController.load(2, false);
        myRankController.load(3, false);

    }

    @Override
    public void onRefresh() {
        // Resets and reloads the visible tab's list and refetches the own rank for all three
        // types.
        load(true);

        myRankController.load(1, false);
        myRankController.load(2, false);
        myRankController.load(3, false);
    }

    public void onLoadMore() {
        // The refreshing flag also guards against overlapping loads, so repeated scroll-to-bottom
        // events start only one page load until onRefreshCompleted clears it.
        if (!refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
            load(false);
        }
    }

    private void load(boolean isFresh) {
        // The cast requires each tab fragment to be a RankFragment and switchTab to have already
        // set mCurrentFragment.
        RankFragment fragment = (RankFragment) mCurrentFragment;
        if (isFresh) {
            // Back to page 1 so the response replaces the list and the podium.
            fragment.adapter.page = 1;
        }
        fragment.load(isFresh);
    }

    public void onRefreshCompleted() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadTopbarSuccess(List<TopBarInfo> tempList, String banner) {
        mAutoPlay.setData(tempList);
        mAutoPlay.setType(banner);
    }

    @Override
    public void onLoadMyRankSuccess(RankInfo info, Integer type) {
        // Example: on tab index 1, a type 2 result is shown right away, while types 1 and 3 are
        // only cached for later tab switches.
        if (type == (currentTab + 1)) {
            myRank.setData(info);
        }
        myRanks.put(type, info);
    }

    @Override
    public void onLoadMyRankFailure(RestError error) {

    }

    @Override
    public void onVoteFailure(RestError error) {
        toastError(error);
    }

    @Override
    public void onVoteSuccess(String memberId, VoteController.Response response) {
        // The VoteEvent is posted only when the own rank row holds data.
        if (myRank.getInfo() != null) {
            EventBus.getDefault().post(new RankItemTop.VoteEvent(memberId, response));
        }
    }

    @Override
    protected void initData() {
        super.initData();

        {
            // Fragments are looked up by simple class name, the tag switchTab gives them, so
            // fragments kept by the FragmentManager after recreation are reused instead of
            // duplicated.
            Fragment fragment = getFragmentManager().findFragmentByTag(RankFragment1.class.getSimpleName());
            if (null == fragment) {
                fragment = new RankFragment1();
            }
            mFragments.add(fragment);
        }

        {
            Fragment fragment = getFragmentManager().findFragmentByTag(RankFragment2.class.getSimpleName());
            if (null == fragment) {
                fragment = new RankFragment2();
            }
            mFragments.add(fragment);
        }

        {
            Fragment fragment = getFragmentManager().findFragmentByTag(RankFragment3.class.getSimpleName());
            if (null == fragment) {
                fragment = new RankFragment3();
            }
            mFragments.add(fragment);
        }
        // Shows the first tab; mFragments must already hold all three fragments because switchTab
        // indexes into it.
        switchTab(0);
        setOnClickListener(myRank);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.my_rank:
                // A card is opened only when logged in and the own row has data.
                if (AppConfig.isLogin()) {
                    RankInfo info = myRank.getInfo();
                    if (info != null)
                        skipToCard(info.member_id);
                }
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button to its child position, which assumes the radio buttons sit in
        // the group in tab order; the third child selects tab 2, which shows type 3.
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            if (group.getChildAt(i).getId() == checkedId) {
                switchTab(i);
                break;
            }
        }
    }

    private void switchTab(int index) {
        Fragment fragment = mFragments.get(index);
        if (fragment != null) {
            FragmentManager fms = getFragmentManager();
            FragmentTransaction trans = fms.beginTransaction();
            // Clears the whole back stack before changing tabs.
            fms.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // The first tab replaces the container's content. Later tabs hide the current fragment
            // and then show the new one if it is already added, or add it with its class-name tag.
            if (mCurrentFragment == null) {
                trans.replace(R.id.main_content, fragment, fragment.getClass().getSimpleName())
                        .commit();
            } else {
                if (fragment.isAdded()) {
                    trans.hide(mCurrentFragment)
                            .show(fragment)
                            .commit();
                } else {
                    trans.hide(mCurrentFragment)
                            .add(R.id.main_content, fragment, fragment.getClass().getSimpleName())
                            .commit();
                }
            }
            mCurrentFragment = fragment;
            currentTab = index;
            // If nothing is cached for the new type yet, the row keeps its old data until
            // onLoadMyRankSuccess delivers the matching type.
            RankInfo info = myRanks.get(index + 1);
            if (info != null) {
                myRank.setData(info);
            }
        }
    }


    @Override
    protected int getContentLayout() {
        return R.layout.step_rank;
    }

    /**
     * Intent factory for opening this screen.
     */
    public static Intent create(Context context) {
        return new Intent(context, RankActivity.class);
    }

    // 进入卡片详情
    private void skipToCard(String memberId) {
        // Does nothing for an empty id or when logged out. An id equal to the user's created value
        // opens the own user center; any other id loads that member's card first.
        if (TextUtils.isEmpty(memberId)) {
            return;
        }
        if (!AppConfig.isLogin()) {
            return;
        }
        if (memberId.equals(AppConfig.getUser().created)) {
            Activity_UserCenter.open(RankActivity.this, true, "");
        } else {
            loadUserData(memberId);
        }
    }

    protected Control_GetUserCard controlGetUserCard;
    private String cardMemberId;

    /**
     * The listener is built once, on the first call, and would keep that call's memberId, so it
     * reads cardMemberId instead, which each call sets before loading.
     */
    private void loadUserData(final String memberId) {
        if (controlGetUserCard == null) {
            controlGetUserCard = new Control_GetUserCard(new CommController.CommReqListener<Entity_UserCardInfo>() {

                @Override
                public void onReqSuccess(int requestCode, Entity_UserCardInfo result) {
                    hideLoadingDialog();
                    // A member with no card gets a toast. A friend (is_friend "1") opens the user
                    // center for that member; anyone else opens the card view with the loaded
                    // result.
                    if (result.getCard() != null) {
                        if ("1".equals(result.getIs_friend())) {
                            // 如果是好友，进入我的好友详情页
                            Activity_UserCenter.open(RankActivity.this, false, cardMemberId);
                        } else {
                            Activity_CardView.open(RankActivity.this, result, cardMemberId);
                        }
                    } else {
                        ToastUtils.showToast(RankActivity.this, "该用户尚未设置名片");
                    }
                }

                @Override
                public void onReqFailure(int requestCode, RestError error) {
                    hideLoadingDialog();
                    toastError(error);
                }
            });
        }
        // Both the success and failure callbacks hide this dialog.
        showLoadingDialog();
        cardMemberId = memberId;
        controlGetUserCard.loadData(memberId);
    }

}
