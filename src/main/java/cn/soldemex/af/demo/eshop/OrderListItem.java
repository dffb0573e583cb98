package cn.soldemex.af.demo.eshop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.entity.order.Entity_Cart;
import cn.soldemex.af.util.AppUtils;
import cn.soldemex.af.view.RoundButton;
import cn.soldemex.af.view.ah.AutoHeightListView;
import cn.soldemex.af.volley.RestError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Row view for one order, showing its number, item count with shipping fee, nested product list,
 * status label and action buttons. setData binds an order. The main button's label, enabled state
 * and status text are all chosen from trans_status and is_delivery. A tap either confirms receipt
 * through OrderStateController or opens OrderingActivity to pay. On confirmed receipt the row
 * marks the order delivered and posts an OrderingEvent, which list screens use to refresh. Delete
 * taps and nested product taps go out through Callback and OnChildListItemClick, which the owner
 * sets after the view is inflated.
 */
public class OrderListItem extends LinearLayout implements View.OnClickListener,
        OrderStateController.StateListener, AdapterView.OnItemClickListener {

    private TextView tvNo;
    private AutoHeightListView listView;
    private TextView tvDesc;
    private TextView tvState;
    private RoundButton btn1;
    private RoundButton btn_DelOrder;
    private OrderInfo info;
    /**
     * Each row owns its controller with itself as listener, so receipt results come back to this
     * row.
     */
    private OrderStateController controller = new OrderStateController(this);
    OrderProductAdapter adapter = new OrderProductAdapter();
    Callback callback;
    /**
     * Opaque tag the owner sets, read back by whoever handles nested product clicks.
     */
    protected Object dataTag;

    protected OnChildListItemClick onChildListItemClick;

    public OrderListItem(Context context) {
        super(context);
    }

    public OrderListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Object getDataTag() {
        return dataTag;
    }

    public void setDataTag(Object dataTag) {
        this.dataTag = dataTag;
    }

    public void setOnChildListItemClick(OnChildListItemClick onChildListItemClick) {
        this.onChildListItemClick = onChildListItemClick;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvNo = (TextView) findViewById(R.id.tv_no);
        listView = (AutoHeightListView) findViewById(R.id.listView);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
        tvState = (TextView) findViewById(R.id.tv_state);
        btn1 = (RoundButton) findViewById(R.id.btn1);
        btn_DelOrder = (RoundButton) findViewById(R.id.btn_DelOrder);

        // The nested list starts unclickable and unfocusable; setChildListClick later turns clicks
        // on with this row as listener.
        listView.setAdapter(adapter);
        listView.setFocusable(false);
        listView.setClickable(false);
        listView.setFocusableInTouchMode(false);
        btn1.setOnClickListener(this);
        btn_DelOrder.setOnClickListener(this);

        // Gives btn1 the primary colour in its enabled state, which getStBtn toggles per order.
        btn1.addStateBgColor(new int[]{android.R.attr.state_enabled}, AppUtils.getColor(getContext(), R.color.colorPrimary)).apply();
    }

    protected void setChildListClick() {
        // Must run after inflation, since listView is only found in onFinishInflate.
        listView.setClickable(true);
        listView.setOnItemClickListener(this);
    }

    public void setData(OrderInfo orderInfo) {
        this.info = orderInfo;
        tvNo.setText(info.trans_order_id);
        // For example, 3 goods give "共3件商品" followed by the shipping fee formatted by getPrice.
        tvDesc.setText(String.format("共%d件商品（含运费%s元）", orderInfo.goods_num, HongTuUtils.getPrice(info.order_shipping_fee)));
        adapter.setDataList(orderInfo.getProducts());
        adapter.notifyDataSetChanged();
        // getStBtn also sets btn1's enabled state and the status text as side effects, so it must
        // run after info is assigned.
        btn1.setText(getStBtn());
        // Delete is offered only while payment is pending, status "1".
        btn_DelOrder.setVisibility("1".equals(this.info.trans_status) ? VISIBLE : GONE);
    }

    private String getStText() {

        // Maps status codes "1" to "4" to labels; any other value, including null, gives "未知".
        if ("1".equals(info.trans_status)) {
            return "待支付";
        } else if ("2".equals(info.trans_status)) {
            return "支付成功";
        } else if ("3".equals(info.trans_status)) {
            return "支付失败";
        } else if ("4".equals(info.trans_status)) {
            return "取消支付";
        } else {
            return "未知";
        }
    }

    private String getStBtn() {
        // Paid and delivered: the button is disabled and reads "已收货".
        if ("2".equals(info.trans_status) && "1".equals(info.is_delivery)) {
            btn1.setEnabled(false);
            tvState.setText("已收货");
            return "已收货";
        } else if ("2".equals(info.trans_status) && "0".equals(info.is_delivery)) {
            btn1.setEnabled(true);
            tvState.setText("支付成功");
            return "确认收货";
        } else if ("1".equals(info.trans_status)) {
            btn1.setEnabled(true);
            tvState.setText("待支付");
            return "立即支付";
        } else {
            btn1.setEnabled(false);
            tvState.setText("已取消");
            return "已取消";
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btn1) {
            if (callback != null) {
                // The callback is told of every btn1 tap before the action for the order's state
                // is chosen.
                callback.onClick(info);
            }
            if (goReceive()) {
                controller.changeState(info);
            } else if (goPay()) {
                // Reopens the ordering screen with the order's products as a single cart, its
                // money totals, order number and remarks, and false passed for the boolean flag.
                OrderingActivity.open(getContext(), info.getProducts(),
                        getToSubmitOrderData(), info.getOther(), info.trans_order_id,
                        false, info.remarks);
            }
        } else if (v == btn_DelOrder) {
            callback.onClickDel(info);
        }
    }

    private boolean goPay() {
        return "1".equals(info.trans_status);
    }

    private boolean goReceive() {
        // Same condition as the enabled "确认收货" branch of getStBtn.
        return "2".equals(info.trans_status) && "0".equals(info.is_delivery);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (onChildListItemClick != null) {
            // Passes the row itself, so the handler can read the data tag.
            onChildListItemClick.onChildClick(position, adapter, this);
        }
    }

    public List<Entity_Cart> getToSubmitOrderData() {
        List<Entity_Cart> orderData = new ArrayList<>();
        // All products go into one Entity_Cart with an empty store name and store id "-1".
        Entity_Cart entity_cart = new Entity_Cart();
        entity_cart.setStore_name("");
        entity_cart.setStore_id("-1");
        entity_cart.setCart_list(info.getProducts());
        orderData.add(entity_cart);

        return orderData;
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onClick(OrderInfo orderInfo);

        void onClickDel(OrderInfo orderInfo);
    }

    @Override
    public void onStateSuccess(OrderInfo src, OrderInfo dst) {
        // Updates the order object the request was made from, not the server's copy, and then
        // notifies subscribers.
        src.is_delivery = "1";
        OrderingEvent event = new OrderingEvent();
        event.orderInfo = src;
        EventBus.getDefault().post(event);
    }

    @Override
    public void onStateFailure(RestError error) {
        Context context = getContext();
        // Errors are shown only when the row lives in a BaseActivity; otherwise they are dropped.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).toastError(error);
        }
    }

    /**
     * 点击ListView属性回调接口
     */
    public interface OnChildListItemClick {

        /**
         * Receives the tapped position, the nested adapter and the row that holds it.
         */
        public void onChildClick(int position, OrderProductAdapter adapter,
                                 OrderListItem groupView);
    }
}
