/*
 * Home screen that shows either the logged-in header or a login button, plus a sample friend post,
 * the visitor count, an ad image, member statistics, a company list and two sale areas.
 * HomeController supplies the page data and UserInfoController supplies the user, and both report
 * back to this fragment through their listener methods. Content first loads with the cache flag
 * set in initData, then without it on pull-to-refresh or on a StepEvent that asks for it. EventBus
 * registration follows the view's lifetime, and the handler updates the step count and header as
 * step and login events arrive.
 */
package cn.soldemex.af.demo.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.activity.runningGroup.Activity_RunningGroup;
import cn.soldemex.af.demo.common.ui.BaseFragment;
import cn.soldemex.af.demo.corp.CorpItemLayout;
import cn.soldemex.af.demo.corp.CorpListActivity;
import cn.soldemex.af.demo.corp.MemberLayout;
import cn.soldemex.af.demo.eshop.ProductDetailActivity;
import cn.soldemex.af.demo.eshop.SaleInfo;
import cn.soldemex.af.demo.friend.FriendLayout;
import cn.soldemex.af.demo.my.LoginActivity;
import cn.soldemex.af.demo.my.UserInfo;
import cn.soldemex.af.demo.my.UserInfoController;
import cn.soldemex.af.demo.step.StepEvent;
import cn.soldemex.af.demo.step.StepService;
import cn.soldemex.af.demo.stepui.RankActivity;
import cn.soldemex.af.view.FlowLayout;
import cn.soldemex.af.view.RatioImageView;
import cn.soldemex.af.volley.RestError;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class HomeFragment extends BaseFragment implements HomeController.HomeListener, UserInfoController.UserListener {
    /**
     * Both controllers are built with this fragment as their listener, so their callbacks land in
     * onHomeSuccess, onHomeFailure and the user callbacks below.
     */
    private HomeController mController = new HomeController(this);
    private UserInfoController mUserController = new UserInfoController(this);

    private SwipeRefreshLayout refreshLayout;
    private HeaderLoginLayout mLoginLayout;
    private View mBtnLogin;
    private TextView tvEarStep;
    private TextView mTvTop;
    private TextView mBtn1;
    private TextView mBtn2;
    private TextView mBtn3;
    private TextView mBtn4;

    private TextView mTvVisitors;
    private RatioImageView mIvMiddle;
    private TextView mTvDistance;
    private TextView mBtnMoreCorp;
    private LinearLayout mCorps;
    private MemberLayout mMembersLayout;
    private FriendLayout mFriendLayout;
    private HomeSaleAutoPlayView mSaleAutoPlayView;

    private LinearLayout mIndicatorLayout;
    private FlowLayout mFlSales;

    @Override
    protected int getContentLayout() {
        return R.layout.home;
    }

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);

        mLoginLayout = (HeaderLoginLayout) view.findViewById(R.id.login_layout);
        mBtnLogin = view.findViewById(R.id.btn_login);
        tvEarStep = (TextView) view.findViewById(R.id.tv_ear_step);
        mTvTop = (TextView) view.findViewById(R.id.tv_top);
        mBtn1 = (TextView) view.findViewById(R.id.btn1);
        mBtn2 = (TextView) view.findViewById(R.id.btn2);
        mBtn3 = (TextView) view.findViewById(R.id.btn3);
        mBtn4 = (TextView) view.findViewById(R.id.btn4);

        mTvVisitors = (TextView) view.findViewById(R.id.tv_visitors);
        mIvMiddle = (RatioImageView) view.findViewById(R.id.iv_middle);
        mTvDistance = (TextView) view.findViewById(R.id.tv_distance);
        mBtnMoreCorp = (TextView) view.findViewById(R.id.btn_more_corp);
        mCorps = (LinearLayout) view.findViewById(R.id.corps);

        mMembersLayout = (MemberLayout) view.findViewById(R.id.members);
        mFriendLayout = (FriendLayout) view.findViewById(R.id.friends);
        mSaleAutoPlayView = (HomeSaleAutoPlayView) view.findViewById(R.id.sales);
        mIndicatorLayout = (LinearLayout) view.findViewById(R.id.indicator_layout);
        mFlSales = (FlowLayout) view.findViewById(R.id.fl1);
        // The listed views are handed to setOnClickListener, and onClick below compares the
        // clicked view against each of them.
        setOnClickListener(mBtnLogin, mBtn1, mBtn2, mBtn3, mBtn4, mBtnMoreCorp, mFriendLayout, mIvMiddle);

        // A logged-in refresh re-fetches the user and posts SyncEvent, while a logged-out one
        // reloads the home data without cache. In this class, only onHomeSuccess and onHomeFailure
        // stop the spinner.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppConfig.isLogin()) {//登入后
                    mUserController.getUserInfo(AppConfig.getUid());
                    EventBus.getDefault().post(new SyncEvent());
                } else {//登出
                    mController.load(false);
                }
            }
        });
    }

    /**
     * Sets the header from the current login state, fills the friend row with sample data, and
     * requests the home data with the cache flag set to true.
     */
    @Override
    protected void initData() {
        super.initData();
        updateHeader();

        mFriendLayout.mockData();

        mController.load(true);
    }

    /**
     * The rank and running-group entries need a login and open LoginActivity otherwise. The ad
     * image opens its H5 page only when onHomeSuccess has stored an advert in its tag.
     * super.onClick runs after every branch except the two login redirects, which return early.
     */
    @Override
    public void onClick(View v) {
        if (v == mBtnLogin) {
            startActivity(LoginActivity.create(getActivity()));
        } else if (v == mBtn1) {
            if (!AppConfig.isLogin()) {
                startActivity(LoginActivity.create(getActivity()));
                return;
            } else {
                startActivity(RankActivity.create(getActivity()));
            }

        } else if (v == mBtn2) {
            HongTuUtils.showBuilding(getActivity(), null);
        } else if (v == mBtn3) {
            HongTuUtils.showTempGanji(getActivity(), null);
        } else if (v == mBtn4) {
            if (!AppConfig.isLogin()) {
                startActivity(LoginActivity.create(getActivity()));
                return;
            } else {
                Activity_RunningGroup.open(getActivity());
            }
        } else if (v == mBtnMoreCorp) {
            startActivity(CorpListActivity.create(getActivity()));
        } else if (v == mSaleAutoPlayView) {
        } else if (v == mFriendLayout) {
            HongTuUtils.showFriendDialog(getActivity(), null);
        } else if (v == mIvMiddle) {
            if (v.getTag() != null) {
                HomeSaleGridInfo sale = (HomeSaleGridInfo) v.getTag();
                startActivity(HongTuUtils.getH5Intent(sale.url));
            }

        }
        super.onClick(v);
    }

    @Override
    public void onHomeSuccess(HomeResponse response) {
        refreshLayout.setRefreshing(false);
        if (response.top_one != null) {
            mTvTop.setText(response.top_one.name);
        }

        mTvVisitors.setText(String.valueOf(response.views));
        if (response.getAdv() != null) {
            ImageLoader.getInstance().displayImage(response.getAdv().thumb, mIvMiddle);
            // The advert is kept as the image's tag for onClick. Clearing the tag when there is no
            // advert stops a stale advert from being opened.
            mIvMiddle.setTag(response.getAdv());
        } else {
            mIvMiddle.setTag(null);
        }

        if (response.statistics != null) {
            mMembersLayout.setData(response.statistics);
        }
        // Clearing first keeps repeated loads, such as a cache load followed by a network load,
        // from stacking duplicate company rows.
        mCorps.removeAllViews();
        List<HomeCorpInfo> lists = response.getCorpList();
        CorpItemLayout view;
        for (int i = 0; i < lists.size(); i++) {
            HomeCorpInfo info = lists.get(i);
            // Each row is inflated with mCorps as its parent but not attached, so its layout
            // params come from the LinearLayout; addView then attaches it.
            view = (CorpItemLayout) getActivity().getLayoutInflater().inflate(R.layout.corp_list_item, mCorps, false);
            view.setData(info);
            mCorps.addView(view);
        }

        // The auto-play strip is given the sale bars and restarted on each successful load.
        mSaleAutoPlayView.setData(response.getSaleBars());
        mSaleAutoPlayView.start();
        List<HomeSaleGridInfo> saleLists = response.getSaleItems();
        updateFlSales(saleLists);
    }

    @Override
    public void onHomeFailure(RestError e) {
        refreshLayout.setRefreshing(false);
        toastError(e);
    }

    @Override
    public void onUserInfoSuccess(UserInfo response) {
        // The user is stored in AppConfig before updateHeader runs, because updateHeader reads it
        // back from there.
        AppConfig.setUser(response);
        updateHeader();
    }

    @Override
    public void onUserInfoFail(RestError e) {

    }

    /**
     * When logged in, hides the login button, fills and shows the header, and shows the education
     * fund if a user is stored. When logged out, does the reverse, leaving the header's old texts
     * in place but hidden.
     */
    private void updateHeader() {
        if (AppConfig.isLogin()) {
            mBtnLogin.setVisibility(View.GONE);
            mLoginLayout.setData();
            mLoginLayout.setVisibility(View.VISIBLE);
            if (AppConfig.getUser() != null)
                tvEarStep.setText(AppConfig.getUser().getEducation_fund());
        } else {
            mBtnLogin.setVisibility(View.VISIBLE);
            mLoginLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Pairs sale items with the flow layout's existing image children by index, without adding or
     * removing children. With 3 items and 5 children, children 0–2 get an image, a tag and a click
     * listener, while children 3–4 are painted white and get no listener. Items beyond the child
     * count are ignored, and a null list blanks every child.
     */
    private void updateFlSales(List<HomeSaleGridInfo> saleLists) {
        int count = mFlSales.getChildCount();
        int len = saleLists == null ? 0 : saleLists.size();
        int i = 0;
        for (; i < len && i < count; i++) {
            ImageView view = (ImageView) mFlSales.getChildAt(i);
            view.setTag(saleLists.get(i));
            ImageLoader.getInstance().displayImage(saleLists.get(i).thumb, view);
            // The listener reads the sale from the tag at click time and opens the product page
            // only when company_id is non-empty. The sale's url is passed as the product image.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeSaleGridInfo sale = (HomeSaleGridInfo) v.getTag();
                    if (sale != null && !TextUtils.isEmpty(sale.company_id)) {
                        SaleInfo info = new SaleInfo();
                        info.pid = sale.company_id;
                        info.name = sale.title;
                        info.image = sale.url;
                        startActivity(ProductDetailActivity.create(getActivity(), info));
                    }
                }
            });
        }
        for (; i < count; i++) {
            ImageView view = (ImageView) mFlSales.getChildAt(i);
            view.setImageResource(R.color.white);
            view.setOnClickListener(null);
        }
    }

    @Override
    public void onResume() {
        // Refreshes the step count on return to the screen, but only when the user is logged in
        // and the header view exists.
        super.onResume();
        if (mLoginLayout != null && AppConfig.isLogin()) {
            mLoginLayout.setStep(StepService.getInitStep());
        }
    }

    /**
     * Subscribed to Object, so EventBus delivers every posted event type here, and only StepEvent
     * and LoginEvent are acted on.
     */
    @Subscribe
    public void onEvent(Object event) {
        if (event != null) {
            if (event instanceof StepEvent) {
                if (mLoginLayout != null) {
                    mLoginLayout.setStep(((StepEvent) event).steps);
                }
                // A StepEvent flagged isReqNet also reloads the home data without cache and, when
                // the user is logged in, reloads the user info.
                if (((StepEvent) event).isReqNet) {
                    mController.load(false);
                    if (AppConfig.isLogin()) {
                        mUserController.getUserInfo(AppConfig.getUid());
                    }
                }
            } else if (event instanceof LoginEvent) {
                updateHeader();
                LoginEvent loginEvent = (LoginEvent) event;
                if (loginEvent.step != null) {
                    mLoginLayout.setStep(loginEvent.step);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here and unregistering in onDestroyView ties event delivery to the view's
        // lifetime, so the handler does not touch views after they are destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
