/*
 * Shows a company's detail screen, made up of three fragment tabs, a banner carousel, a share icon
 * and a bottom comment box. The company id and HomeCorpInfo arrive as the af.id and af.data extras
 * from create or open. initIntent reads them, and onSaveInstanceState saves them again under the
 * same keys. initData uses the views found in initContentView and the info from initIntent, so
 * those must have run first. Comments go through CommentController, and a successful comment is
 * shown in a dialog and added to the first tab's fragment.
 */
package cn.soldemex.af.demo.corp;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.common.ui.BaseFragmentAdapter;
import cn.soldemex.af.demo.entity.corpStory.CommentInfo;
import cn.soldemex.af.demo.entity.mainPage.shop.Entity_ShopDetail_Company;
import cn.soldemex.af.demo.home.HomeCorpInfo;
import cn.soldemex.af.demo.home.HomeSaleAutoPlayView;
import cn.soldemex.af.demo.home.HomeSaleBarInfo;
import cn.soldemex.af.demo.my.LoginActivity;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.util.DialogUtils;
import cn.soldemex.af.util.KeyboardUtils;
import cn.soldemex.af.view.PagerSlidingTabStrip;
import cn.soldemex.af.volley.RestError;

import java.util.ArrayList;
import java.util.List;

public class CorpDetailActivity extends BaseActivity implements CommentController.CommentListener {
    private String id;
    /**
     * Created with this activity as its listener, so comment results come back to onCommentSuccess
     * and onCommentsFailure here.
     */
    private CommentController mCommentController = new CommentController(this);
    private PagerSlidingTabStrip mTopView;
    private ViewPager mViewPager;
    private BaseFragmentAdapter mAdapter;
    /**
     * Holds a CorpDetailController.DetailInfo when the screen is opened through open(). The share
     * icon acts only in that case.
     */
    private HomeCorpInfo info;
    private TextView btnComment;
    private EditText et;
    private TextView mRightView;
    private HomeSaleAutoPlayView mSaleAutoPlayView;
    protected ImageView shareImg;


    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mTitleTextView.setText("品牌故事");
        shareImg = createRightIcon(R.mipmap.ic_corpdetail_share);
        mTitleBar.addRight(shareImg);
        setOnClickListener(shareImg);
    }

    @Override
    protected void initContentView(View contentView) {
        super.initContentView(contentView);
        mTopView = (PagerSlidingTabStrip) contentView.findViewById(R.id.top_view);
        mViewPager = (ViewPager) contentView.findViewById(R.id.view_pager2);
        mSaleAutoPlayView = (HomeSaleAutoPlayView) contentView.findViewById(R.id.sales);
        // There are three pages and the limit is 2, so no page is destroyed while the user moves
        // between them.
        mViewPager.setOffscreenPageLimit(2);
        mTopView.setShowFixTabsOneScreen(3);
    }

    @Override
    protected void initBottomView() {
        super.initBottomView();
        // Inflates straight into mBottomBar with attach set to true, which is why et and
        // btnComment are looked up in mBottomBar afterwards.
        getLayoutInflater().
                inflate(R.layout.corp_detail_bottom, mBottomBar, true);
        et = (EditText) mBottomBar.findViewById(R.id.et1);
        btnComment = (TextView) mBottomBar.findViewById(R.id.tv_comment);
        setOnClickListener(btnComment);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.main_tab;
    }


    @Override
    protected void initData() {
        super.initData();
        FragmentManager fm = getFragmentManager();
        mAdapter = new BaseFragmentAdapter(fm);
        // The order matters: index 0 must be a CorpDetailFragment, because onCommentSuccess casts
        // getItem(0) to that type.
        mAdapter.setFragments(new CorpDetailFragment(), new CorpDetailFragment2(), new CorpDetailFragment3());
        mViewPager.setAdapter(mAdapter);
        mTopView.setViewPager(mViewPager);
        //只有第一页可用
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any tab after the first shows the showBuilding dialog. Dismissing it sets page
                // 0, which fires onPageSelected(0); that call does nothing, so no loop follows.
                if (position > 0) {
                    HongTuUtils.showBuilding(CorpDetailActivity.this, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // 切换到第一页
                            mViewPager.setCurrentItem(0);
                        }
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The banner starts only when the extras carried an info with a non-null banner list. An
        // empty list still reaches setData, as an empty list.
        if (info != null) {
            if (info.banner != null){
                mSaleAutoPlayView.setData(changeListType());
                mSaleAutoPlayView.start();
            }

        }
    }

    /**
     * Maps each banner FileItem to a HomeSaleBarInfo that carries only its path, as thumb, and
     * keeps the order; for example, two items give two entries. An empty list gives an empty
     * result, not null. info must be non-null, which initData checks before calling this.
     */
    private List<HomeSaleBarInfo> changeListType(){
        List<FileItem> fileList = info.banner;
        List<HomeSaleBarInfo> mlist = new ArrayList<>();
        if(fileList!= null && fileList.size()>0){
            for(int i=0;i<fileList.size();i++){
                HomeSaleBarInfo barInfo = new HomeSaleBarInfo();
                barInfo.thumb =fileList.get(i).path;
                mlist.add(barInfo);
            }
           return mlist ;
        }
            return mlist ;
    }

    /**
     * Handles the comment button and the share icon, then passes the click to the base class. The
     * exception is a share tap by a logged-out user, which returns before that after opening
     * login.
     */
    @Override
    public void onClick(View v) {
        if (v == btnComment) {
            doComment();
        } else if (v == shareImg) {
            if (!AppConfig.isLogin()) {
                startActivity(LoginActivity.create(this));
                return;
            }
            // Sharing needs a DetailInfo, because only that type carries share_wechat. With a
            // plain HomeCorpInfo the tap does nothing.
            if (info != null &&info instanceof CorpDetailController.DetailInfo) {
                HongTuUtils.share(this, ((CorpDetailController.DetailInfo) info).share_wechat);
            }
        }
        super.onClick(v);
    }

    /**
     * Runs its checks in order. Blank or whitespace-only text is dropped without a message, then a
     * logged-out user is sent to login. Only after both checks is the request built, with the
     * trimmed text and this screen's company id.
     */
    private void doComment() {
        if (TextUtils.isEmpty(et.getText().toString().trim())) {
            return;
        }
        if (!AppConfig.isLogin()) {
            startActivity(LoginActivity.create(this));
            return;
        }
        CommentController.Request request = new CommentController.Request();
        request.company_id = getId();
        request.content = et.getText().toString().trim();

        mCommentController.comment(request);
    }

    @Override
    public void onCommentsFailure(RestError error) {
        toastError(error);
    }

    @Override
    public void onCommentSuccess(CommentInfo comment) {
        // Clears the input and hides the keyboard before showing the dialog, then adds the new
        // comment to the first tab's fragment through adapter item 0.
        et.setText(null);
        KeyboardUtils.hideSoftInput(et);
        DialogUtils.showAlert(this,
                0,
                "成功",
                "您的评论已发表成功",
                DialogUtils.defaultOnClick()
        );

        ((CorpDetailFragment) mAdapter.getItem(0)).add(comment);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Uses the same af.id and af.data keys as create and open, so the saved state has the same
        // layout as the launch extras.
        outState.putString("af.id", id);
        outState.putSerializable("af.data", info);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initIntent(Bundle bundleExtra) {
        super.initIntent(bundleExtra);
        // Expects bundleExtra to be non-null. If af.data is missing, info stays null, initData
        // skips the banner, and the share icon does nothing.
        id = bundleExtra.getString("af.id");
        info = (HomeCorpInfo) bundleExtra.getSerializable("af.data");

    }

    public String getId() {
        return id;
    }

    public HomeCorpInfo getInfo() {
        return info;
    }

    public void setInfo(HomeCorpInfo info) {
        this.info = info;
    }

    /**
     * Puts the id and the info under the two keys that initIntent reads.
     */
    public static Intent create(Context context, String id, HomeCorpInfo info) {
        Intent intent = new Intent(context, CorpDetailActivity.class);
        intent.putExtra("af.id", id);
        intent.putExtra("af.data", info);
        return intent;
    }

    /**
     * Builds a DetailInfo from a shop's company entity, so the detail screen can share, and then
     * starts the activity. A null context returns at once. The transition animation is set on any
     * Activity context before ds is checked, and a null ds starts nothing.
     */
    public static void open(Context context, Entity_ShopDetail_Company ds) {
        if (context == null) {
            return;
        }
        Intent i = new Intent(context, CorpDetailActivity.class);
        if (context instanceof Activity) {
            ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
        }
        if (ds != null) {
            // Copies the shown fields and the banner list. share_wechat is the field that later
            // makes the share icon work, and getCompany_id becomes af.id.
            CorpDetailController.DetailInfo info = new CorpDetailController.DetailInfo();
            info.share_wechat = ds.getShare_wechat();
            info.company_title = ds.getCompany_title();
            info.industry_id = ds.getIndustry_id();
            info.province_name = ds.getProvince_name();
            info.city_name = ds.getCity_name();
            info.area_name = ds.getArea_name();
            info.company_content = ds.getCompany_content();
            info.brand_story = ds.getBrand_story();
            info.contact_telephone = ds.getContact_telephone();
            info.banner = ds.getBanner();
            i.putExtra("af.id", ds.getCompany_id());
            i.putExtra("af.data", info);
            context.startActivity(i);
        }
    }

}
