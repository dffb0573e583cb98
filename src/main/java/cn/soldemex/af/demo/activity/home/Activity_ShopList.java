/*
 * Lists shops in a paged, refreshable list, with a keyword search in the title bar and a button to
 * apply to open a shop. initData puts a search box and search button into the title bar, wires the
 * refresh layout, adapter and click handlers, then starts a refresh. Searching stores the trimmed
 * text in keyWords, which onRefresh and onLoadMore both pass to the list controller. The shared
 * isRefresh flag makes onReqSuccess replace or append the adapter's list. Applying asks for
 * confirmation, sends the request, then reloads user info to decide whether the apply button stays
 * visible.
 */
package cn.soldemex.af.demo.activity.home;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.Adapter_ShopList;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.OnRItemClick;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.mainPage.Control_OpenShop;
import cn.soldemex.af.demo.controller.mainPage.Control_ShopList;
import cn.soldemex.af.demo.entity.mainPage.shop.Entity_ShopItem;
import cn.soldemex.af.demo.entity.mainPage.shop.Entity_ShopList;
import cn.soldemex.af.demo.my.LoginActivity;
import cn.soldemex.af.demo.my.UserInfo;
import cn.soldemex.af.demo.my.UserInfoController;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.demo.util.MLog;
import cn.soldemex.af.util.DialogUtils;
import cn.soldemex.af.util.KeyboardUtils;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;

import java.util.ArrayList;
import java.util.List;

public class Activity_ShopList extends BaseActivity
        implements CommController.CommReqListener<Entity_ShopList>, RefreshLayout.OnRefreshListener,
        TextView.OnEditorActionListener, OnRItemClick {

    protected Adapter_ShopList adapter;

    /**
     * onRefresh, onLoadMore and searches set this flag, and onReqSuccess reads it to choose
     * between replacing and appending results.
     */
    protected boolean isRefresh = true;
    /**
     * Holds the dialog returned for the apply-shop confirmation.
     */
    protected DialogFragment mLoadingDialog;
    protected EditText searchEditView;
    protected TextView tv_SearchBtn;

    protected List<Entity_ShopItem> shopList;

    @Bind(R.id.refresh)
    public RefreshLayout mRefreshLayout;
    @Bind(R.id.rv)
    public RecyclerView rv;
    @Bind(R.id.tv_ApplyShop)
    public TextView tv_ApplyShop;

    protected Control_ShopList controlShopList;
    protected Control_OpenShop controlOpenShop;

    /**
     * The current search text is null until the first search. Every later refresh and load-more
     * reuses it, so paging stays within the same search.
     */
    protected String keyWords;
    private UserInfoController userInfoController;

    public static void open(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_ShopList.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }
            context.startActivity(intent);
        }

    }

    /**
     * initData
     */
    @Override
    protected void initData() {

        super.initData();
        ButterKnife.bind(this);

        View v = LayoutInflater.from(this).inflate(R.layout.layout_searchgoods, null);

        // The search box replaces the title bar's middle view and is stretched to fill it, while
        // the search button goes on the right.
        mTitleBar.setMiddle(v);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mTitleBar.getMiddleView().setLayoutParams(params);
        searchEditView = (EditText) v.findViewById(R.id.searchView);
        searchEditView.setHint("搜索店铺名称");

        View tv = LayoutInflater.from(this).inflate(R.layout.topbar_searchbtn, null);
        mTitleBar.setRight(tv);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        tv_SearchBtn = (TextView) tv.findViewById(R.id.tv_SearchBtn);

        mRefreshLayout.setMode(3);
        mRefreshLayout.setOnRefreshListener(this);

        controlShopList = new Control_ShopList(this);

        searchEditView.setOnEditorActionListener(this);

        // The empty view is hidden here so nothing empty-looking shows before the first response;
        // onReqSuccess and onReqFailure decide its state afterwards.
        mRefreshLayout.hideEmptyView();

        rv.setLayoutManager(new LinearLayoutManager(this));
        shopList = new ArrayList<>();
        adapter = new Adapter_ShopList(this, shopList);
        rv.setAdapter(adapter);
        adapter.setRClick(this);
        // The refresh starts only after the controller, adapter and listener exist, because the
        // request and response paths use all three.
        mRefreshLayout.onRefresh();
        setOnClickListener(tv_SearchBtn, tv_ApplyShop);
        // When logged out, the button keeps its layout visibility. When logged in, it is hidden
        // only if the stored user's is_store value is "2".
        if (AppConfig.isLogin()) {
            tv_ApplyShop.setVisibility("2".equals(AppConfig.getUser().getIs_store()) ? View.GONE : View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * 请求的状态
     */
    @Override
    public void onReqSuccess(int reqCode, Entity_ShopList data) {
        if (mRefreshLayout == null) {
            return;
        }

        if (data != null) {
            // The counter advances after each page while pages remain. For example, with 2 pages,
            // a success on page 1 moves to 2 and enables load-more, and a success on page 2
            // disables it.
            if (controlShopList.getPageNum() < data.getPageCount()) {
                controlShopList.addPageNumOne();
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                mRefreshLayout.setEnableLoadMore(false);
            }
            // A refresh or new search replaces the adapter's list and a load-more appends to it;
            // null data leaves the list unchanged.
            if (isRefresh) {
                adapter.setList(data.getList());
            } else {
                adapter.addAll(data.getList());
            }
            adapter.notifyDataSetChanged();
        } else {
            mRefreshLayout.setEnableLoadMore(false);
        }
        mRefreshLayout.onRefreshComplete();
        // The choice uses the adapter's whole list, not just this page, so an empty later page
        // does not bring back the empty layout over earlier results.
        if (adapter.getList().size() > 0) {
            mRefreshLayout.hideEmptyView();
        } else {
            mRefreshLayout.getEmptyView().showEmptyLayout();
        }
    }

    /**
     * 加载失败
     */
    @Override
    public void onReqFailure(int reqCode, RestError e) {
        if (mRefreshLayout == null) {
            return;
        }
        // The adapter's list is not touched, so earlier results remain in it while the error
        // layout is shown.
        mRefreshLayout.onRefreshComplete();
        toastError(e);
        if (mRefreshLayout.getEmptyView() != null) {
            mRefreshLayout.getEmptyView().showErrorLayout(e);
        }
        mRefreshLayout.showEmptyView();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shoplist;
    }

    @Override
    public void onLoadMore() {
        if (!mRefreshLayout.isRefresh()) {
            isRefresh = false;
            // There is no page reset here. The last success already advanced the controller's
            // page, so this requests the next page with the same keywords.
            controlShopList.loadByPageNum(keyWords);
        }
    }

    @Override
    public void onRefresh() {
        if (!mRefreshLayout.isLoadMore()) {
            isRefresh = true;
            controlShopList.setPageNum(1);
            controlShopList.loadByPageNum(keyWords);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        KeyboardUtils.hideSoftInput(v);
        MLog.d("aaaaa", "onEditorAction==" + actionId);
        // Only action ids 1 to 3 start a search; any other id returns false so the event is not
        // consumed, though the keyboard is hidden in every case. The search button passes 1, so it
        // always searches.
        if (actionId > 0 && actionId < 4) {
            keyWords = searchEditView.getText().toString().trim();
            if (controlShopList == null) {
                controlShopList = new Control_ShopList(this);
            }
            isRefresh = true;
            // Shows a loading state in the empty view, then asks the layout to refresh with the
            // new keywords.
            mRefreshLayout.showEmptyLoading();
            mRefreshLayout.onRefresh();
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_SearchBtn:
                onEditorAction(searchEditView, 1, null);
                break;
            case R.id.tv_ApplyShop:
                // Logged-out users are sent to login instead, and the open-shop request is sent
                // only from the confirm dialog's positive button.
                if (AppConfig.isLogin()) {
                    mLoadingDialog = DialogUtils
                            .showAlert(this, android.R.drawable.ic_dialog_alert, "提示", "确认开店？",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            applyShopReq();
                                        }
                                    }, DialogUtils.defaultOnClick());
                } else {
                    startActivity(LoginActivity.create(this));
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View view, int position) {
        // Reads from the activity's adapter field rather than the adapter parameter, and opens the
        // detail screen for that shop's store id.
        Entity_ShopItem info = this.adapter.getItem(position);
        Activity_ShopDetail.open(Activity_ShopList.this, info.getStore_id());
    }

    /**
     * 开店申请
     */
    private void applyShopReq() {
        // The controller and its listener are created once and reused for later applications.
        if (controlOpenShop == null) {
            controlOpenShop = new Control_OpenShop(new CommController.CommReqListener<Object>() {

                @Override
                public void onReqSuccess(int reqCode, Object data) {
                    hideLoadingDialog();
                    ToastUtils.showToast(Activity_ShopList.this, "申请成功！");
                    // Reloading user info is what updates the apply button after a successful
                    // application.
                    getUserInfo();
                }

                @Override
                public void onReqFailure(int reqCode, RestError e) {
                    toastError(e);
                    hideLoadingDialog();
                }
            });
        }
        controlOpenShop.loadData();
        showLoadingDialog("正在提交信息");
    }

    private void getUserInfo() {
        if (userInfoController == null) {
            userInfoController = new UserInfoController(new UserInfoController.UserListener() {

                @Override
                public void onUserInfoSuccess(UserInfo data) {
                    // The view may already be unbound if the activity was destroyed before the
                    // reply; a failed user-info request leaves the button as it is.
                    if (tv_ApplyShop != null) {
                        tv_ApplyShop.setVisibility("2".equals(data.getIs_store()) ? View.GONE : View.VISIBLE);
                    }
                }

                @Override
                public void onUserInfoFail(RestError e) {

                }
            });
        }
        userInfoController.getUserInfo(AppConfig.getUid());
    }
}
