/*
 * Shows a list of videos under a banner carousel; tapping a video opens it in Activity_Video.
 * initData sets up the refresh layout and list, then starts the first refresh and the banner
 * request. Each refresh re-requests the list through one lazily created controller and replaces
 * the adapter with a new one built from the reply. The banner comes from a separate
 * TopBarController request and is hidden when that request returns nothing. Load-more does
 * nothing, so only the list returned for the fixed argument is shown.
 */
package cn.soldemex.af.demo.activity.education;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.activity.other.Activity_Video;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.OnRItemClick;
import cn.soldemex.af.demo.adapter.education.Adapter_EducationVideo;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.education.Control_GetVideoList;
import cn.soldemex.af.demo.corp.CorpListAutoPlayView;
import cn.soldemex.af.demo.entity.mainPage.jiaoYu.Entity_VideoList;
import cn.soldemex.af.demo.home.TopBarController;
import cn.soldemex.af.demo.home.TopBarInfo;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;
import cn.jzvd.JZVideoPlayerStandard;

import java.util.List;

public class Activity_Education_VideoList extends BaseActivity implements RefreshLayout.OnRefreshListener,
        OnRItemClick {

    @Bind(R.id.refresh)
    public RefreshLayout mRefreshLayout;
    @Bind(R.id.rv)
    public RecyclerView rv;
    @Bind(R.id.auto_play)
    public CorpListAutoPlayView mAutoPlay;
    @Bind(R.id.lin_Slide)
    public LinearLayout lin_Slide;
    protected Adapter_EducationVideo adapterEducationVideo;
    protected Control_GetVideoList controlGetVideoList;
    protected TopBarController barController;
    protected JZVideoPlayerStandard videoPlayer;

    /**
     * Ignores a null context; the animation is set only when called from an Activity.
     */
    public static void open(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_Education_VideoList.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation(((Activity) context), AnimationUtil.MyAnimationType.Breathe);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_education_videolist;
    }

    @Override
    protected void initContentView(View mRealContentView) {
        super.initContentView(mRealContentView);
        ButterKnife.bind(this);
        setShowTitleBar(true);
        setTitle("视频列表");
    }

    @Override
    protected void initData() {
        super.initData();
        //初始化RefreshLayout
        mRefreshLayout.setMode(1);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.hideEmptyView();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setNestedScrollingEnabled(false);
        // Starts the first list load; rv has no adapter until that reply arrives.
        mRefreshLayout.onRefresh();
        getBannerList();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        getVideoListReq();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Clicks only come from an adapter this screen created and registered, so
     * adapterEducationVideo is set when this runs, and position indexes the list that adapter was
     * built from.
     */
    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> parent, View view, int position) {
        //进入视频详情页面
        Activity_Video.open(this, adapterEducationVideo.getItem(position));
    }


    //获取视频列表
    private void getVideoListReq() {
        // The controller and its callback are built once and reused on every refresh.
        if (controlGetVideoList == null) {
            controlGetVideoList = new Control_GetVideoList(new CommController.CommReqListener<Entity_VideoList>() {

                @Override
                public void onReqSuccess(int reqId, Entity_VideoList result) {
                    // mRefreshLayout is null once onDestroy has unbound the views, so a late reply
                    // is dropped.
                    if (mRefreshLayout == null) {
                        return;
                    }
                    if (result != null && result.getList() != null) {
                        // A new adapter replaces the old one on each successful refresh, and the
                        // click listener is attached again to it; a null result or list keeps
                        // whatever adapter is already shown.
                        adapterEducationVideo = new Adapter_EducationVideo(Activity_Education_VideoList.this, result.getList());
                        rv.setAdapter(adapterEducationVideo);
                        adapterEducationVideo.setRClick(Activity_Education_VideoList.this);

                    }
                    mRefreshLayout.onRefreshComplete();
                }

                @Override
                public void onReqFailure(int reqId, RestError error) {
                    if (mRefreshLayout == null) {
                        return;
                    }
                    toastError(error);
                    mRefreshLayout.onRefreshComplete();
                }
            });
        }
        controlGetVideoList.loadData("1");
    }

    // 获取视频轮播图
    protected void getBannerList() {
        // Created once; later calls reuse it and only repeat the request.
        if (barController == null) {
            barController = new TopBarController(new TopBarController.ListListener() {
                @Override
                public void onLoadTopbarSuccess(List<TopBarInfo> result, String module) {
                    if (result != null && result.size() > 0) {
                        lin_Slide.setVisibility(View.VISIBLE);
                        // The carousel is stopped before new data is set, and the section is shown
                        // only for a non-empty result; a null or empty result hides it.
                        mAutoPlay.stop();
                        mAutoPlay.setData(result);
                        mAutoPlay.setType(module);
                    } else {
                        lin_Slide.setVisibility(View.GONE);
                    }
                }
            });
        }
        barController.listTopbar("video_banner", false);
    }
}
