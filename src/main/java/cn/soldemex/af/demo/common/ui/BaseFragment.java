/*
 * Builds a fragment either as bare content (trim mode) or inside a shell whose title bar starts
 * hidden, then runs initContentView and initData on every view creation. onFirstUserVisible fires
 * once per instance, when the view exists and the user-visible hint is true, whichever comes last,
 * so ViewPager pages can wait to load until shown. EventBus registration spans onCreate to
 * onDestroy, and loading dialogs reuse BaseActivity's helper.
 */
package cn.soldemex.af.demo.common.ui;

import android.app.DialogFragment;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.api.VolleyUtils;
import cn.soldemex.af.volley.RestError;

import org.greenrobot.eventbus.EventBus;

/**
 * fragment基类。创建顺序：initInitData（onCreate中）→ initHeaderView → initContentView → initData，
 * 第一次对用户可见时调用 onFirstUserVisible。
 * 精简模式(setTrimMode)下只有内容布局，没有标题栏；否则标题栏默认隐藏，setShowTitleBar(true)显示。
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected TitleBar mTitleBar;
    protected TextView mTitleLeftView;
    protected TextView mTitleTextView;
    protected DialogFragment mLoadingDialog;

    /**
     * Read in onCreateView, so setTrimMode must be called before the view is created; in trim mode
     * the title fields stay null.
     */
    private boolean mTrimMode;
    private boolean mShowTitleBar;
    private boolean mViewCreated;
    /**
     * Never reset, so a view rebuilt after a pager detach does not fire onFirstUserVisible again.
     */
    private boolean mFirstVisible = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInitData();
        if (isOpenEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root;
        View content;
        if (mTrimMode) {
            // Trim mode has no title bar and skips initHeaderView.
            root = content = inflater.inflate(getContentLayout(), container, false);
        } else {
            root = inflater.inflate(R.layout.base_fragment, container, false);
            mTitleBar = (TitleBar) root.findViewById(R.id.titleBar);
            mTitleLeftView = (TextView) root.findViewById(R.id.base_title_left);
            mTitleTextView = (TextView) root.findViewById(R.id.base_title_text);
            mTitleLeftView.setOnClickListener(this);
            mTitleTextView.setText(getTitle());
            setShowTitleBar(mShowTitleBar);
            // The bar color here is always colorPrimary, whereas BaseActivity asks
            // getStatusBarColor.
            mTitleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            FrameLayout frame = (FrameLayout) root.findViewById(R.id.base_content);
            content = inflater.inflate(getContentLayout(), frame, false);
            frame.addView(content);
            initHeaderView();
        }
        initContentView(content);
        initData();
        mViewCreated = true;
        // A fragment outside a pager keeps the default hint of true and fires on its first view
        // creation; a pager page whose hint was set true before its view existed fires here.
        if (getUserVisibleHint()) {
            dispatchFirstVisible();
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        // Cleared so hint changes while the view is gone do not dispatch.
        mViewCreated = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (isOpenEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers the pager case where the view already exists when the page becomes current.
        if (isVisibleToUser && mViewCreated) {
            dispatchFirstVisible();
        }
    }

    private void dispatchFirstVisible() {
        if (mFirstVisible) {
            mFirstVisible = false;
            onFirstUserVisible();
        }
    }

    protected abstract int getContentLayout();

    protected void initInitData() {
    }

    protected void initHeaderView() {
    }

    protected void initContentView(View view) {
    }

    protected void initData() {
    }

    /** 第一次对用户可见（ViewPager中滑到本页）时调用一次 */
    protected void onFirstUserVisible() {
    }

    protected boolean isOpenEventBus() {
        return false;
    }

    /** ViewPager中的标题 */
    protected CharSequence getTitle() {
        return null;
    }

    public String getFragmentTag() {
        return null;
    }

    public void setTrimMode(boolean trim) {
        mTrimMode = trim;
    }

    public void setShowTitleBar(boolean show) {
        mShowTitleBar = show;
        if (mTitleBar != null) {
            mTitleBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    protected boolean isOverlay() {
        return getBaseActivity() != null && getBaseActivity().isOverlay();
    }

    public BaseActivity getBaseActivity() {
        // The host must be a BaseActivity or the cast fails.
        return (BaseActivity) getActivity();
    }

    public void setOnClickListener(View... views) {
        for (View v : views) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mTitleLeftView) {
            // Closes the host activity directly; there is no onLeftClick hook as in BaseActivity.
            getActivity().finish();
        }
    }

    public void toastError(RestError error) {
        VolleyUtils.toastError(getActivity(), error);
    }

    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    public void showLoadingDialog(String msg) {
        hideLoadingDialog();
        mLoadingDialog = BaseActivity.showLoading(getFragmentManager(), msg);
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismissAllowingStateLoss();
            mLoadingDialog = null;
        }
    }
}
