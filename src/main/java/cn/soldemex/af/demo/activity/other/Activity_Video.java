/*
 * Plays one video full screen and lets the user share it. Callers start it through one of the two
 * open methods, which put either a title and URL or a whole Entity_Video into the intent. initData
 * reads these back, with the entity's values winning, and hands them to the player. The player's
 * own back and share buttons are routed to onClick, and the lifecycle methods pass resume, pause,
 * back and destroy on to the player library. The activity is also the share listener, so share
 * results come back to onResult, onError and onCancel.
 */
package cn.soldemex.af.demo.activity.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.entity.mainPage.jiaoYu.Entity_Video;
import cn.soldemex.af.demo.home.ShareInfo;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.demo.view.video.JZVideoPlayerShare;
import cn.soldemex.af.util.AppUtils;
import cn.soldemex.af.util.ToastUtils;
import cn.jzvd.JZVideoPlayer;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 视频播放
 */
public class Activity_Video extends BaseActivity implements UMShareListener {
    protected String videoUrl;
    protected String title;
    protected Entity_Video video;
    @Bind(R.id.videoPlayer)
    public JZVideoPlayerShare videoPlayer;

    /**
     * Does nothing on a null context; the breathe animation is only set when the context is an
     * Activity, as the helper takes an Activity.
     */
    public static void open(Context context, String videoTitle, String videoUrl) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_Video.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation(((Activity) context), AnimationUtil.MyAnimationType.Breathe);
            }
            intent.putExtra("title", videoTitle);
            intent.putExtra("url", videoUrl);
            context.startActivity(intent);
        }
    }

    /**
     * Same as the title and URL form, but passes the whole entity, which must be serializable
     * because initData reads it back with getSerializableExtra.
     */
    public static void open(Context context, Entity_Video video) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_Video.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation(((Activity) context), AnimationUtil.MyAnimationType.Breathe);
            }
            intent.putExtra("video", video);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_video;
    }

    @Override
    protected void initData() {
        super.initData();
        setShowTitleBar(true);
        setOverlay(false);
        // With the title bar gone the player fills the screen, and the player's own back button
        // closes the activity instead.
        mTitleBar.setVisibility(View.GONE);

        ButterKnife.bind(this);

        title = getIntent().getStringExtra("title");
        videoUrl = getIntent().getStringExtra("url");
        video = (Entity_Video) getIntent().getSerializableExtra("video");
        // When an entity was passed, its title and URL replace the plain extras; with the title
        // and URL form of open, video stays null.
        if (video != null) {
            title = video.getTitle();
            videoUrl = video.getUrl();
        }

        videoPlayer.setUp(videoUrl, 2, title);

        // Both player buttons are sent to onClick below through BaseActivity's listener helper.
        setOnClickListener(videoPlayer.backButton, videoPlayer.shareButton);
    }

    @Override
    protected int getStatusBarColor() {
        return AppUtils.getColor(this, android.R.color.black);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The buttons are matched by identity, not by id, since they are fields of the player
        // view.
        if (v == videoPlayer.backButton) {
            finish();
        } else if (v == videoPlayer.shareButton) {
            ShareInfo info = new ShareInfo();
            info.share_title = video.getTitle();
            info.share_desc = video.getIntro();
            info.share_logo = video.getImage();
            info.share_url = video.getVideo_share();

            HongTuUtils.share(this, info, this);
        }
    }

    @Override
    public void onBackPressed() {
        // When the player library handles the press itself, the activity stays open; only
        // otherwise does the normal back step run.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception from the player library is caught here, so the lifecycle call still
        // completes.
        try {
            JZVideoPlayer.goOnPlayOnResume();
        }catch (Exception e){

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            JZVideoPlayer.goOnPlayOnPause();
        }catch (Exception e){

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!isOverlay()) {
            mTitleBar.setBackgroundColor(getStatusBarColor());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is nulled after release, so this check stops the release from running on an
        // unset player.
        if (videoPlayer != null) {
            try {
                JZVideoPlayerShare.releaseAllVideos();
                videoPlayer.release();
                videoPlayer = null;
            }catch (Exception e){

            }
        }
    }

    /**
     * Only a successful share gives feedback, as a short toast; errors and cancels are ignored.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtils.showToast(this, "分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
}
