/*
 * Builds the education home page. On creation and on each pull-down refresh it requests the page
 * data through Control_GetEduPage. onReqSuccess stores the result in eductionMain, and initAllData
 * then fills the banner, four shortcut buttons, one tab and content view per education type, and a
 * featured video. onClick reads the same eductionMain, so the shortcut buttons only act once a
 * response with four buttons has arrived. A static JZVideoPlayer callback reports plays through
 * addVideoNums, and the lifecycle methods pause, resume and release the player.
 */
package cn.soldemex.af.demo.edu;

import android.content.res.Configuration;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.activity.education.Activity_Education_VideoList;
import cn.soldemex.af.demo.activity.education.Activity_MoreEducation;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.OnRItemClick;
import cn.soldemex.af.demo.adapter.education.Adapter_EducationMusic;
import cn.soldemex.af.demo.common.ui.BaseFragment;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.education.Control_AddVideoViews;
import cn.soldemex.af.demo.controller.mainPage.Control_AddPageViewNums;
import cn.soldemex.af.demo.controller.mainPage.jiaoyu.Control_GetEduPage;
import cn.soldemex.af.demo.corp.CorpListAutoPlayView;
import cn.soldemex.af.demo.entity.mainPage.jiaoYu.Entity_EduBtn;
import cn.soldemex.af.demo.entity.mainPage.jiaoYu.Entity_EduTypeItem;
import cn.soldemex.af.demo.entity.mainPage.jiaoYu.Entity_EductionMain;
import cn.soldemex.af.demo.entity.mainPage.jiaoYu.Entity_Video;
import cn.soldemex.af.demo.entity.mainPage.shop.TabEntity;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.fragment.education.View_Education;
import cn.soldemex.af.demo.home.ShareInfo;
import cn.soldemex.af.demo.util.DisplayUtil;
import cn.soldemex.af.demo.util.MLog;
import cn.soldemex.af.demo.util.music.MusicUtil;
import cn.soldemex.af.demo.view.MyRecyclerView;
import cn.soldemex.af.demo.view.video.JZVideoPlayerShare;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.view.VScrollView;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;
import cn.jzvd.JZUserAction;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class EduNewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        RefreshLayout.OnRefreshListener, OnTabSelectListener, CommController.CommReqListener<Entity_EductionMain>, OnRItemClick, UMShareListener {
    public RefreshLayout refreshLayout;
    public FrameLayout main_content;
    public CommonTabLayout tabLayout;
    public MyRecyclerView mrv_MusicList;
    public VScrollView scrollView;
    public LinearLayout lin_Title;
    public LinearLayout lin_btn1;
    public LinearLayout lin_btn2;
    public LinearLayout lin_btn3;
    public LinearLayout lin_btn4;
    public TextView btn1;
    public TextView btn2;
    public TextView btn3;
    public TextView btn4;
    public TextView tv_Name;
    public TextView tv_ViewNum;
    public ImageView img_Btn1;
    public ImageView img_Btn2;
    public ImageView img_Btn3;
    public ImageView img_Btn4;
    public LinearLayout lin_MoreVideo;
    public TextView tv_MoreVideo;

    protected View_Education viewEducation1;
    protected View_Education viewEducation2;
    protected View_Education viewEducation3;

    /**
     * Content views in tab order, so index i belongs to tab i. It stays null until a response with
     * at least one type arrives, and until then switchTab does nothing.
     */
    protected List<View> viewList;
    private CorpListAutoPlayView mAutoPlay;
    protected Adapter_EducationMusic adapterEducationMusic;

    protected LinearLayout rel_Video;
    protected JZVideoPlayerShare videoPlayer;

    protected Control_GetEduPage controlGetEduPage;
    protected Entity_EductionMain eductionMain;
    protected ArrayList<CustomTabEntity> tabList;
    protected MusicUtil musicUtil;
    /**
     * Set in onPause to whether the current player's state equals 5 just before it is paused.
     * onResume only resumes playback when this is false.
     */
    protected boolean isPause;
    /**
     * Guards the play counter so that repeated start events within one playback send a single
     * addVideoNums request. The callback clears it on event code 6.
     */
    protected boolean isPlaying = false;
    /**
     * True only until the first getEduMainInfo call, so the initial load shows the loading dialog
     * and later refreshes do not.
     */
    protected boolean isFirst = true;

    protected Control_AddVideoViews controlAddVideoViews;
    protected Control_AddPageViewNums controlAddPageViewNums;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_education;
    }

    @Override
    protected boolean isOpenEventBus() {
        return true;
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
    }

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh);
        main_content = (FrameLayout) view.findViewById(R.id.main_content);
        tabLayout = (CommonTabLayout) view.findViewById(R.id.tabLayout);
        mrv_MusicList = (MyRecyclerView) view.findViewById(R.id.mrv_MusicList);
        scrollView = (VScrollView) view.findViewById(R.id.scrollView);
        lin_Title = (LinearLayout) view.findViewById(R.id.lin_Title);
        lin_btn1 = (LinearLayout) view.findViewById(R.id.lin_btn1);
        lin_btn2 = (LinearLayout) view.findViewById(R.id.lin_btn2);
        lin_btn3 = (LinearLayout) view.findViewById(R.id.lin_btn3);
        lin_btn4 = (LinearLayout) view.findViewById(R.id.lin_btn4);
        btn1 = (TextView) view.findViewById(R.id.btn1);
        btn2 = (TextView) view.findViewById(R.id.btn2);
        btn3 = (TextView) view.findViewById(R.id.btn3);
        btn4 = (TextView) view.findViewById(R.id.btn4);
        tv_Name = (TextView) view.findViewById(R.id.tv_Name);
        tv_ViewNum = (TextView) view.findViewById(R.id.tv_ViewNum);
        img_Btn1 = (ImageView) view.findViewById(R.id.img_Btn1);
        img_Btn2 = (ImageView) view.findViewById(R.id.img_Btn2);
        img_Btn3 = (ImageView) view.findViewById(R.id.img_Btn3);
        img_Btn4 = (ImageView) view.findViewById(R.id.img_Btn4);
        mAutoPlay = (CorpListAutoPlayView) view.findViewById(R.id.auto_play);
        rel_Video = (LinearLayout) view.findViewById(R.id.rel_Video);
        videoPlayer = (JZVideoPlayerShare) view.findViewById(R.id.videoPlayer);
        lin_MoreVideo = (LinearLayout) view.findViewById(R.id.lin_MoreVideo);
        tv_MoreVideo = (TextView) view.findViewById(R.id.tv_MoreVideo);

        // The list's own layout manager refuses vertical scrolling, which leaves scrolling to the
        // surrounding VScrollView.
        mrv_MusicList.setLayoutManager(new LinearLayoutManager(getBaseActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        /**
         * refreshlayout设置上仅支持下拉刷新
         */
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        super.initData();
        setShowTitleBar(false);
        refreshLayout.setOnRefreshListener(this);
        // 播放器回调：开始播放时统计一次播放数，播放完成后重置
        JZVideoPlayer.setJzUserAction(new JZUserAction() {
            @Override
            public void onEvent(int type, Object url, int screen, Object... objects) {
                MLog.d("aaaaa", "type=" + type);
                // Events are ignored until a response containing a video has arrived, because the
                // count request needs that video's v_id.
                if (eductionMain != null && eductionMain.getVideo() != null) {
                    Entity_Video video = eductionMain.getVideo();
                    switch (type) {
                        // Codes 0 and 2 only count a play while isPlaying is false. For example,
                        // two start events before a code 6 send one request, and the next playback
                        // after code 6 sends another.
                        case 0:
                        case 2:
                            if (!isPlaying) {
                                addVideoNums(video.getV_id() + "");
                                isPlaying = true;
                            }
                            break;
                        case 6:
                            isPlaying = false;
                            break;
                    }
                }
            }
        });

        scrollView.setOnScrollChangeListener(new VScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int x, int y, int oldx, int oldy) {
                // The threshold is 30 dp converted to pixels. At a density of 2 it is 60 px, so
                // the title row hides once the offset passes 60 and shows again at 60 or less.
                int maxScroll = DisplayUtil.dip2px(getActivity(), 30);
                lin_Title.setVisibility(y > maxScroll ? View.GONE : View.VISIBLE);
            }
        });

        setOnClickListener(lin_btn1, lin_btn2, lin_btn3, lin_btn4,
                rel_Video, lin_MoreVideo);
        getEduMainInfo();
        addPageViewNums();

        // musicUtil is only assigned after both requests have started, which is why eventBus and
        // onResume test it for null.
        musicUtil = new MusicUtil(getBaseActivity(), adapterEducationMusic, mrv_MusicList);

    }

    @Override
    public void onRefresh() {
        getEduMainInfo();
        // The refresh indicator ends as soon as the request is sent, not when its response
        // arrives; the page itself updates later in onReqSuccess.
        refreshLayout.onRefreshComplete();
        addPageViewNums();
    }

    /**
     * Load more is switched off in initContentView, so this only closes the indicator if it is
     * ever triggered.
     */
    @Override
    public void onLoadMore() {
        //无加载更多
        refreshLayout.onRefreshComplete();
    }

    @Override
    public void onTabSelect(int position) {
        switchTab(position);
    }

    /**
     * Reselecting the visible tab needs no change, so nothing happens.
     */
    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Shows the view at position and hides all others. With three views, position 1 leaves view 1
     * visible and views 0 and 2 gone; a position outside the list hides every view.
     */
    private void switchTab(int position) {
        if (viewList != null) {
            for (int i = 0; i < viewList.size(); i++) {
                viewList.get(i).setVisibility(position == i ? View.VISIBLE : View.GONE);
            }
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every click other than more videos and share is ignored unless exactly four buttons are
        // loaded, because the cases below index buttons 0 to 3.
        if (v.getId() != R.id.lin_MoreVideo && v.getId() != R.id.share
                && (eductionMain == null || eductionMain.getEdu_btn() == null || eductionMain.getEdu_btn().size() != 4)) {
            return;
        }
        // btns can only be null for the more-videos and share ids, and neither case reads it. The
        // button cases reach this line only after the check above has confirmed four entries.
        List<Entity_EduBtn> btns = eductionMain == null ? null : eductionMain.getEdu_btn();

        switch (v.getId()) {
            case R.id.lin_MoreVideo:
                Activity_Education_VideoList.open(getBaseActivity());
                break;
            // The video area is registered for clicks in initData, but a click on it takes no
            // action here.
            case R.id.rel_Video:
                break;
            case R.id.lin_btn1:
                // Each button opens the category screen with the type and name of the matching
                // entry, in the same order initAllData used for the labels and icons.
                Activity_MoreEducation.open(getActivity(), btns.get(0).getType(), btns.get(0).getBtn_name());
                break;
            case R.id.lin_btn2:
                Activity_MoreEducation.open(getActivity(), btns.get(1).getType(), btns.get(1).getBtn_name());
                break;
            case R.id.lin_btn3:
                Activity_MoreEducation.open(getActivity(), btns.get(2).getType(), btns.get(2).getBtn_name());
                break;
            case R.id.lin_btn4:
                Activity_MoreEducation.open(getActivity(), btns.get(3).getType(), btns.get(3).getBtn_name());
                break;
            case R.id.share:
                //分享功能
                if (eductionMain != null && eductionMain.getVideo() != null) {
                    Entity_Video video = eductionMain.getVideo();
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.share_title = video.getTitle();
                    shareInfo.share_desc = video.getIntro();
                    shareInfo.share_logo = video.getImage();
                    shareInfo.share_url = video.getVideo_share();
                    HongTuUtils.share(getBaseActivity(), shareInfo, this);
                }
                break;
        }
    }

    private void getEduMainInfo() {
        // The controller is created once, with this fragment as its listener, and reused for every
        // refresh.
        if (controlGetEduPage == null) {
            controlGetEduPage = new Control_GetEduPage(this);
        }
        if (isFirst){
            showLoadingDialog();
        }
        controlGetEduPage.loadData();
        // isFirst is cleared whether or not the request later succeeds, so refreshes after a
        // failed first load still show no dialog.
        isFirst = false;
    }

    @Override
    public void onReqSuccess(int i, Entity_EductionMain entity_eductionMain) {
        hideLoadingDialog();
        // A null response keeps the previous eductionMain and leaves the screen unchanged.
        if (entity_eductionMain != null) {
            eductionMain = entity_eductionMain;
            initAllData();
        }
    }

    private void initAllData() {
        if (eductionMain != null) {
            //初始化轮播图
            mAutoPlay.setData(eductionMain.getEdu_banner());

            /**
             * 初始化按钮
             */
            List<Entity_EduBtn> btns = eductionMain.getEdu_btn();
            // Buttons are filled only when exactly four arrive. Any other count leaves the
            // previous labels and icons, and onClick applies the same four-entry rule.
            if (btns != null && btns.size() == 4) {
                btn1.setText(btns.get(0).getBtn_name());
                btn2.setText(btns.get(1).getBtn_name());
                btn3.setText(btns.get(2).getBtn_name());
                btn4.setText(btns.get(3).getBtn_name());
                ImageLoader.getInstance().displayImage(btns.get(0).getBtn_icon(), img_Btn1);
                ImageLoader.getInstance().displayImage(btns.get(1).getBtn_icon(), img_Btn2);
                ImageLoader.getInstance().displayImage(btns.get(2).getBtn_icon(), img_Btn3);
                ImageLoader.getInstance().displayImage(btns.get(3).getBtn_icon(), img_Btn4);
            }

            /**
             * 初始化教育界面
             */
            List<Entity_EduTypeItem> edu_type_list = eductionMain.getEdu_type_list();
            if (edu_type_list != null && edu_type_list.size() > 0) {
                //初始化TAB
                tabList = new ArrayList<>();
                List<View_Education> views = new ArrayList<>();
                for (int i = 0; i < edu_type_list.size(); i++) {
                    tabList.add(new TabEntity(edu_type_list.get(i).getType_name()));
                    views.add(new View_Education(getActivity(), edu_type_list.get(i).getType_name(), edu_type_list.get(i).getEdu_list(), edu_type_list.get(i).getType()));
                }
                tabLayout.setTabData(tabList);
                tabLayout.setOnTabSelectListener(this);
                /**
                 * 内容区域，按倒序添加各分类的view
                 */
                main_content.removeAllViews();
                // Views are added from last to first, so view 0 is added last and sits on top in
                // the FrameLayout. With three types the order is 2, 1, 0.
                for (int i = views.size() - 1; i > -1; i--) {
                    main_content.addView(views.get(i).getView());
                }
                viewList = new ArrayList<>();
                for (int i = 0; i < views.size(); i++) {
                    viewList.add(views.get(i).getView());
                }
                // After each rebuild only the first category is shown and the rest are hidden.
                switchTab(0);
            }
            /**
             * 视频区域
             */
            Entity_Video video = eductionMain.getVideo();
            if (video != null) {
                tv_Name.setText(video.getTitle());
                tv_ViewNum.setText(video.getViews() + "");
                // setUp is skipped while isCurrentPlay() is true, so a refresh leaves that
                // player's source untouched.
                if (!videoPlayer.isCurrentPlay()) {
                    videoPlayer.setUp(video.getUrl(), 1, "");
                }
                ImageLoader.getInstance().displayImage(video.getImage(), videoPlayer.thumbImageView);
                videoPlayer.batteryTimeLayout.setVisibility(View.GONE);

                // The player's share button is routed to this fragment's onClick.
                setOnClickListener(videoPlayer.shareButton);
            }

        }
    }

    @Override
    public void onReqFailure(int i, RestError restError) {
        // Only the dialog is hidden; the existing data and views stay as they were.
        hideLoadingDialog();
    }

    @Subscribe
    public void eventBus(Event_Update event_update) {
        if (event_update == null) {
            return;
        }
        int code = event_update.getCode();
        // Both codes lead to the same reload of the play-service data into musicUtil; any other
        // code is ignored.
        switch (code) {
            case Event_Update.Update_MusicList:
            case Event_Update.Update_InitMusicServiceOk:
                if (musicUtil != null) {
                    musicUtil.initPlayServiceData();
                }
                break;
        }
    }

    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View view, int position) {
        adapter.getId();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes only if the player was not in state 5 when the fragment paused.
        // Exceptions from the player are logged and ignored.
        if (!isPause) {
            try {
                videoPlayer.goOnPlayOnResume();
            } catch (Exception e) {
                MLog.d("aaaaa", "JZVideoPlayer.goOnPlayOnResume()");
            }
        }
        // Music state is read again on every resume, independently of the video player.
        if (musicUtil != null) {
            musicUtil.initPlayServiceData();
            musicUtil.initMusicStatus();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MLog.d("aaaaa", "isPause==" + isPause);
        try {
            // isPause is read before goOnPlayOnPause changes the player. If reading the current
            // player throws, isPause keeps its previous value, and any exception here is logged
            // and swallowed.
            isPause = JZVideoPlayerManager.getCurrentJzvd().currentState == 5;
            videoPlayer.goOnPlayOnPause();
        } catch (Exception e) {
            MLog.d("aaaaa", "JZVideoPlayer.goOnPlayOnPause()");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isOverlay();
        MLog.d("aaaaa", "newConfig==" + isOverlay());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The user-action callback is held statically by JZVideoPlayer, so it is cleared here to
        // stop it reaching this fragment after destruction.
        JZVideoPlayer.setJzUserAction(null);
        if (videoPlayer != null) {
            try {
                JZVideoPlayer.releaseAllVideos();
                videoPlayer.release();
                // videoPlayer is set to null only after both release calls succeed; if either
                // throws, the field stays set.
                videoPlayer = null;
            } catch (Exception e) {
                MLog.d("aaaaa", "JZVideoPlayer.releaseAllVideos()");
            }
        }
    }

    private void addVideoNums(String vid) {
        if (controlAddVideoViews == null) {
            controlAddVideoViews = new Control_AddVideoViews(new CommController.CommReqListener<Object>() {
                @Override
                public void onReqSuccess(int type, Object object) {
                    // The shown count is raised locally instead of fetched again. "41" becomes
                    // "42", and an empty text counts as 0 and becomes "1".
                    String numStr = tv_ViewNum.getText().toString();
                    numStr = TextUtils.isEmpty(numStr) ? "0" : numStr;
                    int num = Integer.parseInt(numStr);
                    num++;
                    tv_ViewNum.setText("" + num);
                }

                @Override
                public void onReqFailure(int type, RestError error) {
                    toastError(error);
                }
            });
        }
        // The controller is created on the first counted play and reused for every later one.
        controlAddVideoViews.loadData(vid);
    }

    private void addPageViewNums() {
        if (controlAddPageViewNums == null) {
            controlAddPageViewNums = new Control_AddPageViewNums(new CommController.CommReqListener<Object>() {
                @Override
                public void onReqSuccess(int type, Object object) {

                }

                @Override
                public void onReqFailure(int type, RestError error) {
                    toastError(error);
                }
            });
        }
        // Sent on the first load and on every refresh. A success needs no UI change, and a failure
        // shows a toast.
        controlAddPageViewNums.loadData("2");
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Shown for every successful share; errors and cancellations show nothing.
        ToastUtils.showToast(getBaseActivity(), "分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {

    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }
}
