/*
 * Shows a user's card across five swipeable pages, each paired with a tab title and a background
 * image. initData reads the extras written by open, binds the views, builds the pager and requests
 * the card. The reply arrives in onReqSuccess or onReqFailure, which cache the card and an error
 * flag. The card goes to the page on screen when it arrives and to each page selected afterwards,
 * and an UpdateCard_UserInfo event requests it again.
 */
package cn.soldemex.af.demo.activity.usercenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.common.ui.BaseFragment;
import cn.soldemex.af.demo.common.ui.BaseFragmentAdapter;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.mainPage.Control_GetUserCard;
import cn.soldemex.af.demo.entity.mainPage.usercenter.userCard.Entity_UserCardInfo;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.fragment.userCenter.Fragment_BaseUserCard;
import cn.soldemex.af.demo.fragment.userCenter.Fragment_FriendShip;
import cn.soldemex.af.demo.fragment.userCenter.Fragment_Trust;
import cn.soldemex.af.demo.fragment.userCenter.Fragment_UserInfo;
import cn.soldemex.af.demo.fragment.userCenter.Fragment_Value;
import cn.soldemex.af.demo.fragment.userCenter.Fragment_YuanQi;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.volley.RestError;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 个人主中心
 *
 */
public class Activity_UserCenter extends BaseActivity implements ViewPager.OnPageChangeListener, CommController.CommReqListener<Entity_UserCardInfo> {
    @Bind(R.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @Bind(R.id.vp_Title)
    public ViewPager vp_Title;
    @Bind(R.id.img_Bg1)
    public ImageView img_Bg1;
    @Bind(R.id.img_Bg2)
    public ImageView img_Bg2;
    @Bind(R.id.img_Bg3)
    public ImageView img_Bg3;
    @Bind(R.id.img_Bg4)
    public ImageView img_Bg4;
    @Bind(R.id.img_Bg5)
    public ImageView img_Bg5;
    private BaseFragmentAdapter mAdapter;

    /**
     * Tab titles in page order; the count must match the five fragments and five background
     * images, because one page position indexes all three.
     */
    private final String[] mTitles = {
            "个人",
            "价值",
            "交谊",
            "信任",
            "缘起"
    };
    protected Control_GetUserCard controlGetUserCard;

    /**
     * 个人卡
     */
    protected boolean isMySelf;
    /**
     * 可能是自己uid,可能是陌生人uid
     */
    protected String uid;
    /**
     * Last card received; null until the first successful reply, and kept unchanged after later
     * failures or null replies.
     */
    private Entity_UserCardInfo entityUserCardInfo;
    protected boolean isNetError = false;
    /**
     * Background images in page order, so index i is shown only while page i is selected.
     */
    protected List<ImageView> imageViewList;

    /**
     * Starts the screen with the extras initData reads back; a null context does nothing, and the
     * transition animation is set only when the caller is an Activity.
     */
    public static void open(Context context, boolean isMyself, String uid) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_UserCenter.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }
            intent.putExtra("isMySelf", isMyself);
            intent.putExtra("uid", uid);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_usercenter;
    }

    @Override
    protected boolean isOpenEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        // When isMySelf is true and uid is null or empty, uid falls back to the logged-in user's
        // created value; for a stranger's card an empty uid is left as is.
        isMySelf = this.getIntent().getBooleanExtra("isMySelf", false);
        uid = this.getIntent().getStringExtra("uid");
        if (isMySelf) {
            if (TextUtils.isEmpty(uid)) {
                //如果只传了isMyself 而uid未传
                //默认导向登陆自己的信息
                uid = AppConfig.getUser().created;
            }
        }

        // Binding happens here, before any bound field below is touched.
        ButterKnife.bind(this);
        setShowTitleBar(false);

        imageViewList = new ArrayList<>();
        imageViewList.add(img_Bg1);
        imageViewList.add(img_Bg2);
        imageViewList.add(img_Bg3);
        imageViewList.add(img_Bg4);
        imageViewList.add(img_Bg5);

        // A limit of 5 on each side covers every other page, so all five fragments stay created
        // while swiping.
        vp_Title.setOffscreenPageLimit(5);

        mAdapter = new BaseFragmentAdapter(this.getFragmentManager());
        // Fragment order must match mTitles and imageViewList; each fragment is cast to
        // Fragment_BaseUserCard in onPageSelected and onReqSuccess.
        mAdapter.setFragments(Fragment_UserInfo.newInstance(isMySelf),
                Fragment_Value.newInstance(isMySelf),
                Fragment_FriendShip.newInstance(isMySelf),
                Fragment_Trust.newInstance(isMySelf),
                Fragment_YuanQi.newInstance(isMySelf));

        vp_Title.setAdapter(mAdapter);

        tabLayout.setViewPager(vp_Title, mTitles);

        vp_Title.addOnPageChangeListener(this);

        // Issues the first card request; the controller was built with this activity, whose
        // listener methods below handle the reply.
        loadUserData();
    }

    @OnClick({
            R.id.frag_Back,
    })
    public void click(View view) {
        switch (view.getId()) {
            case R.id.frag_Back:
                this.finish();
                break;
        }
    }


    private void loadUserData() {
        //加载个人信息
        if (controlGetUserCard == null) {
            controlGetUserCard = new Control_GetUserCard(this);
        }
        // No request is made when nobody is logged in, so no card is cached and onPageSelected
        // pushes nothing to the pages.
        if (AppConfig.isLogin()) {
            controlGetUserCard.loadData(uid);
        }
    }

    @Override
    protected int getStatusBarColor() {
        return Color.parseColor("#000000");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


    /**
     * ------------------滑动监听 Start------------------------
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        //把已加载的名片数据交给选中的页面
        if (entityUserCardInfo != null) {
            // Gives the cached card and error flag to the newly selected page, since onReqSuccess
            // only updated the page that was current when the reply arrived.
            Fragment_BaseUserCard baseUserCard = (Fragment_BaseUserCard) mAdapter.getFragments().get(position);
            baseUserCard.setUserData(entityUserCardInfo.getCard());
            baseUserCard.setNetError(isNetError);
        }
        // Shows only the background that matches the page: selecting position 2 makes img_Bg3
        // visible and the other four GONE.
        for (int i = 0; i < imageViewList.size(); i++) {
            ImageView imageView = imageViewList.get(i);
            imageView.setVisibility(i == position ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * -------------------滑动监听 End-----------------------
     */
    @Override
    public void onReqSuccess(int reqCode, Entity_UserCardInfo entityData) {
        hideLoadingDialog();
        // The flag is cleared before it is passed on, so a page receives false after any success,
        // even one that follows a failure.
        isNetError = false;
        if (entityData != null) {
            entityUserCardInfo = entityData;
            List<BaseFragment> fragments = mAdapter.getFragments();
            if (fragments != null && fragments.size() > 0) {
                // Only the current page is updated here; the bounds check skips the update if the
                // pager position lies outside the fragment list.
                int cur = vp_Title.getCurrentItem();
                if (cur > -1 && cur < fragments.size()) {
                    Fragment_BaseUserCard baseUserCard = (Fragment_BaseUserCard) fragments.get(cur);
                    baseUserCard.setUserData(entityData.getCard());
                    baseUserCard.setNetError(isNetError);
                }
            }
        }
    }

    @Override
    public void onReqFailure(int reqCode, RestError error) {
        hideLoadingDialog();
        toastError(error);
        // The failure is only recorded; no page is told now, and the flag reaches a page when it
        // is next selected while a card is cached.
        isNetError = true;
    }

    @Subscribe
    public void eventBus(Event_Update event) {
        // Null events and codes other than UpdateCard_UserInfo are ignored.
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            case Event_Update.UpdateCard_UserInfo:
                //重新加载个人信息
                loadUserData();
                break;
        }
    }

}
