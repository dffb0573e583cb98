/*
 * Confirmation screen for checkout: it shows the goods, the delivery address, the fee breakdown,
 * an optional hongbi discount and the payment choice, then creates or re-pays an order and passes
 * it to a payment provider. Setup reads isNewPay, cartList and remark, so initIntent must have
 * filled them from the launch extras or saved state before the views are built. The done button
 * takes one of three paths: pay an order that already exists, create a new one through
 * OrderingController, or re-check an old one through Control_Repaycheck. Each success stores
 * mOrderInfo, posts an OrderingEvent and calls pay(). After payment succeeds, the optional notice
 * dialog is shown, and closing it, or its absence, leads to the order list.
 */
package cn.soldemex.af.demo.eshop;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.PayConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.submitOrder.Adapter_SubmitOrder_Cart;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.common.ui.FragmentActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.order.Control_GetComment;
import cn.soldemex.af.demo.controller.order.Control_GetOrderWords;
import cn.soldemex.af.demo.controller.order.Control_Repaycheck;
import cn.soldemex.af.demo.dialog.Dialog_OrderInfoNotice;
import cn.soldemex.af.demo.entity.order.Entity_Cart;
import cn.soldemex.af.demo.entity.order.Entity_CommentOrderWords;
import cn.soldemex.af.demo.entity.order.Entity_OrderWords;
import cn.soldemex.af.demo.listener.OnPayResultListener;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.demo.util.AppUtil;
import cn.soldemex.af.demo.util.MLog;
import cn.soldemex.af.util.AppUtils;
import cn.soldemex.af.util.DialogUtils;
import cn.soldemex.af.view.FlowLayout;
import cn.soldemex.af.view.RoundButton;
import cn.soldemex.af.view.ah.AutoHeightListView;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 订单确认页面
 *
 */

public class OrderingActivity extends BaseActivity implements AddrListController.ListListener,
        OrderingController.OrderingListener, CommController.CommReqListener<Entity_OrderWords>,
        OnPayResultListener, DialogInterface.OnDismissListener {

    /** 访问用请求码 */
    private static final int REQ_ADD_ADDR = 1;
    /**
     * Keys shared by open(), initIntent and onSaveInstanceState; renaming one means changing it in
     * every place it is written or read.
     */
    public static final String EXTRA_TOTAL_FEE = "fee.total";
    public static final String EXTRA_SHIP_FEE = "fee.ship";
    public static final String EXTRA_ORDER_INFO = "order.info";
    public static final String EXTRA_CART_INFO = "cart.info";//订单列表数据
    public static final String EXTRA_Remark = "Remark.info";//订单备注信息
    public static final String EXTRA_NewPay = "newPay.info";//true为新订单，false为老订单
    public static final String EXTRA_OrderId = "orderId.info";//老订单的订单id
    /** 地址管理控制器 */
    AddrListController mAddrController = new AddrListController(this);
    /** 下单管理控制器 */
    OrderingController mOrderController = new OrderingController(this);
    /**
     * The remark is only displayed for old orders, and orderId is only used by the repay check.
     */
    protected String remark;
    protected String orderId;
    /**
     * Picks between the new-order path and the repay path; initIntent defaults it to true when the
     * flag is absent.
     */
    protected boolean isNewPay;
    /** 地址栏 */
    private AddrListItem mAddrLayout;
    /** 地址 */
    AddrInfo mAddr;
    /** 下单回来的订单信息 */
    private OrderInfo mOrderInfo;
    /** 数据刷新控件 */
    private RefreshLayout mRefresh;
    /** 商品列表数据 */
    protected List<OrderProductInfo> products;
    /**
     * Cart entries only feed the list adapter; products is what gets submitted and paid.
     */
    protected List<Entity_Cart> cartList;
    /** Listview */
    private AutoHeightListView mListView;

    private TextView mTvPrice1;
    private TextView mTvPrice2;
    private TextView mTvNo;
    private CheckedTextView mTvHongbi;
    private CheckBox mCheckbox;

    /**
     * Enabled or disabled only by onChange.
     */
    private RoundButton mBtnDone;
    /** 没个商品返回的总鸿币 */
    private float mHongFee;
    /**
     * Shipping is added to the goods total in calcFee and is also sent separately in the order
     * request.
     */
    private float mShipFee;
    /**
     * Goods total taken from the launch extras, or from trans_amount when resuming an existing
     * order.
     */
    private BigDecimal mTotalFee;
    /**
     * Amount actually charged: total plus shipping, minus mHongFee when hongbi is checked, never
     * below 0.01; recomputed by calcFee.
     */
    private BigDecimal mPayFee;
    private TextView tvRightImg;
    protected TextView tv_OrderWords;
    private TextView tv_Tel;//客服号码
    protected EditText edit_LiuYan;
    private FlowLayout mFl1;
    private CheckedTextView mTvWechat;
    private CheckedTextView mTvAlipay;
    /**
     * Set true only when an OrderInfo arrives in the saved state; it locks the address row and
     * hides the right-hand image.
     */
    private boolean isExitsOrderState=false;
    protected Adapter_SubmitOrder_Cart adapter;
    protected Control_GetComment controlGetComment;//用于获取订单说明弹窗的内容
    protected Control_GetOrderWords controlGetOrderWords;//获取订单中的说明信息
    protected Control_Repaycheck controlRepaycheck;    //老的订单重新支付前需要再根据订单号获取一次属性
    protected Dialog_OrderInfoNotice dialogOrderInfoNotice;

    @Override
    protected void initContentView(View contentView) {
        super.initContentView(contentView);
        setTitle("确认订单");

        mRefresh = (RefreshLayout) contentView.findViewById(R.id.refresh);
        mRefresh.setContentView(R.layout.eshop_ordering);
        mRefresh.setMode(0);
        mAddrLayout = (AddrListItem) mRefresh.findViewById(R.id.ll);
        mListView = (AutoHeightListView) mRefresh.findViewById(R.id.listView);
        mTvNo = (TextView) mRefresh.findViewById(R.id.tv_no);
        mTvPrice1 = (TextView) mRefresh.findViewById(R.id.tv_price1);
        mTvHongbi = (CheckedTextView) mRefresh.findViewById(R.id.tv_hongbi);
        mCheckbox = (CheckBox) mRefresh.findViewById(R.id.checkbox);
        tvRightImg=(TextView)findViewById(R.id.tv_right_img);
        tv_Tel=(TextView)findViewById(R.id.tv_Tel);
        mFl1=(FlowLayout)contentView.findViewById(R.id.fl1);
        mTvWechat=(CheckedTextView)contentView.findViewById(R.id.tv_wechat);
        mTvAlipay=(CheckedTextView)contentView.findViewById(R.id.tv_alipay);
        mFl1.setChoiceMode(1);
        tv_OrderWords=(TextView)contentView.findViewById(R.id.tv_OrderWords);
        edit_LiuYan=(EditText)contentView.findViewById(R.id.edit_LiuYan);
        // Remarks are editable only for a new order; an old order shows its stored remark, or a
        // placeholder when it has none.
        edit_LiuYan.setEnabled(isNewPay);
        if(!isNewPay){
            edit_LiuYan.setText(TextUtils.isEmpty(remark)?"暂无":remark);
        }
        // The adapter only exists when cart data was passed; resuming from an OrderInfo leaves
        // cartList null and the list empty.
        if (cartList != null) {
            adapter = new Adapter_SubmitOrder_Cart(this, cartList);
            mListView.setAdapter(adapter);
        }

        // The content is already present, so the empty view and the refresh indicator are cleared
        // at once.
        mRefresh.hideEmptyView();
        mRefresh.onRefreshComplete();
        mAddrLayout.setEnableState(!isExitsOrderState);
        tvRightImg.setVisibility(isExitsOrderState?View.GONE:View.VISIBLE);
        // Only new orders can change the address; for old orders the row gets no click listener,
        // so onClick never sees it.
        if(isNewPay) {
            setOnClickListener(mAddrLayout);
        }
        setOnClickListener(mTvHongbi,mTvWechat,mTvAlipay);
        // Order words reach tv_OrderWords through this activity's onReqSuccess, while the comment
        // request builds the post-payment notice dialog through commReqListener.
        controlGetOrderWords=new Control_GetOrderWords(this);
        controlGetOrderWords.loadData("1");
        controlGetComment=new Control_GetComment(commReqListener);
        controlGetComment.loadData();
        // Sets the support line text and stores the bare number as the view's tag, which onClick
        // later dials.
        setServiseTel("13800000000");
    }
    /**
     * Builds the notice dialog only once, and later calls keep the first one. Registering this
     * activity as the dismiss listener makes closing the dialog open the order list.
     */
    private void initDialog(String imageUrl, String phone, String orderDesc){
        if (dialogOrderInfoNotice == null) {
            dialogOrderInfoNotice = new Dialog_OrderInfoNotice(this, R.style.MyDialog, imageUrl, phone, orderDesc);
            dialogOrderInfoNotice.setOnDismissListener(this);
        }
    }
    @Override
    protected void initBottomView() {
        super.initBottomView();
        getLayoutInflater().inflate(R.layout.eshop_ordering_bottom, mBottomBar, true);
        mTvPrice2 = (TextView) mBottomBar.findViewById(R.id.tv_price2);

        mBtnDone = (RoundButton) mBottomBar.findViewById(R.id.btn_done);
        // The primary colour is tied to the enabled state only, so the button looks different
        // while onChange keeps it disabled.
        mBtnDone.addStateBgColor(new int[]{android.R.attr.state_enabled},
                AppUtils.getColor(this, R.color.colorPrimary)).apply();

        setOnClickListener(mBtnDone,tv_Tel);
    }

    @Override
    protected void initData() {
        super.initData();
        // The address list loads asynchronously; onLoadListSuccess or onLoadListFailure later sets
        // mAddr and the button state.
        mAddrController.loadList(false);

        // Sums hongbi and item counts over every product. Example: two products with hongbi 5 and
        // 8 and amounts 1 and 2 give mHongFee 13 and amount 3.
        int amount = 0;
        for (OrderProductInfo entity_cart : products) {
            mHongFee += entity_cart.hongbi;
            amount += entity_cart.amount;
        }

        // The discount is capped by the user's balance, or by zero when there is no logged-in
        // user; a balance of 10 turns the 13 above into 10.
        float maxFee = AppConfig.getUser() != null ? AppConfig.getUser().money : 0;
        mHongFee = Math.min(maxFee, mHongFee);
        mTvHongbi.setText(String.format("使用鸿币可直减%s元", HongTuUtils.getPrice2(mHongFee)));
        if (mHongFee > 0) {
            mTvHongbi.setVisibility(View.VISIBLE);
        } else {
            mTvHongbi.setVisibility(View.VISIBLE);
        }
        // The final visibility depends only on isNewPay, so old orders never offer the hongbi
        // discount.
        mTvHongbi.setVisibility(isNewPay?View.VISIBLE:View.GONE);
        // calcFee writes mTvPrice2, which initBottomView binds, so that view must already exist
        // here.
        calcFee();
        mTvNo.setText(String.valueOf(amount));
    }

    /**
     * Recomputes mPayFee from the current hongbi checkbox and refreshes both price labels; runs
     * once at start and again on every hongbi toggle.
     */
    private void calcFee() {
        // Example: a total of 100 plus shipping of 10 gives 110; with hongbi 20 checked, this
        // becomes 90.
        mPayFee = mTotalFee.add(new BigDecimal(mShipFee));
        boolean useHongbi = mTvHongbi.isChecked();
        if (useHongbi) {
            mPayFee = mPayFee.subtract(new BigDecimal(mHongFee));
        }
        // The charge never drops to zero or below: a total of 100, shipping of 10 and hongbi of
        // 120 give -10, which becomes 0.01.
        if (mPayFee.floatValue() <= 0) {
            mPayFee = new BigDecimal(0.01f);
        }
        // For old orders both labels show mTotalFee alone, leaving shipping and hongbi out.
        if(isNewPay) {
            mTvPrice1.setText(HongTuUtils.getPrice(mTotalFee.add(new BigDecimal(mShipFee)).floatValue()));
            mTvPrice2.setText(HongTuUtils.getPrice(mPayFee.floatValue()));
        }else{
            mTvPrice1.setText(HongTuUtils.getPrice(mTotalFee.floatValue()));
            mTvPrice2.setText(HongTuUtils.getPrice(mTotalFee.floatValue()));
        }
    }


    @Override
    public void onLoadListSuccess(AddrListController.AddrListInfo result, boolean isAppend) {
        // With no saved address, the add-address screen opens at once, and its result comes back
        // through onActivityResult under REQ_ADD_ADDR.
        int count = result.getAddrCount();
        if (count <= 0) {
            mAddrLayout.setTip("默认收货人为空，请点击这里手动选择");
            startActivityForResult(AddrAddActivity.create(this, null), REQ_ADD_ADDR);
        } else {
            // 数据请求回来后 判断默认选项
            mAddr = result.getDefault();
            // getDefault may return null; the row then keeps its tip and onChange leaves the
            // button disabled.
            if (mAddr != null) {
                mAddrLayout.setInfo(mAddr);
            }
        }
        // Re-evaluated in both branches, so the button reflects whether an address is now set.
        onChange();
    }

    @Override
    public void onLoadListFailure(RestError error) {
        toastError(error);
        // mAddr is left as it was, and the button state is not re-evaluated here.
        mAddrLayout.setTip("无法获取默认收货人，请点击这里手动选择");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the add screen and the address list fragment return under REQ_ADD_ADDR, with the
        // chosen AddrInfo in EXTRA_RETURN_RESULT.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == REQ_ADD_ADDR) {
                mAddr = (AddrInfo) data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT);
                mAddrLayout.setInfo(mAddr);
                onChange();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void onChange() {
        // Done is enabled only when an address is chosen and there is at least one product.
        mBtnDone.setEnabled(mAddr != null && products != null && products.size() > 0);
    }


    @Override
    public void onClick(View v) {
        if (v == mAddrLayout) {
            Intent intent = new Intent(this, FragmentActivity.class);
            intent.setAction(AddrListFragment.class.getName());
            startActivityForResult(intent, REQ_ADD_ADDR);
        } else if (v == mBtnDone) {
            if (mOrderInfo != null) {//第二次提交订单，直接调支付接口
                pay();
            } else if(isNewPay) {//订单没有创建，新订单
                ordering();
            }else{//老订单重新支付
                // The amount is sent as a string built from the float total, so 99.5f becomes
                // "99.5".
                doRepayCheck(mTotalFee.floatValue()+"",orderId);
            }
            // Returns before super.onClick, so the base class never handles the done button.
            return;
        } else if (v == mTvHongbi) {
            // The discount can change only before an order exists, since the created order already
            // carries its hongbi amount.
            if(mOrderInfo ==null){
                mTvHongbi.toggle();
                calcFee();
            }else{
                DialogUtils.showToast(this,"订单已经生成，无法修改折扣");
                return;
            }
        }else if(v==mTvWechat){
            // Wechat and Alipay act as a pair of radio buttons: clicking the unchecked one checks
            // it and clears the other, while clicking the checked one does nothing.
            if(!mTvWechat.isChecked()){
                mTvWechat.toggle();
                mTvAlipay.setChecked(!mTvWechat.isChecked());
            }
        }else if(v==mTvAlipay){
            if(!mTvAlipay.isChecked()){
                mTvAlipay.toggle();
                mTvWechat.setChecked(!mTvAlipay.isChecked());
            }
        }else if(v==tv_Tel){
            // The tag holds the number stored by setServiseTel; any other tag is ignored.
            Object object=v.getTag();
            if(object!=null&&object instanceof String) {
                AppUtil.CallTell(this, (String)object, false);
            }
        }
        super.onClick(v);
    }

    /**
     * Sends the order with mPayFee as total_price, the separate shipping fee, the remark text and
     * the hongbi used (zero if unchecked). The loading dialog is closed by onOrderingSuccess or
     * onOrderingFailure.
     */
    private void ordering() {
        OrderingController.OrderingRequest request = new OrderingController.OrderingRequest();
        request.goods_list = products;
        request.orderExtm = mAddr;
        request.other.total_price = mPayFee.floatValue();
        request.other.order_shipping_fee = mShipFee;
        request.remarks = edit_LiuYan.getText().toString();
        boolean useHongbi = mTvHongbi.isChecked();
        if(useHongbi){
            request.other.hongbi = mHongFee;
        }else{
            request.other.hongbi = 0;
        }
        mOrderController.ordering(request);
        showLoadingDialog();
    }

    @Override
    public void onOrderingFailure(RestError error) {
        toastError(error);
        hideLoadingDialog();
    }

    @Override
    public void onOrderingSuccess(OrderInfo result) {
        mOrderInfo = result;//返回的订单信息，传入支付服务器

        // Once mOrderInfo is set, later done clicks go straight to pay(); the event on the default
        // EventBus tells subscribers about the new order before payment starts.
        OrderingEvent event = new OrderingEvent();
        event.orderInfo = mOrderInfo;
        EventBus.getDefault().post(event);
        hideLoadingDialog();
        pay();
    }

    /**
     * Attaches the local product list to the order before payment. PayConfig.apply runs before
     * either provider; if neither option is checked, nothing is paid. Results return through
     * onPaySucess, onPayFail and onPayCancle.
     */
    private void pay() {
        if (mOrderInfo != null && products != null) {
            mOrderInfo.products = products;
        }
        PayConfig.apply();
        if (mTvAlipay.isChecked()) {
            doAlipay();
        } else if (mTvWechat.isChecked()) {
            doWxpay();
        }
    }

    private void doWxpay() {
        PayConfig.doWxpay(this, mOrderInfo, false, this);
    }

    private void doAlipay() {
        PayConfig.doAlipay(this, mOrderInfo, false, this);
    }

    @Override
    public void onReqSuccess(int what, Entity_OrderWords result) {
        // The text is replaced only when the response carries words; otherwise the layout's text
        // stays.
        if(result!=null){
        if(result.getWords()!=null)
        tv_OrderWords.setText(result.getWords());
        }
    }

    @Override
    public void onReqFailure(int what, RestError error) {

    }

    @Override
    public void onPayCancle(int what) {}

    @Override
    public void onPaySucess(int what) {
        // 有订单说明弹窗时先弹出，关闭后再跳转订单列表
        if (dialogOrderInfoNotice != null) {
            dialogOrderInfoNotice.show();
        } else {
            startActivity(OrderActivity.create(this));
            finish();
        }
    }

    @Override
    public void onPayFail(int what) {

    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Runs when the notice dialog closes, which happens only after a successful payment showed
        // it.
        startActivity(OrderActivity.create(this));
        finish();
    }
    private void setServiseTel(String tel){
        // Two font spans, a grey label and a blue number, rendered by Html.fromHtml.
        String s="<font color='#434343' >找客服请联系 </font>"+"<font color='#1E96FF'>"+tel+"</font>";;
        tv_Tel.setText(Html.fromHtml(s));
        tv_Tel.setTag(tel);
    }

    @Override
    protected void initIntent(Bundle savedInstanceState) {
        super.initIntent(savedInstanceState);
        // A Serializable OrderInfo here means an existing order: products, shipping and total come
        // from it, and isExitsOrderState locks the screen to that order.
        Serializable serializable=savedInstanceState.getSerializable(EXTRA_ORDER_INFO);
        if(serializable!=null&&serializable instanceof OrderInfo){
            mOrderInfo=(OrderInfo)serializable;
            products=mOrderInfo.getProducts();
            mShipFee =mOrderInfo.order_shipping_fee;
            mTotalFee=new BigDecimal(mOrderInfo.trans_amount);
            isExitsOrderState=true;
        } else {
            // Cart path: the keys match those written by open() and onSaveInstanceState.
            cartList = (List<Entity_Cart>) savedInstanceState.getSerializable(EXTRA_CART_INFO);
            products = (List<OrderProductInfo>) savedInstanceState.getSerializable("af.data");
            mShipFee = savedInstanceState.getFloat(EXTRA_SHIP_FEE);
            mTotalFee = new BigDecimal(savedInstanceState.getFloat(EXTRA_TOTAL_FEE));

            mOrderInfo = (OrderInfo) savedInstanceState.getSerializable(EXTRA_ORDER_INFO);
            remark= savedInstanceState.getString(EXTRA_Remark);
        }
        // A missing flag means a new order; orderId comes from the launching intent, and only for
        // old orders.
        isNewPay=savedInstanceState.getBoolean(EXTRA_NewPay,true);
        if(!isNewPay) {
            orderId=getIntent().getStringExtra(EXTRA_OrderId);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the same keys initIntent reads, so a recreated screen resumes with the same
        // products, fees and created order. The total is saved as a float, and orderId and remark
        // are kept only when an orderId exists.
        outState.putSerializable("af.data", (Serializable) products);
        outState.putSerializable(EXTRA_CART_INFO, (Serializable) cartList);
        outState.putFloat(EXTRA_SHIP_FEE, mShipFee);
        outState.putFloat(EXTRA_TOTAL_FEE, mTotalFee.floatValue());

        outState.putSerializable(EXTRA_ORDER_INFO, mOrderInfo);
        outState.putSerializable(EXTRA_NewPay, isNewPay);
        if(!TextUtils.isEmpty(orderId)){
            outState.putSerializable(EXTRA_OrderId, orderId);
            outState.putSerializable(EXTRA_Remark, remark);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Opens the screen for a new order from the cart: fees come from other, and products go under
     * "af.data". A null context does nothing.
     */
    public static void open(Context context, List<OrderProductInfo> productlist, List<Entity_Cart> cartList, OrderingController.Other other,boolean isNewPay) {

        if (context != null) {
            Intent intent = new Intent(context, OrderingActivity.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }
            intent.putExtra("af.data", (Serializable) productlist);
            intent.putExtra(OrderingActivity.EXTRA_CART_INFO, (Serializable) cartList);
            intent.putExtra(OrderingActivity.EXTRA_SHIP_FEE, other.order_shipping_fee);
            intent.putExtra(OrderingActivity.EXTRA_TOTAL_FEE, other.total_price);
            intent.putExtra(EXTRA_NewPay, isNewPay);
            context.startActivity(intent);
        }
    }
    /**
     * Variant for re-paying an old order; it also passes the orderId and remark that initIntent
     * reads when isNewPay is false.
     */
    public static void open(Context context, List<OrderProductInfo> productlist, List<Entity_Cart> cartList, OrderingController.Other other,String orderId,boolean isNewPay,String Remark) {
        if (context != null) {
            Intent intent = new Intent(context, OrderingActivity.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }
            intent.putExtra("af.data", (Serializable) productlist);
            intent.putExtra(OrderingActivity.EXTRA_CART_INFO, (Serializable) cartList);
            intent.putExtra(OrderingActivity.EXTRA_SHIP_FEE, other.order_shipping_fee);
            intent.putExtra(OrderingActivity.EXTRA_TOTAL_FEE, other.total_price);
            intent.putExtra(EXTRA_OrderId, orderId);
            intent.putExtra(EXTRA_NewPay, isNewPay);
            intent.putExtra(EXTRA_Remark, Remark);
            context.startActivity(intent);
        }
    }
    /**
     * Creates the repay controller once and reuses it. Its success path mirrors onOrderingSuccess:
     * it stores the returned order, posts an OrderingEvent and pays.
     */
    private void doRepayCheck(String amount,String trans_order_id){
        MLog.d("aaaaa","amount="+amount+"@"+"trans_order_id="+trans_order_id);
        if(controlRepaycheck==null){
            controlRepaycheck=new Control_Repaycheck(new CommController.CommReqListener<OrderInfo>(){
                @Override
                public void onReqSuccess(int what, OrderInfo result) {
                    mOrderInfo = result;//返回的订单信息，传入支付服务器

                    OrderingEvent event = new OrderingEvent();
                    event.orderInfo = mOrderInfo;
                    EventBus.getDefault().post(event);
                    hideLoadingDialog();
                    pay();
                }

                @Override
                public void onReqFailure(int what, RestError error) {
                    hideLoadingDialog();
                    toastError(error);

                }
            });
        }
        controlRepaycheck.loadData(amount,trans_order_id);
    }
    @Override
    protected int getContentLayout() {
        // 1 activity toolbar
        // 2 include R.layout.base_refresh_scroll_view
        // 3 include into
        return R.layout.base_refresh_scroll_view;
    }
    //======================  订单的评论信息  =================================
    protected CommController.CommReqListener<Entity_CommentOrderWords> commReqListener=new CommController.CommReqListener<Entity_CommentOrderWords>(){

        @Override
        public void onReqSuccess(int i, Entity_CommentOrderWords commentOrderWords) {
            // A null result leaves dialogOrderInfoNotice null, so a successful payment goes
            // straight to the order list.
            if(commentOrderWords!=null){
            initDialog(commentOrderWords.getImage(),commentOrderWords.getPhone(),commentOrderWords.getWords());
            }
        }

        @Override
        public void onReqFailure(int i, RestError restError) {

        }
    };
}
