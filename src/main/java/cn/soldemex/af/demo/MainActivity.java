/*
 * Hosts the app's main screen: a five-page ViewPager of fragments bound to a bottom tab bar, with
 * header icons and a header view that are shown or hidden according to the selected page.
 * initContentView builds the pager and its adapter. initBottomView and initData then use that
 * pager, so both rely on running after it. Step counting uses either MyStepUtil, when a
 * step-counter sensor exists, or a set of started services. An EventBus subscription sets the
 * unread badge on the fifth tab. The static resume flag tracks whether this screen is between
 * onResume and onPause.
 */
package cn.soldemex.af.demo;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.soldemex.af.demo.act.ActFragmentNew;
import cn.soldemex.af.demo.activity.education.Activity_MusicList;
import cn.soldemex.af.demo.activity.home.Activity_Home_Music;
import cn.soldemex.af.demo.activity.other.Activity_H5;
import cn.soldemex.af.demo.common.api.URLConst;
import cn.soldemex.af.demo.common.ui.BaseFragmentAdapter;
import cn.soldemex.af.demo.common.ui.MainBottomTab;
import cn.soldemex.af.demo.controller.message.UpdateMsgStatusUtil;
import cn.soldemex.af.demo.edu.EduNewFragment;
import cn.soldemex.af.demo.eshop.OrderActivity;
import cn.soldemex.af.demo.eshop.ShopFragment;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.home.HomeFragmentNew;
import cn.soldemex.af.demo.my.CheckUpdateController;
import cn.soldemex.af.demo.my.LoginActivity;
import cn.soldemex.af.demo.my.MyFragment;
import cn.soldemex.af.demo.keepAlive.JobAwakenService;
import cn.soldemex.af.demo.keepAlive.service.KeepService;
import cn.soldemex.af.demo.step.StepService;
import cn.soldemex.af.demo.util.ActivityManageUtil;
import cn.soldemex.af.demo.util.AppUtil;
import cn.soldemex.af.demo.util.DisplayUtil;
import cn.soldemex.af.demo.util.stepUtil.MyStepUtil;
import cn.soldemex.af.util.AppUtils;
import cn.soldemex.af.util.DialogUtils;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.view.RadioBadgeView;
import cn.soldemex.af.view.ViewPagerV4;
import cn.jzvd.JZVideoPlayer;

import com.githang.statusbar.StatusBarCompat;
import com.cyretro.musicdemo.config.AppCache;
import com.cyretro.musicdemo.service.PlayService;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.qihoo.appstore.common.updatesdk.lib.UpdateHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements CheckUpdateController.UpdateListener so that update-check results arrive in
 * onCheckSuccess.
 */
public class MainActivity extends Activity_Home_Music implements
        CheckUpdateController.UpdateListener {

    private MainBottomTab mBottomTab;
    private BaseFragmentAdapter mAdapter;
    private ViewPagerV4 mViewPager;
    private CheckUpdateController mCheckController = new CheckUpdateController(
            this);
    /**
     * Set by the first back press and cleared 3 seconds later by a posted Runnable; while it is
     * true, the next back press exits.
     */
    boolean confirmExit;
    private RadioBadgeView UserCenterRb;
    private ImageView iv_toStepSetting, iv_MyOrder;
    private String musicUrl = URLConst.BASE + "app/video/toYinpin.do";
    private int lashChecked = R.id.rb3;
    /**
     * Static, so any class can read it: true from onResume until onPause, false otherwise.
     */
    public static boolean resume;
    /**
     * Only created when the device reports a step-counter sensor; it stays null otherwise, which
     * is why onDestroy checks it.
     */
    protected MyStepUtil myStepUtil;
    protected LinearLayout steepView;
    /**
     * Created lazily on the first resume that has a logged-in user, then reused on later resumes.
     */
    protected UpdateMsgStatusUtil updateMsgStatusUtil;
    private ImageView iv_MyMusic;

    @Override
    protected void initWindowFeature() {
        super.initWindowFeature();
        setShowTitleBar(false);
        setImmersiveMode(false);
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        // INVISIBLE rather than GONE keeps the left title view's space in the header layout.
        mTitleLeftView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#2198f2"));
        steepView = (LinearLayout) view.findViewById(R.id.steepView);
        mViewPager = (ViewPagerV4) view.findViewById(R.id.view_pager);
        mViewPager.setDisableWipe(true);
        // With five pages, a limit of 5 keeps every fragment alive while the user swipes, so pages
        // are not rebuilt.
        mViewPager.setOffscreenPageLimit(5);
        mAdapter = new BaseFragmentAdapter(getFragmentManager());
        // Page indices follow this order: 0 shop, 1 ActFragmentNew, 2 home, 3 EduNewFragment, 4
        // MyFragment; onPageSelected, initData and initBottomView all rely on it.
        mAdapter.setFragments(new ShopFragment(),
                new ActFragmentNew(),
                new HomeFragmentNew(),
                new EduNewFragment(), new MyFragment());
        iv_toStepSetting = (ImageView) view.findViewById(R.id.iv_toStepSetting);
        iv_MyOrder = (ImageView) view.findViewById(R.id.iv_MyOrder);
        iv_MyMusic = (ImageView) view.findViewById(R.id.iv_MyMusic);
        iv_toStepSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Build.MODEL is appended as-is to the query, so the page served depends on the
                // device model.
                String toStepSettingUrl = URLConst.BASE + "app/phonemodel/toPhoneModel.do?model_name=" + Build.MODEL;
                Activity_H5.open(MainActivity.this, "保活步骤", toStepSettingUrl, "#2198F2");
            }
        });
        iv_MyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Orders need a signed-in user, so a guest is sent to the login screen instead.
                if (!AppConfig.isLogin()) {
                    startActivity(LoginActivity.create(MainActivity.this));
                } else {
                    startActivity(OrderActivity.create(MainActivity.this));
                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            // The order icon appears only on page 0 and the music icon only on page 2; steepView
            // is hidden on page 0 and shown on every other page. The title comes from the adapter.
            @Override
            public void onPageSelected(int arg0) {
                iv_toStepSetting.setVisibility(arg0 == -1 ? View.VISIBLE : View.GONE);
                iv_MyOrder.setVisibility(arg0 == 0 ? View.VISIBLE : View.GONE);
                iv_MyMusic.setVisibility(arg0 == 2 ? View.VISIBLE : View.GONE);
                setTitle(mAdapter.getPageTitle(arg0));
                steepView.setVisibility(arg0 == 0 ? View.GONE : View.VISIBLE);
            }
        });
        // Posting with a 1000 ms delay runs the update check on the UI thread after startup rather
        // than during layout; 10000 is passed through unchanged.
        mBottomBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                UpdateHelper.getInstance().autoUpdate(
                        getPackageName(), false, 10000);
            }
        }, 1000);
        // A click on the music icon is handled in onClick below, which checks for R.id.iv_MyMusic.
        setOnClickListener(iv_MyMusic);
        getPermiss();

    }

    /**
     * Only acts when AppUtil.IsSteepMode() is true; requestWindowFeature has to run before the
     * content view is set, or Android throws.
     */
    protected void classInit() {
        if (AppUtil.IsSteepMode()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected int getStatusBarColor() {
        // The same blue as the status bar set in initContentView, so the two match.
        return Color.parseColor("#2198f2");
    }

    @Override
    protected void initBottomView() {
        super.initBottomView();
        mBottomTab = (MainBottomTab) View.inflate(this, R.layout.main_bottom_tab, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the tab bar is full width and as tall as
        // its content.
        ViewGroup.LayoutParams l = new ViewGroup.LayoutParams(-1, -2);
        mBottomBar.addView(mBottomTab, l);
        // Child 4 is the fifth tab, paired with MyFragment at page 4. A transparent text color on
        // a red circle makes the badge show as a plain dot rather than a number.
        UserCenterRb = (RadioBadgeView) mBottomTab.getChildAt(4);
        UserCenterRb.getBadgeView().setBadgeBackground(getResources().getDrawable(R.drawable.shape_red_circle));
        UserCenterRb.getBadgeView().setTextColor(Color.TRANSPARENT);
        UserCenterRb.getBadgeView().setTextSize(DisplayUtil.dip2px(this, 7));
        UserCenterRb.getBadgeView().setBadgePadding(0, 0, 0, 0);
        // mViewPager must already exist from initContentView; otherwise this passes null to the
        // tab bar.
        mBottomTab.setViewPager(mViewPager);
        // Without a hardware step counter, StepService and the two keep-alive services start 2
        // seconds later; with one, MyStepUtil does the counting instead.
        if (!MyStepUtil.isSupportStepCountSensor(MyApplication.getContext())) {
            UserCenterRb.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(MainActivity.this, StepService.class);
                    startService(intent);
                    // 拉活任务定时检查计步服务，KeepService 与 GuardService 互相守护
                    startService(new Intent(MainActivity.this, JobAwakenService.class));
                    startService(new Intent(MainActivity.this, KeepService.class));
                }
            }, 2000);
        } else {
            myStepUtil = new MyStepUtil(this);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mViewPager.setAdapter(mAdapter);
        // The adapter must be attached before setCurrentItem. The title is set directly because
        // the app opens on page 2, the home page.
        setTitle(mAdapter.getPageTitle(2));
        mViewPager.setCurrentItem(2, true);
    }

    @Override
    protected void onDestroy() {
        if (myStepUtil != null) {
            myStepUtil.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.main_viewpager;
    }

    @Override
    protected boolean isOpenEventBus() {
        // Returning true enables delivery to the @Subscribe method updateMsg below.
        return true;
    }

    public static Intent create(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The music list needs a signed-in user; guests get the login screen.
        if (view.getId() == R.id.iv_MyMusic) {
            if (!AppConfig.isLogin()) {
                startActivity(LoginActivity.create(MainActivity.this));
            } else {
                Activity_MusicList.open(MainActivity.this);
            }
        }
    }

    /**
     * Sends the installed version name and the version code, as a string, to the controller; any
     * result comes back through onCheckSuccess.
     */
    private void checkUpdate() {
        CheckUpdateController.CheckRequest request = new CheckUpdateController.CheckRequest();
        request.versionName = AppUtils.getAppVersion(this);
        request.versionCode = String.valueOf(AppUtils
                .getPackageInfo(this).versionCode);
        mCheckController.checkUpdate(request);
    }


    @Override
    public void onCheckSuccess(final CheckUpdateController.CheckResponse info) {
        // A null response means there is nothing to offer, so no dialog appears.
        if (info == null) {
            return;
        }
        // An empty description falls back to a default prompt. The positive button opens
        // info.downloadLink through a chooser, and any exception, such as no app able to handle
        // the link, shows a toast.
        DialogUtils.showAlert(this, android.R.drawable.ic_dialog_info,
                "发现新版本", TextUtils.isEmpty(info.description) ? "发现新版本，是否升级？"
                        : info.description, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            if (info.force) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            intent.setData(Uri.parse(info.downloadLink));
                            startActivityForResult(Intent.createChooser(intent, null), 1);
                        } catch (Exception e) {
                            DialogUtils.showToast(getApplicationContext(), "无法打开浏览器下载");
                        }
                    }
                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining a forced update closes this activity; declining an optional
                        // one just dismisses the dialog.
                        if (info.force) {
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The video player gets the back press first, for example to leave full screen; if it
        // consumes it, nothing else happens.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        // Two presses within 3 seconds are needed to exit: the first only sets confirmExit and
        // shows a toast.
        if (!confirmExit) {
            confirmExit = true;
            mBottomTab.postDelayed(new Runnable() {

                @Override
                public void run() {
                    confirmExit = false;
                }
            }, 3000);
            DialogUtils.showToast(this, "请再次点击回到桌面");
            return;
        }
        // The player service is stopped only when it is not playing, so music that is playing
        // keeps going after the activity finishes.
        PlayService playerService = AppCache.getPlayService();
        if (playerService != null && !playerService.isPlaying()) {
            playerService.stop();
            stopService();
        }
        finish();
    }

    /**
     * Jumps to page 2, the home page.
     */
    public void checkHongXin() {
        mViewPager.setCurrentItem(2);
    }

    private void getMsgStatus() {
        // Skips the status refresh unless the user is logged in and a user object is present.
        if (!(AppConfig.isLogin() && AppConfig.getUser() != null)) {
            return;
        }
        if (updateMsgStatusUtil == null) {
            updateMsgStatusUtil = UpdateMsgStatusUtil.createObj();
        }
        updateMsgStatusUtil.updateStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume keeps the badge current after returning from other screens.
        getMsgStatus();
        resume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resume = false;
    }

    @Subscribe
    public void updateMsg(Event_Update eventUpdate) {
        if (eventUpdate == null) {
            return;
        }
        // Events with other codes are ignored. Data that is missing or not an Integer clears the
        // badge to 0; otherwise the Integer becomes the badge count.
        if (eventUpdate.getCode() == Event_Update.UpdateMsgStatus) {
            Object data = eventUpdate.getData();
            if (data == null|| !(data instanceof Integer)) {
                UserCenterRb.setBadgeCount(0);
                return;
            }
            int um = ((Integer) data).intValue();
            UserCenterRb.setBadgeCount(um);
        }
    }

    /**
     * Asks for storage, camera and phone-state permissions together; any denied ones are listed in
     * a toast, and a grant does nothing further.
     */
    private void getPermiss() {
        Acp.getInstance(this)
                .request(new AcpOptions.Builder()
                                .setPermissions(
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_PHONE_STATE
                                ).build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                ToastUtils.showToast(MainActivity.this, permissions.toString() + "权限拒绝");
                            }
                        });
    }

    @Override
    protected ActivityManageUtil.ACTIVITY_START_TYPE setLaunchType() {
        // SingleTask launch type, so this activity has at most one instance in its task.
        return ActivityManageUtil.ACTIVITY_START_TYPE.SingleTask;
    }
}
