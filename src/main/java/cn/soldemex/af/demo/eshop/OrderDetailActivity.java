/*
 * Shows one order's details and lets the user act on it according to the order's state. The
 * OrderInfo passed in the "af.data" extra drives the bottom button. OrderDetailController fetches
 * the full OrderDetailInfo that fills the address, goods list, prices, times and logistics button,
 * and pull-to-refresh fetches it again. The button either asks OrderStateController to confirm
 * receipt or reopens ordering for payment. A state success and an OrderingEvent from the event bus
 * both patch mInfo locally and relabel the button.
 */
package cn.soldemex.af.demo.eshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.activity.usercenter.Activity_ExpressList;
import cn.soldemex.af.demo.adapter.cart.Adapter_OrderDetailList;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.order.Control_GetOrderWords;
import cn.soldemex.af.demo.entity.order.Entity_Cart;
import cn.soldemex.af.demo.entity.order.Entity_NewOrderDetailItem;
import cn.soldemex.af.demo.entity.order.Entity_NewOrderDetail_Store;
import cn.soldemex.af.demo.entity.order.Entity_OrderWords;
import cn.soldemex.af.view.ah.AutoHeightListView;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <p>
 * 我的订单-订单详情
 * </p>
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailController.DetailListener,
        RefreshLayout.OnRefreshListener, OrderStateController.StateListener,
        CommController.CommReqListener<Entity_OrderWords>, AdapterView.OnItemClickListener,
        Adapter_OrderDetailList.OnListClickListener {
    private AddrListItem mAddrLayout;
    private RefreshLayout mRefresh;
    private AutoHeightListView mListView;
    private TextView mTvTotal;
    private TextView mTvFreight;
    private TextView mTvPackage;
    private TextView mTvActual;
    private TextView mTvOrderNo;
    private TextView mTvCreate;
    private TextView mTvPay;
    private TextView mTvShip;
    private TextView mTvReceive;

    /**
     * mInfo is the order summary from the intent and decides the button; mDetail is the last
     * fetched detail and stays null until a successful load.
     */
    private OrderInfo mInfo;
    private OrderDetailInfo mDetail;
    private OrderDetailController mDetailController = new OrderDetailController(this);
    private OrderStateController mStateController = new OrderStateController(this);
    private TextView mBtnDone;
    private TextView tv_OrderWords;
    private TextView tv_Remark;
    private TextView tv_WuLiu;
    protected Control_GetOrderWords controlGetOrderWords;

    /**
     * Stores the OrderInfo under "af.data", the same key that initIntent and onSaveInstanceState
     * use.
     */
    public static Intent create(Context ct, OrderInfo info) {
        Intent it = new Intent(ct, OrderDetailActivity.class);
        it.putExtra("af.data", info);
        return it;
    }

    @Override
    protected void initContentView(View root) {
        super.initContentView(root);
        setTitle("订单详情");
        mRefresh = (RefreshLayout) root.findViewById(R.id.refresh);
        mRefresh.setContentView(R.layout.eshop_order_detail);
        mRefresh.setMode(1);
        mRefresh.setOnRefreshListener(this);
        mAddrLayout = (AddrListItem) mRefresh.findViewById(R.id.ll);
        mListView = (AutoHeightListView) mRefresh.findViewById(R.id.listView);
        mListView.setFocusable(false);
        mListView.setOnItemClickListener(this);

        mTvTotal = (TextView) root.findViewById(R.id.tv_total);
        mTvFreight = (TextView) root.findViewById(R.id.tv_freight);
        mTvPackage = (TextView) root.findViewById(R.id.tv_package);
        mTvActual = (TextView) root.findViewById(R.id.tv_actual);
        mTvOrderNo = (TextView) root.findViewById(R.id.tv_order_no);
        mTvCreate = (TextView) root.findViewById(R.id.tv_create);
        mTvPay = (TextView) root.findViewById(R.id.tv_pay);
        mTvShip = (TextView) root.findViewById(R.id.tv_ship);
        mTvReceive = (TextView) root.findViewById(R.id.tv_receive);
        tv_OrderWords = (TextView) root.findViewById(R.id.tv_OrderWords);
        tv_Remark = (TextView) root.findViewById(R.id.tv_Remark);

        // loadDetail reads mInfo.trans_order_id, so mInfo must already be set from the intent when
        // this runs.
        mDetailController.loadDetail(mInfo);
        controlGetOrderWords = new Control_GetOrderWords(this);
        // The reply arrives in onReqSuccess, which fills tv_OrderWords.
        controlGetOrderWords.loadData("2");
    }

    @Override
    protected void initBottomView() {
        super.initBottomView();
        getLayoutInflater().inflate(R.layout.eshop_order_detail_bottom, mBottomBar, true);
        mBtnDone = (TextView) mBottomBar.findViewById(R.id.btn_done);
        tv_WuLiu = (TextView) mBottomBar.findViewById(R.id.tv_WuLiu);
        mBtnDone.setEnabled(true);
        setOnClickListener(mBtnDone, tv_WuLiu);
        // getStBtn also sets the button's visibility and enabled state, so the setEnabled(true)
        // above is overridden for states that have no action.
        mBtnDone.setText(getStBtn());
    }

    /**
     * Maps mInfo to a label and, as a side effect, shows or hides mBtnDone. Status "2" with
     * is_delivery "1" hides it as 已收货, status "2" with "0" offers 确认收货, and status "1" offers
     * 立即支付. Anything else, such as status "2" with a null is_delivery, hides it as 已取消. mInfo must
     * be non-null.
     */
    private String getStBtn() {
        OrderInfo mInfo = this.mInfo;
        if ("2".equals(mInfo.trans_status) && "1".equals(mInfo.is_delivery)) {
            // 已出货
            mBtnDone.setVisibility(View.GONE);
            mBtnDone.setEnabled(false);
            return "已收货";
        } else if ("2".equals(mInfo.trans_status) && "0".equals(mInfo.is_delivery)) {
            // 已付款
            mBtnDone.setVisibility(View.VISIBLE);
            mBtnDone.setEnabled(true);
            return "确认收货";
        } else if ("1".equals(mInfo.trans_status)) {
            mBtnDone.setVisibility(View.VISIBLE);
            mBtnDone.setEnabled(true);
            return "立即支付";
        } else {
            mBtnDone.setEnabled(false);
            mBtnDone.setVisibility(View.GONE);
            return "已取消";
        }
    }

    @Override
    public void onClick(View v) {
        // The branches match getStBtn, so only the two states that show the button act here.
        if (v == mBtnDone) {
            OrderInfo mInfo = this.mInfo;
            if ("2".equals(mInfo.trans_status) && "0".equals(mInfo.is_delivery)) {
                mStateController.changeState(mInfo);
            } else if ("1".equals(mInfo.trans_status)) {
                // The goods come from the loaded detail through getToSubmitOrderData, so a tap
                // before the detail arrives passes an empty store list.
                OrderingActivity.open(this, mInfo.getProducts(), getToSubmitOrderData(), mInfo.getOther(), mInfo.trans_order_id, false,
                        mInfo.remarks);
            }
        } else if (v == tv_WuLiu) {
            // Passes mDetail, which stays null until the first successful load.
            Activity_ExpressList.open(this, mDetail);
        }
        super.onClick(v);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        mDetailController.loadDetail(mInfo);
    }

    /**
     * Stops the refresh first, then puts the error into the empty view when one exists, and shows
     * it.
     */
    @Override
    public void onLoadDetailFailure(RestError error) {
        mRefresh.onRefreshComplete();
        if (mRefresh.getEmptyView() != null) {
            mRefresh.getEmptyView().showErrorLayout(error);
        }
        mRefresh.showEmptyView();
    }

    @Override
    public void onLoadDetailSuccess(OrderDetailInfo info) {
        mRefresh.onRefreshComplete();
        mRefresh.hideEmptyView();
        // Stored even when null, so after a null reply later clicks see no detail.
        mDetail = info;
        if (info != null) {
            // A new adapter is built on every load, so a refresh replaces the goods rows; the
            // listener set here sends row taps to onListClick.
            Adapter_OrderDetailList adapter = new Adapter_OrderDetailList(this, info.getStore_list());
            mListView.setAdapter(adapter);
            adapter.setOnListClickListener(this);
            mAddrLayout.setInfo(info.address);
            mTvTotal.setText(HongTuUtils.getPrice3(info.total_amount));
            mTvFreight.setText(HongTuUtils.getPrice3(info.order_shipping_fee));
            mTvActual.setText(HongTuUtils.getPrice3(info.trans_amount));
            mTvOrderNo.setText(info.trans_order_id);
            mTvCreate.setText(info.create_time);
            String remark = info.getRemark();
            if (TextUtils.isEmpty(remark)) {
                remark = "暂无";
            }
            tv_Remark.setText("买家留言:" + remark);
            // The pay time shows or hides its whole row through showP. The ship and receive times
            // are written only when present, so an empty value leaves whatever text those views
            // already had.
            if (!TextUtils.isEmpty(info.pay_time)) {
                mTvPay.setText(info.pay_time);
                showP(mTvPay, true);
            } else {
                showP(mTvPay, false);
            }
            if (!TextUtils.isEmpty(info.sendout_time)) {
                mTvShip.setText(info.sendout_time);
            }
            if (!TextUtils.isEmpty(info.receipt_time)) {
                mTvReceive.setText(info.receipt_time);
            }
            List<Entity_NewOrderDetail_Store> ss = info.getStore_list();
            boolean has = false;
            // The logistics button shows if any store reports an express record; a null or empty
            // store list keeps it hidden.
            if (ss != null && ss.size() > 0)
                for (int i = 0; i < ss.size(); i++) {
                    if (ss.get(i).hasExpress()) {
                        has = true;
                        break;
                    }
                }
            // tv_WuLiu is found in initBottomView, so that method must have run before this
            // callback.
            tv_WuLiu.setVisibility(has ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Toggles the parent of v, so the whole row containing v disappears with it; v must have a
     * View parent.
     */
    private void showP(View v, boolean flag) {
        View ins = (View) v.getParent();
        if (flag) ins.setVisibility(View.VISIBLE);
        else ins.setVisibility(View.GONE);
    }

    @Override
    public void onStateFailure(RestError error) {
        toastError(error);
    }

    /**
     * Updates the order locally instead of reloading it. Forcing is_delivery to "1" sends getStBtn
     * into its first branch, which hides the button as 已收货.
     */
    @Override
    public void onStateSuccess(OrderInfo origin, OrderInfo result) {
        // 手动改变状态
        mInfo = origin;
        mInfo.is_delivery = "1";
        mBtnDone.setText(getStBtn());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the bus stops delivering to this
        // activity once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(Object event) {
        if (event instanceof OrderingEvent) {
            OrderingEvent info = (OrderingEvent) event;
            OrderInfo tmp = info.orderInfo;
            tmp.trans_status = "2";// 手动修改状态
            mInfo = tmp;
            mBtnDone.setText(getStBtn());
        }
    }

    @Override
    protected void initIntent(Bundle bd) {
        // Read before super.initIntent, from the same key that onSaveInstanceState writes, so a
        // recreated activity gets back its last mInfo.
        mInfo = (OrderInfo) bd.getSerializable("af.data");
        super.initIntent(bd);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps mInfo, including local status changes, across recreation.
        outState.putSerializable("af.data", mInfo);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.base_refresh_scroll_view;
    }

    @Override
    public void onReqSuccess(int code, Entity_OrderWords t) {
        // Leaves the previous text when the reply or its words are null.
        if (t != null && t.getWords() != null) {
            tv_OrderWords.setText(t.getWords());
        }
    }

    @Override
    public void onReqFailure(int code, RestError error) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Checks both indices against the loaded detail, then opens the product page using the goods
     * item's name and id. A tap before any load, or with an index out of range, does nothing.
     */
    @Override
    public void onListClick(int parrentPossition, int childPossition) {
        if (mDetail == null) return;
        List<Entity_NewOrderDetail_Store> s = mDetail.getStore_list();
        if (s != null && parrentPossition > -1 && s.size() > parrentPossition) {
            Entity_NewOrderDetail_Store cart = s.get(parrentPossition);
            if (cart != null && childPossition > -1) {
                List<Entity_NewOrderDetailItem> list = cart.getOrder_goods_list();
                if (list != null && list.size() > -1 && list.size() > childPossition) {
                    Entity_NewOrderDetailItem mdl = list.get(childPossition);
                    startActivity(ProductDetailActivity.create(this, mdl.getGoods_name(), mdl.getGoods_id()));
                }
            }
        }
    }

    /**
     * Rebuilds cart data from the loaded detail for payment: one Entity_Cart per store, carrying
     * its name, its id and each goods item's OrderProductInfo. Returns an empty list when no
     * detail or store list is loaded, and a store with no goods list gets an empty cart list.
     */
    private List<Entity_Cart> getToSubmitOrderData() {
        List<Entity_Cart> mList = new ArrayList<>();
        if (mDetail != null && mDetail.getStore_list() != null) {
            List<Entity_NewOrderDetail_Store> storeList = mDetail.getStore_list();
            for (int index = 0; index < storeList.size(); index++) {
                Entity_Cart item = new Entity_Cart();

                //============================S定义店铺数据====================================
                Entity_NewOrderDetail_Store so = storeList.get(index);
                item.setStore_name(so.getStore_name());
                item.setStore_id(so.getStore_id());
                List<OrderProductInfo> ls_s = new ArrayList<>();
                List<Entity_NewOrderDetailItem> p_list = so.getOrder_goods_list();
                if (p_list != null) {
                    for (int ni = 0; ni < p_list.size(); ni++) {
                        ls_s.add(p_list.get(ni).getOrderProduct());
                    }
                }
                item.setCart_list(ls_s);
                //============================E定义店铺数据====================================

                mList.add(item);
            }
        }
        return mList;

    }
}
