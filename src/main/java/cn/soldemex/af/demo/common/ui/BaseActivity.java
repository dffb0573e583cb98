/*
 * Builds every page from one shell layout holding a title bar, a content frame and a bottom bar,
 * then calls subclass hooks in a fixed order, so early hooks run before any view exists and later
 * ones can use the views. A static list of live instances lets a SingleTask page close older
 * copies of its class. Title-bar visibility and overlay are stored as flags that the setters apply
 * once views exist. Shared helpers cover right-side title buttons, fragment swapping in the
 * content frame, and a loading dialog that BaseFragment reuses.
 */
package cn.soldemex.af.demo.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.api.VolleyUtils;
import cn.soldemex.af.demo.util.ActivityManageUtil;
import cn.soldemex.af.volley.RestError;

import com.githang.statusbar.StatusBarCompat;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有页面的基类：标题栏 + 内容 + 底部栏。
 * 创建顺序：initInitData → initIntent → initWindowFeature → 布局 → initHeaderView → initContentView
 * → initBottomView → initData
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {

    protected TitleBar mTitleBar;
    protected TextView mTitleLeftView;
    protected TextView mTitleTextView;
    protected LinearLayout mBottomBar;
    protected FrameLayout mContentLayout;
    protected DialogFragment mLoadingDialog;

    /** 存活的页面，用于 SingleTask 启动方式 */
    private static final List<BaseActivity> sActivities = new ArrayList<BaseActivity>();

    private boolean mShowTitleBar = true;
    /**
     * Read only inside onCreate, so setImmersiveMode changes the status bar only when called from
     * initInitData, initIntent or initWindowFeature.
     */
    private boolean mImmersiveMode = true;
    private boolean mOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only exact class matches are closed, so a subclass of this page stays open; finish
        // schedules destruction rather than running onDestroy at once, so the list does not change
        // while the loop walks it.
        if (setLaunchType() == ActivityManageUtil.ACTIVITY_START_TYPE.SingleTask) {
            // 同一页面只保留新打开的一个
            for (BaseActivity a : sActivities) {
                if (a.getClass() == getClass()) {
                    a.finish();
                }
            }
        }
        sActivities.add(this);
        initInitData();
        // After recreation the saved state replaces the launch extras; initIntent is skipped when
        // neither exists.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (bundle != null) {
            initIntent(bundle);
        }
        initWindowFeature();
        setContentView(R.layout.base_activity);
        mTitleBar = (TitleBar) findViewById(R.id.titleBar);
        mTitleLeftView = (TextView) findViewById(R.id.base_title_left);
        mTitleTextView = (TextView) findViewById(R.id.base_title_text);
        mBottomBar = (LinearLayout) findViewById(R.id.bottomBar);
        mContentLayout = (FrameLayout) findViewById(R.id.base_content);
        mTitleLeftView.setOnClickListener(this);
        // Set directly because onTitleChanged ignores titles that arrive before mTitleTextView is
        // found.
        mTitleTextView.setText(getTitle());
        // Applies flags that setShowTitleBar and setOverlay may have stored from the early hooks,
        // while the views were still null.
        setShowTitleBar(mShowTitleBar);
        setOverlay(mOverlay);
        if (!mOverlay) {
            mTitleBar.setBackgroundColor(getStatusBarColor());
        }
        if (mImmersiveMode) {
            StatusBarCompat.setStatusBarColor(this, getStatusBarColor());
        }
        initHeaderView();
        // Inflating against mContentLayout without attaching gives the content layout params of
        // the frame's type; the view is then added explicitly.
        View content = getLayoutInflater().inflate(getContentLayout(), mContentLayout, false);
        mContentLayout.addView(content);
        initContentView(content);
        initBottomView();
        initData();
        // Registration happens last, after initData, and onDestroy unregisters under the same
        // isOpenEventBus check, so that method must return the same value both times.
        if (isOpenEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        sActivities.remove(this);
        if (isOpenEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** 内容布局 */
    protected abstract int getContentLayout();

    /** 最先调用，布局之前 */
    protected void initInitData() {
    }

    /** 启动参数，重建时为保存的状态 */
    protected void initIntent(Bundle bundle) {
    }

    /** 设置布局之前调用 */
    protected void initWindowFeature() {
    }

    protected void initHeaderView() {
    }

    protected void initContentView(View view) {
    }

    protected void initBottomView() {
    }

    protected void initData() {
    }

    protected boolean isOpenEventBus() {
        return false;
    }

    protected int getStatusBarColor() {
        return getResources().getColor(R.color.colorPrimary);
    }

    /** 启动方式，null 为普通 */
    protected ActivityManageUtil.ACTIVITY_START_TYPE setLaunchType() {
        return null;
    }

    /**
     * Callable before the views exist: the flag is kept and applied in onCreate.
     */
    public void setShowTitleBar(boolean show) {
        mShowTitleBar = show;
        if (mTitleBar != null) {
            mTitleBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** 沉浸式：状态栏使用 getStatusBarColor 的颜色 */
    public void setImmersiveMode(boolean immersive) {
        mImmersiveMode = immersive;
    }

    /** 内容是否延伸到标题栏下面 */
    public void setOverlay(boolean overlay) {
        // Overlay clears the BELOW rule so the content frame starts at the top with the title bar
        // over it; otherwise content sits below the title bar. mContentLayout must be inside a
        // RelativeLayout for the cast to work.
        mOverlay = overlay;
        if (mContentLayout != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mContentLayout
                    .getLayoutParams();
            if (overlay) {
                lp.addRule(RelativeLayout.BELOW, 0);
            } else {
                lp.addRule(RelativeLayout.BELOW, R.id.titleBar);
            }
            mContentLayout.setLayoutParams(lp);
        }
    }

    public boolean isOverlay() {
        return mOverlay;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
            // A color of 0 keeps the current text color.
            if (color != 0) {
                mTitleTextView.setTextColor(color);
            }
        }
    }

    public void setTextDrawable(TextView view, Drawable left) {
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // intrinsic size; left must not be null.
        left.setBounds(0, 0, left.getIntrinsicWidth(), left.getIntrinsicHeight());
        view.setCompoundDrawables(left, null, null, null);
    }

    public ImageView createRightIcon(int resId) {
        ImageView iv = new ImageView(this);
        iv.setImageResource(resId);
        iv.setScaleType(ImageView.ScaleType.CENTER);
        // 48dp wide and the full title-bar height; at density 2.0 the width is 96 px.
        iv.setLayoutParams(new LinearLayout.LayoutParams(dp(48),
                ViewGroup.LayoutParams.MATCH_PARENT));
        return iv;
    }

    public TextView createRightText(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(0xffffffff);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setGravity(android.view.Gravity.CENTER);
        tv.setPadding(dp(12), 0, dp(12), 0);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return tv;
    }

    /** 标题栏右边加一个文字按钮，点击回调 onRightClick */
    public void addRigthText(String text) {
        TextView tv = createRightText(text);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick();
            }
        });
        // Needs mTitleBar, so call this only after onCreate has set the content view.
        mTitleBar.addRight(tv);
    }

    public void onRightClick() {
    }

    /**
     * 标题栏返回键，返回true表示已处理，不关闭页面
     */
    public boolean onLeftClick() {
        return false;
    }

    public void setOnClickListener(View... views) {
        for (View v : views) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The back view closes the page unless onLeftClick returns true; other views registered
        // through setOnClickListener reach this method too and need a subclass override.
        if (v == mTitleLeftView && !onLeftClick()) {
            finish();
        }
    }

    /**
     * 在内容区显示fragment
     *
     * @param anim      是否使用渐变动画
     * @param backStack 是否加入回退栈
     */
    public void pushFragments(Fragment fragment, boolean anim, boolean backStack, String tag) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (anim) {
            ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
        }
        // Replaces fragments in the content frame; commitAllowingStateLoss lets this run after
        // state is saved, but then the change may not survive a restore.
        ft.replace(R.id.base_content, fragment, tag);
        if (backStack) {
            ft.addToBackStack(tag);
        }
        ft.commitAllowingStateLoss();
    }

    public void toastError(RestError error) {
        VolleyUtils.toastError(this, error);
    }

    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    public void showLoadingDialog(String msg) {
        // Dismissing first keeps at most one dialog tracked in mLoadingDialog.
        hideLoadingDialog();
        mLoadingDialog = showLoading(getFragmentManager(), msg);
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismissAllowingStateLoss();
            mLoadingDialog = null;
        }
    }

    /**
     * Shared with BaseFragment; a null msg is stored as is, and LoadingDialog falls back to
     * base_loading.
     */
    static DialogFragment showLoading(FragmentManager fm, String msg) {
        LoadingDialog dialog = new LoadingDialog();
        Bundle args = new Bundle();
        args.putString("msg", msg);
        dialog.setArguments(args);
        fm.beginTransaction().add(dialog, "loading").commitAllowingStateLoss();
        return dialog;
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: dp(12) at density 1.5 gives 12*1.5+0.5 = 18.5, truncated to
        // 18.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 加载中对话框
     */
    public static class LoadingDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ProgressDialog dialog = new ProgressDialog(getActivity());
            String msg = getArguments().getString("msg");
            dialog.setMessage(msg == null ? getString(R.string.base_loading) : msg);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
