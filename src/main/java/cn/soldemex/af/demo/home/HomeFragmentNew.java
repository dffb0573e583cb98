/*
 * Drives a home screen fragment: initContentView binds the views and wires the clicks and
 * pull-to-refresh, then initData builds the list adapters and starts the home page, sign-in and
 * question list requests. Each controller answers through a listener: homePageReqListener fills
 * the header figures, banners, DongTai rows and product grid; the fragment itself handles user
 * info and member sign results; an inner listener fills the question list. While the view exists,
 * EventBus events re-trigger these loads or overwrite the step label, which the server response,
 * onResume and several events all write. Buttons for logged-in features send guests to
 * LoginActivity instead.
 */
package cn.soldemex.af.demo.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.activity.education.Activity_Education_FAQ;
import cn.soldemex.af.demo.activity.education.Activity_Education_FAQDetail;
import cn.soldemex.af.demo.activity.education.Activity_JiYu;
import cn.soldemex.af.demo.activity.education.Activity_ToAnswer;
import cn.soldemex.af.demo.activity.english.Activity_EnglishHome;
import cn.soldemex.af.demo.activity.english.Activity_OpenEnglish;
import cn.soldemex.af.demo.activity.home.Activity_ShopList;
import cn.soldemex.af.demo.activity.home.Activity_SignInH5;
import cn.soldemex.af.demo.activity.other.Activity_H5;
import cn.soldemex.af.demo.activity.runningGroup.Activity_RunningGroup;
import cn.soldemex.af.demo.activity.usercenter.Activity_CorpStoryDetail;
import cn.soldemex.af.demo.adapter.Adapter_MainPage_DongTai;
import cn.soldemex.af.demo.adapter.Adapter_MainPage_JiaYuan;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.OnRItemClick;
import cn.soldemex.af.demo.adapter.education.Adapter_EducationQA;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.demo.common.ui.BaseFragment;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.education.Control_GetQuestionList;
import cn.soldemex.af.demo.controller.english.Control_findUserState;
import cn.soldemex.af.demo.controller.mainPage.Control_HomePage;
import cn.soldemex.af.demo.controller.mainPage.Control_MemberSign;
import cn.soldemex.af.demo.corp.CorpListActivity;
import cn.soldemex.af.demo.corp.FileItem;
import cn.soldemex.af.demo.dialog.Dialog_QianDao;
import cn.soldemex.af.demo.entity.education.question.Entity_Question;
import cn.soldemex.af.demo.entity.education.question.Entity_QuestionList;
import cn.soldemex.af.demo.entity.english.register.Entity_UserStatus;
import cn.soldemex.af.demo.entity.mainPage.homePage.Entity_HomeGoods;
import cn.soldemex.af.demo.entity.mainPage.homePage.Entity_HomeMsgInfo;
import cn.soldemex.af.demo.entity.mainPage.homePage.Entity_HomePageNew;
import cn.soldemex.af.demo.entity.mainPage.homePage.Entity_HomeUser;
import cn.soldemex.af.demo.entity.mainPage.homePage.Entity_TodayRank;
import cn.soldemex.af.demo.entity.mainPage.main.Entity_JiaYuan;
import cn.soldemex.af.demo.entity.mainPage.main.Entity_MemberSign;
import cn.soldemex.af.demo.entity.mainPage.shop.Entity_ShopDetail_Company;
import cn.soldemex.af.demo.eshop.ProductDetailActivity;
import cn.soldemex.af.demo.eshop.SaleInfo;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.my.LoginActivity;
import cn.soldemex.af.demo.my.UserInfo;
import cn.soldemex.af.demo.my.UserInfoController;
import cn.soldemex.af.demo.popwindow.PopWindowForDesc;
import cn.soldemex.af.demo.step.StepEvent;
import cn.soldemex.af.demo.step.StepService;
import cn.soldemex.af.demo.stepui.RankActivity;
import cn.soldemex.af.demo.util.MLog;
import cn.soldemex.af.demo.util.stepUtil.MyStepUtil;
import cn.soldemex.af.demo.view.MyRecyclerView;
import cn.soldemex.af.view.FlowLayout;
import cn.soldemex.af.volley.RestError;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页
 */
public class HomeFragmentNew extends BaseFragment implements UserInfoController.UserListener, CommController.CommReqListener<Entity_MemberSign>,
        OnRItemClick, HomeSaleAutoPlayView.OnPlayListener {
    // 广告轮播
    protected HomeSaleAutoPlayView TopBanner;
    /**
     * Built on the first getUserStatus call and reused after that, so its listener is created only
     * once.
     */
    protected Control_findUserState controlFindUserState;
    /**
     * Its spinner is stopped by the home page callbacks, onUserInfoFail and the member sign
     * failure, but not by the question list callbacks.
     */
    private SwipeRefreshLayout refreshLayout;

    private TextView tv_ToLogin;
    private LinearLayout mLoginLayout;
    private TextView tvEarStep;
    // 上次等级 当前等级
    protected TextView tv_BeforeLv, tv_NowLv;
    // 升级值
    protected TextView tv_LvUpInfo;
    // 签到详情
    private TextView tv_ToSignDetail;
    // 今日步数
    protected TextView tv_step;
    // 总步数 总排行 本月排行 本周排行
    protected TextView tv_AllStepsNum, tv_AllRankNo, tv_MonthRankNo, tv_WeekRankNo;
    // 用户背景
    protected ImageView img_Bg;

    // 当前排名
    protected TextView tv_Rank;
    // RecyclerView 动态
    protected MyRecyclerView mrv_DongTai;
    // RecyclerView 加油好友
    protected MyRecyclerView mrv_JiaYuan;

    // 动态list
    protected List<Entity_ShopDetail_Company> dongTaiList;
    // 加油list
    protected List<Entity_JiaYuan> jiaYuanList;
    // 动态适配器
    protected Adapter_MainPage_DongTai adapterMainPageDongTai;
    // 加油适配器
    protected Adapter_MainPage_JiaYuan adapterMainPageJiaYuan;
    public MyRecyclerView mrv_QA;
    // 问答list
    protected List<Entity_Question> educationQAList;

    public LinearLayout lin_MoreFAQ;
    public TextView tv_ToAnswer;
    protected Adapter_EducationQA adapterEducationQA;
    protected Control_GetQuestionList controlGetQuestionList;

    /**
     * Built with this fragment as the listener, so user info results come back to
     * onUserInfoSuccess and onUserInfoFail.
     */
    private UserInfoController mUserController = new UserInfoController(this);

    private LinearLayout lin_MoreNews;

    // 推荐商品
    private FlowLayout mFlSales;

    /**
     * Bound to R.id.sales and fed th_banner on each home page response; its branch in onClick does
     * nothing.
     */
    private HomeSaleAutoPlayView mSaleAutoPlayView;

    // 头头
    private TextView mTvTop;
    // 4个按钮
    private TextView mBtn1, mBtn2, mBtn3, mBtn4;

    // 控制器
    private Control_HomePage mController;

    private RelativeLayout rl_English;// 英语

    //金额头
    protected LinearLayout lin_ear_step, lin_ear_coin, lin_team_coin;
    //金额显示
    private TextView tv_team_coin, tv_ear_coin;
    //弹出窗口
    protected PopWindowForDesc popWindowForDesc;
    //步数圈
    protected ImageView img_Circle;
    /**
     * The fragment is its own listener for this controller, so the class-level onReqSuccess and
     * onReqFailure handle only member sign results.
     */
    protected Control_MemberSign controlMemberSign = new Control_MemberSign(this);//签到信息



    /**
     * Binds every view field by id. initData, the request callbacks and the event handler all
     * dereference these fields, so this binding must happen before any of them run.
     */
    @Override
    protected void initContentView(View v) {
        super.initContentView(v);
        refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.refresh);
        mLoginLayout = (LinearLayout) v.findViewById(R.id.login_layout);

        tvEarStep = (TextView) v.findViewById(R.id.tv_ear_step);

        tv_ear_coin = (TextView) v.findViewById(R.id.tv_ear_coin);
        tv_team_coin = (TextView) v.findViewById(R.id.tv_team_coin);

        mTvTop = (TextView) v.findViewById(R.id.tv_top);

        mBtn1 = (TextView) v.findViewById(R.id.btn1);
        mBtn2 = (TextView) v.findViewById(R.id.btn2);
        mBtn3 = (TextView) v.findViewById(R.id.btn3);
        mBtn4 = (TextView) v.findViewById(R.id.btn4);

        tv_ToLogin = (TextView) v.findViewById(R.id.tv_ToLogin);
        tv_ToSignDetail = (TextView) v.findViewById(R.id.tv_ToSignDetail);
        tv_BeforeLv = (TextView) v.findViewById(R.id.tv_BeforeLv);
        tv_NowLv = (TextView) v.findViewById(R.id.tv_NowLv);
        tv_LvUpInfo = (TextView) v.findViewById(R.id.tv_LvUpInfo);
        tv_Rank = (TextView) v.findViewById(R.id.tv_Rank);
        tv_step = (TextView) v.findViewById(R.id.tv_step);
        tv_AllStepsNum = (TextView) v.findViewById(R.id.tv_AllStepsNum);
        tv_AllRankNo = (TextView) v.findViewById(R.id.tv_AllRankNo);
        tv_MonthRankNo = (TextView) v.findViewById(R.id.tv_MonthRankNo);
        tv_WeekRankNo = (TextView) v.findViewById(R.id.tv_WeekRankNo);
        img_Bg = (ImageView) v.findViewById(R.id.img_Bg);
        TopBanner = (HomeSaleAutoPlayView) v.findViewById(R.id.TopBanner);
        mSaleAutoPlayView = (HomeSaleAutoPlayView) v.findViewById(R.id.sales);

        lin_MoreNews = (LinearLayout) v.findViewById(R.id.lin_MoreNews);
        mFlSales = (FlowLayout) v.findViewById(R.id.fl1);

        mrv_DongTai = (MyRecyclerView) v.findViewById(R.id.mrv_DongTai);
        mrv_JiaYuan = (MyRecyclerView) v.findViewById(R.id.mrv_JiaYuan);

        lin_ear_step = (LinearLayout) v.findViewById(R.id.lin_ear_step);
        lin_ear_coin = (LinearLayout) v.findViewById(R.id.lin_ear_coin);
        lin_team_coin = (LinearLayout) v.findViewById(R.id.lin_team_coin);
        img_Circle = (ImageView) v.findViewById(R.id.img_Circle);
        rl_English = (RelativeLayout) v.findViewById(R.id.rl_English);
        mrv_QA = (MyRecyclerView) v.findViewById(R.id.mrv_QA);

        lin_MoreFAQ = (LinearLayout) v.findViewById(R.id.lin_MoreFAQ);
        tv_ToAnswer = (TextView) v.findViewById(R.id.tv_ToAnswer);

        // Overriding canScrollVertically to false means this list never scrolls vertically on its
        // own. The vertical scrolling is left to the view that contains it.
        mrv_DongTai.setLayoutManager(new LinearLayoutManager(getBaseActivity()) {
            // 禁止滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mrv_JiaYuan.setLayoutManager(new LinearLayoutManager(getBaseActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // These are the views the onClick chain below compares against. A view left out of this
        // call never reaches its branch.
        setOnClickListener(lin_MoreFAQ, tv_ToAnswer, tv_ToLogin, mBtn1, mBtn2, mBtn3, mBtn4, tv_ToSignDetail, lin_MoreNews
                , lin_team_coin, lin_ear_coin, lin_ear_step, img_Circle, rl_English);
        // homePageReqListener is an instance field initializer, so it is already assigned by the
        // time this method runs.
        mController = new Control_HomePage(homePageReqListener);
        refreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        // A guest refresh reloads only the home page and the question list. A
                        // logged-in refresh also reloads user info and posts a SyncEvent.
                        if (AppConfig.isLogin()) {
                            mUserController.getUserInfo(AppConfig.getUid());
                            EventBus.getDefault().post(new SyncEvent());
                        }
                        mController.loadData();
                        loadEduList();
                    }
                });
        // The fragment is the banner's OnPlayListener, so the banner calls onEnglish, which
        // applies the same login gate as the English button.
        TopBanner.setCheckEnglish(true);
        TopBanner.setOnPlayListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Sets the login prompt or the login layout to match the stored login state before any
        // data arrives.
        updateHeader();

        mController.loadData();

        // 动态
        dongTaiList = new ArrayList<Entity_ShopDetail_Company>();
        adapterMainPageDongTai = new Adapter_MainPage_DongTai(getActivity(), dongTaiList);
        mrv_DongTai.setAdapter(adapterMainPageDongTai);
        //加油好友
        jiaYuanList = new ArrayList<Entity_JiaYuan>();
        // One empty Entity_JiaYuan is added so the adapter has a single row. Nothing else in this
        // class adds to this list.
        jiaYuanList.add(new Entity_JiaYuan());
        adapterMainPageJiaYuan = new Adapter_MainPage_JiaYuan(getActivity(), jiaYuanList);
        mrv_JiaYuan.setAdapter(adapterMainPageJiaYuan);
        // Routes DongTai row clicks to OnRItemClick, which picks the target by the adapter id.
        adapterMainPageDongTai.setRClick(this);

        // 问答
        educationQAList = new ArrayList<Entity_Question>();
        mrv_QA.setLayoutManager(new LinearLayoutManager(getActivity()) {
            // 禁止滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapterEducationQA = new Adapter_EducationQA(getActivity(), educationQAList);
        mrv_QA.setAdapter(adapterEducationQA);
        adapterEducationQA.setRClick(this);

        // Guests never request sign info, so the sign dialog can only appear for a logged-in user.
        if (AppConfig.isLogin()) {
            controlMemberSign.loadData();
        }

        loadEduList();
    }

    /**
     * Receives the home page response from mController. It repaints the whole header, both
     * banners, the DongTai rows and the product grid from one Entity_HomePageNew object.
     */
    protected CommController.CommReqListener<Entity_HomePageNew> homePageReqListener = new CommController.CommReqListener<Entity_HomePageNew>() {

        @Override
        public void onReqSuccess(int requestCode, Entity_HomePageNew rs) {
            // A null response leaves every view unchanged, but the spinner is still stopped at the
            // end.
            if (rs != null) {
                // 背景
                if (!TextUtils.isEmpty(rs.getUser_banner())) {
                    ImageLoader.getInstance().displayImage(rs.getUser_banner(), img_Bg);
                }
                // 个人中心
                Entity_HomeUser user = rs.getUser();
                if (user != null) {
                    tv_team_coin.setText(user.getTeam_fund());
                    tv_ear_coin.setText(user.getMoney() + "");
                    tvEarStep.setText(user.getEducation_fund());
                    // 等级
                    String uLstLv = user.getUser_last_level();
                    // An empty last level hides the label entirely instead of showing blank text.
                    if (TextUtils.isEmpty(uLstLv)) {
                        tv_BeforeLv.setVisibility(View.GONE);
                    } else {
                        tv_BeforeLv.setVisibility(View.VISIBLE);
                        tv_BeforeLv.setText(uLstLv);
                    }
                    tv_NowLv.setText(user.getUser_level());
                    // 升级提示
                    tv_LvUpInfo.setText(user.getWords4lvlup());
                    // 当前排名 步数
                    Entity_TodayRank today_ranking = user.getToday_ranking();
                    if (today_ranking != null) {
                        tv_Rank.setText("今日排名:" + today_ranking.getRownum());
                        // The label only ever moves up here, because local step counts may already
                        // exceed the server's figure. For example, a server value of 3200 against
                        // a label of "4500" keeps 4500, while an empty label counts as 0, so 3200
                        // is shown.
                        int todaySteps = today_ranking.getSteps();
                        String text = tv_step.getText().toString();
                        int counter = Integer.valueOf(TextUtils.isEmpty(text) ? "0" : text);
                        tv_step.setText((todaySteps > counter ? todaySteps : counter) + "");
                    }

                    // 总步数
                    tv_AllStepsNum.setText(user.getTotal_step() + "");
                    // 总排名
                    Entity_TodayRank total_ranking = user.getTotal_ranking();
                    if (total_ranking != null) {
                        tv_AllRankNo.setText(total_ranking.getRownum() + "");
                    }
                    // 月排名
                    Entity_TodayRank month_ranking = user.getMonth_ranking();
                    if (month_ranking != null) {
                        tv_MonthRankNo.setText(month_ranking.getRownum() + "");
                    }
                    // 周排名
                    Entity_TodayRank week_ranking = user.getWeek_ranking();
                    if (week_ranking != null) {
                        tv_WeekRankNo.setText(week_ranking.getRownum() + "");
                    }
                }
                // 头头
                if (rs.getTop_one() != null) {
                    mTvTop.setText(rs.getTop_one().getName());
                }
                // 广告
                TopBanner.setData(rs.getHome_banner());
                TopBanner.start();

                mSaleAutoPlayView.setData(rs.getTh_banner());
                mSaleAutoPlayView.start();

                // 动态
                List list = rs.getList();
                // The list is rebuilt from scratch each time, with at most three rows:
                // hongxin_msg, then jiang_msg, then the first element of list. Each message row
                // copies its image path, views, id, description, title, url, praise count and
                // share count.
                dongTaiList.clear();
                Entity_HomeMsgInfo hongxin_msg = rs.getHongxin_msg();
                if (hongxin_msg != null) {
                    FileItem fi = new FileItem();
                    fi.path = hongxin_msg.getImage();
                    Entity_ShopDetail_Company shopDetail_company = new Entity_ShopDetail_Company(hongxin_msg.getViews(),
                            hongxin_msg.getMsg_id(), hongxin_msg.getDesc(),
                            hongxin_msg.getTitle(), true, fi);
                    shopDetail_company.setUrl(hongxin_msg.getUrl());
                    shopDetail_company.setPraise_num(hongxin_msg.getPraise_num());
                    shopDetail_company.setShare_count(hongxin_msg.getShare_count());
                    dongTaiList.add(shopDetail_company);
                }
                Entity_HomeMsgInfo jiang_msg = rs.getJiang_msg();
                if (jiang_msg != null) {
                    FileItem fi = new FileItem();
                    fi.path = jiang_msg.getImage();
                    Entity_ShopDetail_Company shopDetail_company = new Entity_ShopDetail_Company(jiang_msg.getViews(),
                            jiang_msg.getMsg_id(), jiang_msg.getDesc(),
                            jiang_msg.getTitle(), true, fi);
                    shopDetail_company.setUrl(jiang_msg.getUrl());
                    shopDetail_company.setPraise_num(jiang_msg.getPraise_num());
                    shopDetail_company.setShare_count(jiang_msg.getShare_count());
                    dongTaiList.add(shopDetail_company);
                }
                // The raw List cast lets the first element go in without a type check. Only that
                // element is used, so a list of five items plus both messages gives three rows.
                if (list != null && list.size() > 0) {
                    ((List) dongTaiList).add(list.get(0));
                }

                adapterMainPageDongTai.notifyDataSetChanged();

                // 商品
                updateFlSales(rs.getGoods());
            }
            // Runs on every success path, including a null response, so the spinner never stays on
            // after an answer.
            refreshLayout.setRefreshing(false);
        }

        @Override
        public void onReqFailure(int requestCode, RestError error) {
            // On failure the views keep their previous content. Only the spinner stops and an
            // error toast is shown.
            refreshLayout.setRefreshing(false);
            toastError(error);
        }
    };

    /**
     * Dispatches clicks by comparing the view to the bound fields. Login-gated branches open
     * LoginActivity and return early, which skips super.onClick(v). Every other branch, and any
     * unmatched view, reaches super.onClick(v).
     */
    @Override
    public void onClick(View v) {
        if (v == tv_ToLogin) {
            // 登录注册
            startActivity(LoginActivity.create(getActivity()));
        } else if (v == mBtn1) {
            // 步数收益
            if (!AppConfig.isLogin()) {
                // 登录注册
                startActivity(LoginActivity.create(getActivity()));
                return;
            }
            startActivity(RankActivity.create(getActivity()));
        } else if (v == mBtn2) {
            if (!AppConfig.isLogin()) {
                // 登录注册
                startActivity(LoginActivity.create(getActivity()));
                return;
            }
            getMyStore();
        } else if (v == mBtn3) {
            // This button has no login check and is the only one that goes through HongTuUtils.
            HongTuUtils.showTempGanji(getActivity(), null);
        } else if (v == mBtn4) {
            if (!AppConfig.isLogin()) {
                // 登录注册
                startActivity(LoginActivity.create(getActivity()));
                return;
            }
            //  跑团
            Activity_RunningGroup.open(getActivity());
        } else if (v == mSaleAutoPlayView) {
            // 不处理
        } else if (v == tv_ToSignDetail) {// 签到信息
            Activity_SignInH5.open(getActivity());
        } else if (v == lin_MoreNews) {
            startActivity(CorpListActivity.create(getActivity()));
        } else if (v == lin_team_coin) {
            // Each of the three value rows opens the shared description popup anchored to its own
            // value text view.
            showDescPop(tv_team_coin, "可直接抵扣鸿风公开课金额，按本店面销售额进行累积1单=10元");
        } else if (v == lin_ear_coin) {
            showDescPop(tv_ear_coin, "可直接抵扣商品金额，满1万步=1鸿币");
        } else if (v == lin_ear_step) {
            showDescPop(tvEarStep, "可直接抵扣青春系列课程，每周徒步达到一定名次可获1000-5000元");
        } else if (v == img_Circle) {
            // 跳统计页
            if (AppConfig.isLogin()) {
                Activity_H5.open(getBaseActivity(), "个人数据统计",
                        URLConst.BASE + "app/memberStatistics/toMemberStatistics.do?created="
                                + AppConfig.getUser().created + "&token="
                                + AppConfig.getToken()
                        , "#2198F2", false);
            }
        } else if (v == rl_English) {
            // Same login gate as onEnglish. The screen that opens is chosen later, in
            // getUserStatus's callback.
            if (!AppConfig.isLogin()) {
                startActivity(LoginActivity.create(getActivity()));
                return;
            }
            getUserStatus();
        } else if (v == lin_MoreFAQ) {
            Activity_Education_FAQ.open(getActivity());
        } else if (v == tv_ToAnswer) {
            if (!AppConfig.isLogin()) {
                startActivity(LoginActivity.create(getBaseActivity()));
                return;
            }
            // Logged-in users open Activity_ToAnswer with the fixed arguments 0 and "".
            Activity_ToAnswer.open(getActivity(), 0, "");
        }

        super.onClick(v);
    }

    /**
     * 英语
     */
    protected void getUserStatus() {
        if (controlFindUserState == null) {
            controlFindUserState = new Control_findUserState(new CommController.CommReqListener<Entity_UserStatus>() {
                @Override
                public void onReqSuccess(int requestCode, Entity_UserStatus rs) {
                    hideLoadingDialog();
                    if ("1".equals(rs.getRegisterState())) {
                        Activity_EnglishHome.open(getBaseActivity());
                    } else {
                        Activity_OpenEnglish.open(getBaseActivity());
                    }
                }

                @Override
                public void onReqFailure(int requestCode, RestError error) {
                    hideLoadingDialog();
                    toastError(error);
                }
            });
        }
        controlFindUserState.loadData(AppConfig.getUid());
    }

    // 我的商城
    private void getMyStore() {
        if (AppConfig.isLogin()) {
            UserInfo user = AppConfig.getUser();
            if ("2".equals(user.getIs_store())) {// 1 未开通 2 已开通
                Activity_H5.open(getActivity(), "我的商城", user.getStore_url(), "#2198F2", false);
            } else {
                // 商城开通
                Activity_ShopList.open(getActivity());
            }
        }
    }

    /**
     * A failed user info reload only stops the spinner. The header keeps its previous state.
     */
    @Override
    public void onUserInfoFail(RestError error) {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onUserInfoSuccess(UserInfo userInfo) {
        // The new user is stored in AppConfig before updateHeader, because updateHeader reads the
        // login state from there.
        AppConfig.setUser(userInfo);
        updateHeader();
    }

    /**
     * Shows either the login prompt or the logged-in layout, never both. The local user variable
     * does not affect any view.
     */
    private void updateHeader() {
        if (AppConfig.isLogin()) {
            tv_ToLogin.setVisibility(View.GONE);
            mLoginLayout.setVisibility(View.VISIBLE);
            UserInfo user = AppConfig.getUser();
        } else {
            tv_ToLogin.setVisibility(View.VISIBLE);
            mLoginLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Pairs goods with the grid's existing children by index and never adds or removes children.
     * Every child must be an ImageView because of the cast. Goods beyond the child count are
     * dropped. For example, 6 children and 4 goods give images on children 0 to 3, while children
     * 4 and 5 turn white and lose their click listener.
     */
    private void updateFlSales(List<Entity_HomeGoods> mList) {
        int childCount = mFlSales.getChildCount();
        int mCount = mList == null ? 0 : mList.size();
        int i;
        // 更新商品图片，并设置点击跳转
        for (i = 0; i < mCount && i < childCount; i++) {
            View child = mFlSales.getChildAt(i);
            final ImageView imageView = (ImageView) child;
            // The item is stored in the tag, so the listener reads whichever item occupies this
            // slot at click time, not the one it was created with.
            imageView.setTag(mList.get(i));
            ImageLoader.getInstance().displayImage(mList.get(i).getFullPath(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Entity_HomeGoods item = (Entity_HomeGoods) v.getTag();
                    // A tapped product with an empty company id does nothing, because the detail
                    // screen is opened with that id as pid.
                    if (item == null || TextUtils.isEmpty(item.getCompany_id())) {
                        return;
                    }
                    SaleInfo saleInfo = new SaleInfo();
                    saleInfo.pid = item.getCompany_id();
                    saleInfo.name = item.getTitle();
                    saleInfo.image = item.getFullPath();
                    startActivity(ProductDetailActivity
                            .create(getActivity(), saleInfo));
                }
            });
        }
        // 无商品将余下的图片置为空
        for (; i < childCount; i++) {
            View child = mFlSales.getChildAt(i);
            ImageView imageView = (ImageView) child;
            imageView.setImageResource(R.color.white);
            imageView.setOnClickListener(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null mLoginLayout means the views are not bound yet, so the step label must not be
        // touched.
        if (mLoginLayout == null) {
            return;
        }
        // Only devices without a step count sensor take the count from StepService.getInitStep.
        // This overwrites the label without the larger-value check the server response uses.
        if (AppConfig.isLogin() && !MyStepUtil.isSupportStepCountSensor(getBaseActivity())) {
            long step = StepService.getInitStep();
            tv_step.setText(step + "");
        }

    }

    /**
     * Creates the question controller once, then sends the request with the arguments 1 and 3. A
     * success replaces the list's contents, and a null list leaves it empty.
     */
    private void loadEduList() {
        if (controlGetQuestionList == null) {
            controlGetQuestionList = new Control_GetQuestionList(
                    new CommController.CommReqListener<Entity_QuestionList>() {
                        @Override
                        public void onReqSuccess(int requestCode, Entity_QuestionList entity_question) {
                            educationQAList.clear();
                            if (entity_question.getList() != null) {
                                educationQAList.addAll(entity_question.getList());
                            }
                            adapterEducationQA.notifyDataSetChanged();
                        }

                        @Override
                        public void onReqFailure(int requestCode, RestError error) {
                            toastError(error);
                        }
                    });
        }
        controlGetQuestionList.loadData(1, 3);
    }

    /**
     * Subscribes to Object, so every event posted on the default bus arrives here and is sorted by
     * instanceof. Any other type is ignored.
     */
    @Subscribe
    public void onEvent(Object event) {
        if (event != null) {
            // The label is updated only when the views are bound and the device has no step
            // sensor. isReqNet also reloads the home page, and reloads user info when logged in.
            if ((event instanceof StepEvent)) {
                if (mLoginLayout != null && !MyStepUtil.isSupportStepCountSensor(getBaseActivity())) {
                    long step = ((StepEvent) event).steps;
                    tv_step.setText("" + step);
                }
                if (((StepEvent) event).isReqNet) {
                    mController.loadData();
                    if (AppConfig.isLogin()) {
                        mUserController.getUserInfo(AppConfig.getUid());
                    }
                }
            } else if (event instanceof LoginEvent) {
                updateHeader();
                if (AppConfig.isLogin()) {
                    controlMemberSign.loadData();
                }
                mController.loadData();
                LoginEvent e = (LoginEvent) event;
                if (e.step != null && !MyStepUtil.isSupportStepCountSensor(getBaseActivity())) {
                    long step = e.step;
                    tv_step.setText("" + step);
                }
            } else if (event instanceof Event_Update) {
                Event_Update eventUpdate = (Event_Update) event;
                switch (eventUpdate.getCode()) {
                    // 步数
                    case Event_Update.UpdateCard_HomeData:
                        mController.loadData();
                        break;
                    // 问答变更
                    case Event_Update.Update_AddCommentSucess:
                    case Event_Update.Update_AddQuestionSucess:
                        loadEduList();
                        break;
                    // 步数计数更新
                    case Event_Update.Update_NewUpdataStep:
                        // The instanceof test rejects both null and non-Integer data. The count
                        // then overwrites the label even if it is lower.
                        if (eventUpdate.getData() != null && eventUpdate.getData() instanceof Integer) {
                            int counter = (Integer) eventUpdate.getData();
                            if (tv_step != null) {
                                tv_step.setText(counter + "");
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration is tied to the view's lifetime, so events are only handled while the views
        // this class updates exist.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistering happens before the superclass tears down the view, so no event can reach
        // views that are being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    //弹层
    protected Dialog_QianDao dialog_qianDao;

    /**
     * The sign dialog is shown only when words1 is non-empty. One dialog is created lazily and
     * reused for later results.
     */
    private void initDialog(Entity_MemberSign entityMemberSign) {
        if (entityMemberSign != null && !TextUtils.isEmpty(entityMemberSign.getWords1())) {
            if (dialog_qianDao == null) {
                dialog_qianDao = new Dialog_QianDao(getActivity(), R.style.MyDialog);
            }
            dialog_qianDao.showData(entityMemberSign);
        }
    }

    @Override
    public void onReqSuccess(int requestCode, Entity_MemberSign entityMemberSign) {
        // Called for member sign results, which are requested from initData and the login event.
        initDialog(entityMemberSign);
    }

    /**
     * Handles member sign failures by logging the message, stopping the spinner and hiding the
     * loading dialog.
     */
    @Override
    public void onReqFailure(int requestCode, RestError error) {
        MLog.d("aaaaa", "err=" + error.getMessage());
        refreshLayout.setRefreshing(false);
        hideLoadingDialog();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.home_new;
    }

    /**
     * The case labels are the view ids of the two lists whose adapters were given this listener. A
     * DongTai row opens Activity_JiYu with its url when isOpenH5 is true, and otherwise opens the
     * story detail for its company id.
     */
    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View view, int position) {
        switch (adapter.getId()) {
            case R.id.mrv_DongTai:
                Entity_ShopDetail_Company entity = adapterMainPageDongTai.getItem(position);
                if (entity.isOpenH5()) {
                    Activity_JiYu.open(getActivity(), entity.getCompany_id(),
                            entity.getUrl());
                } else {
                    Activity_CorpStoryDetail.open(getActivity(),
                            entity.getCompany_id());
                }
                break;
            case R.id.mrv_QA:
                Entity_Question item = adapterEducationQA.getItem(position);
                // The question id is turned into a string before being passed to the detail
                // screen.
                Activity_Education_FAQDetail.open(getBaseActivity(), item.getQ_id() + "");
                break;
            default:
                break;
        }
    }

    /**
     * One popup is created lazily and reused. Each call replaces its text before showing it at the
     * given anchor view.
     */
    private void showDescPop(View v, String desc) {
        if (popWindowForDesc == null) {
            popWindowForDesc = new PopWindowForDesc(getBaseActivity());
        }
        popWindowForDesc.setDescStr(desc);
        popWindowForDesc.showAndMiss(v);
    }

    /**
     * Called through the banner's play listener. Guests go to login, and logged-in users get the
     * same status check as the English button.
     */
    @Override
    public void onEnglish() {
        if (!AppConfig.isLogin()) {
            startActivity(LoginActivity.create(getActivity()));
            return;
        }
        getUserStatus();
    }
}
