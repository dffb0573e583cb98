/*
 * Shows the user's cart as a pull-to-refresh list of Entity_Cart groups, each holding
 * OrderProductInfo lines, with a bottom bar for select-all, totals and checkout. CartController
 * fetches, updates and deletes cart lines and calls back into this activity. Selection changes,
 * quantity updates, deletes and successful loads all end in onChanged, which recomputes the goods
 * total and freight into mTotalFee and mFreightFee. Checkout reads those two fields, so onChanged
 * must have run after the last change before order() is called. A new Adapter_CartList is built on
 * each successful load, and any OrderingEvent posted on EventBus closes the screen.
 */
package cn.soldemex.af.demo.eshop;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.cart.Adapter_CartList;
import cn.soldemex.af.demo.adapter.cart.OnCartUpdateListener;
import cn.soldemex.af.demo.common.api.BaseResponse;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.entity.mainPage.Entity_UpdateCart;
import cn.soldemex.af.demo.entity.order.Entity_Cart;
import cn.soldemex.af.demo.util.MLog;
import cn.soldemex.af.util.AppUtils;
import cn.soldemex.af.util.DialogUtils;
import cn.soldemex.af.view.RoundButton;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CartActivity extends BaseActivity implements RefreshLayout.OnRefreshListener,
        CartController.CartListener,
        OrderingController.OrderingListener,
        OnCartUpdateListener {

    protected RefreshLayout mRefreshLayout;
    protected ListView mListView;

    private CheckBox mCheckbox;
    private TextView mTvPrice1;
    private TextView mTvPrice2;
    private RoundButton mBtnDone;

    protected Adapter_CartList adapterCartList;
    private CartController mCartController = new CartController(this);
    OrderingController mOrderController = new OrderingController(this);
    private View mClean;
    /**
     * Freight and goods totals for the current selection. Both stay null until onChanged first
     * runs, which happens after the first successful load.
     */
    private BigDecimal mFreightFee;
    private BigDecimal mTotalFee;

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        setTitle("购物车");
        // append clean button
        mClean = createRightIcon(R.mipmap.eshop_cart_clean);
        mTitleBar.addRight(mClean);
        setOnClickListener(mClean);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.base_refresh_list_view;
    }

    @Override
    protected void initContentView(View content) {
        super.initContentView(content);
        mRefreshLayout = (RefreshLayout) content.findViewById(R.id.refresh);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setMode(1);
        mListView = (ListView) mRefreshLayout.findViewById(R.id.listView);
        mListView.setBackgroundResource(R.color.bg_main);
    }

    @Override
    protected void initBottomView() {
        super.initBottomView();
        getLayoutInflater().inflate(R.layout.eshop_car_bottom, mBottomBar, true);

        mCheckbox = (CheckBox) mBottomBar.findViewById(R.id.checkbox);
        mTvPrice1 = (TextView) mBottomBar.findViewById(R.id.tv_price1);
        mTvPrice2 = (TextView) mBottomBar.findViewById(R.id.tv_price2);
        mBtnDone = (RoundButton) mBottomBar.findViewById(R.id.btn_done);
        // Gives the checkout button the primary colour in its enabled state. It starts disabled
        // until at least one line is selected.
        mBtnDone.addStateBgColor(new int[]{
                        android.R.attr.state_enabled},
                AppUtils.getColor(this, R.color.colorPrimary)).apply();
        mBtnDone.setEnabled(false);
        setOnClickListener(mBtnDone);

        mCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setAllSelect moves every line in the adapter to the checkbox's new state before
                // the button and the totals are refreshed.
                check(mCheckbox.isChecked());
                mBtnDone.setEnabled(mCheckbox.isChecked());
                // The button's final state follows the adapter's selected count, so an empty cart
                // leaves it disabled even when the checkbox is ticked.
                mBtnDone.setEnabled(adapterCartList.getSelectNum() != 0);
                onChanged();
            }

            private void check(boolean checkd) {
                setAllSelect(checkd);
            }
        });
    }

    /**
     * Walks every group and every line, skipping null groups and empty line lists, and redraws the
     * list once at the end. Does nothing when no adapter has been set yet.
     */
    private void setAllSelect(boolean checkd) {
        if (adapterCartList != null) {
            List<Entity_Cart> list = adapterCartList.getList();
            if (list != null && list.size() > 0) {
                for (Entity_Cart entity_cart : list) {
                    if (entity_cart != null) {
                        List<OrderProductInfo> cart_list = entity_cart.getCart_list();
                        if (cart_list != null && cart_list.size() > 0) {
                            for (int i = 0; i < cart_list.size(); i++) {
                                cart_list.get(i).setSelect(checkd);
                            }
                        }
                    }
                }
                adapterCartList.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mBtnDone) {
            order();
        } else if (view == mClean) {
            DialogUtils.showAlert(this, 0, "确认", "确认从购物车中删除所选的商品？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(
                        DialogInterface dialogInterface,
                        int i) {
                    delete();
                }
            }, DialogUtils.defaultOnClick());
        }
        // Views other than the two handled above still reach the base class handler, and so do
        // those two.
        super.onClick(view);
    }

    @Override
    protected void initData() {
        super.initData();
        load(false);
    }

    /**
     * Copies the adapter's checked lines and checked groups into fresh lists, so the ordering
     * screen gets non-null lists even when the adapter returns null. It also passes the totals
     * last computed by onChanged.
     */
    private void order() {
        List<OrderProductInfo> mOrderGoodList = adapterCartList.getCheckedList();
        List<Entity_Cart> mOrderCartTotalList = adapterCartList.getCheckedCartList();

        List<OrderProductInfo> goods_list = new ArrayList<>();
        List<Entity_Cart> cartTotalList = new ArrayList<>();

        if (mOrderGoodList != null) {
            goods_list.addAll(mOrderGoodList);
        }
        if (mOrderCartTotalList != null) {
            cartTotalList.addAll(mOrderCartTotalList);
        }

        OrderingController.OrderingRequest request = new OrderingController.OrderingRequest();
        request.goods_list = goods_list;
        request.other.total_price = mTotalFee.floatValue();
        request.other.order_shipping_fee = mFreightFee.floatValue();
        OrderingActivity.open(this, request.goods_list, cartTotalList, request.other, true);

    }

    private void delete() {
        List<OrderProductInfo> checkedList = adapterCartList.getCheckedList();
        if (checkedList == null || checkedList.size() == 0) {
            return;
        }
        String ids = "";
        // Joins the cid of each checked line with commas, with no trailing comma. For example,
        // cids 3 and 7 become "3,7".
        for (int i = 0; i < checkedList.size(); i++) {
            ids += checkedList.get(i).cid;
            if (i != checkedList.size() - 1) {
                ids += ",";
            }
        }
        MLog.d("aaaaa", "删除的id==" + ids);
        if (!TextUtils.isEmpty(ids)) {
            mCartController.deleteCart(ids);
        }
        // The selection is cleared locally straight after the request is sent, without waiting for
        // the server. The list itself reloads only in onCleanCartSuccess.
        setAllSelect(false);
        mCheckbox.setChecked(false);
        mBtnDone.setEnabled(false);
        onChanged();
    }

    /**
     * The goods total is the exact BigDecimal sum of price2 × amount over the checked lines. For
     * example, 12.50 × 2 plus 3.00 × 1 gives 28.00. With nothing checked, both totals are zero.
     */
    private void onChanged() {
        BigDecimal total1 = new BigDecimal(0);
        List<OrderProductInfo> checkedList = adapterCartList.getCheckedList();
        if (checkedList != null && checkedList.size() > 0) {
            for (int i = 0; i < checkedList.size(); i++) {
                OrderProductInfo orderProductInfo = checkedList.get(i);
                BigDecimal price2 = orderProductInfo.price2;
                int goods_quantity = orderProductInfo.amount;
                total1 = total1.add(price2.multiply(new BigDecimal(goods_quantity)));
            }
        }
        mFreightFee = new BigDecimal(getFreightFee(checkedList));
        mTotalFee = total1;
        // Both values are narrowed to float only for display formatting.
        mTvPrice2.setText(HongTuUtils.getPrice(mFreightFee.floatValue()));
        mTvPrice1.setText(HongTuUtils.getPrice(mTotalFee.floatValue()));
    }

    /**
     * Adds each line's freight once per distinct pid, so two lines of pid A at 5 and one line of
     * pid B at 8 give 13, not 18. A null or empty list gives 0. The list holds the pids already
     * counted.
     */
    protected float getFreightFee(List<OrderProductInfo> goodList) {
        List<String> spec_idList = new ArrayList<>();
        float sum = 0f;
        if (goodList != null) {
            for (int i = 0; i < goodList.size(); i++) {
                OrderProductInfo orderProductInfo = goodList.get(i);
                float freight = orderProductInfo.freight;
                String spec_id = orderProductInfo.spec_id;
                String goods_id = orderProductInfo.pid;
                if (!spec_idList.contains(goods_id)) {
                    spec_idList.add(goods_id);
                    sum = sum + freight;
                }
            }
        }
        return sum;
    }

    @Override
    public void onRefresh() {
        load(false);
    }

    @Override
    public void onLoadMore() {
        load(false);
    }

    /**
     * Every refresh and every load-more refetches the whole cart; there is no paging here.
     */
    protected void load(boolean reload) {
        mCartController.listCart(false);
    }

    @Override
    public void onLoadCartListSuccess(List<Entity_Cart> result) {
        // A null result returns before the refresh is marked complete and before the totals are
        // recomputed.
        if (result == null) {
            return;
        }
        // A fresh adapter replaces the old one, so the selection shown comes from the loaded
        // entities. The update listener is attached right after setAdapter.
        adapterCartList = new Adapter_CartList(this, result);
        mListView.setAdapter(adapterCartList);
        adapterCartList.setOnCartUpdateListener(this);
        if (result != null && result.size() > 0) {
            mRefreshLayout.hideEmptyView();
        } else {
            mRefreshLayout.getEmptyView().showEmptyLayout();
        }
        mRefreshLayout.onRefreshComplete();
        // Recomputes the totals against the new adapter so the bottom bar matches the loaded
        // selection.
        onChanged();
    }

    @Override
    public void onLoadCartListFailure(RestError error) {
        // The error layout is shown only when an empty view exists. The refresh is completed
        // either way.
        if (mRefreshLayout.getEmptyView() != null) {
            mRefreshLayout.getEmptyView().showErrorLayout(error);
        }
        mRefreshLayout.onRefreshComplete();
    }

    @Override
    public void onCleanCartSuccess(BaseResponse response) {
        DialogUtils.showToast(this, response.getMessage());
        // A successful delete reports here as well, and triggering a refresh reloads the cart so
        // the removed lines disappear.
        mRefreshLayout.onRefresh();
    }

    @Override
    public void onCleanCartFailure(RestError error) {
        toastError(error);
    }

    @Override
    public void onUpdateCartSuccess(
            Entity_UpdateCart response,
            CartController.UpdateRequest result) {
        // Finds the line whose cid equals the response's cart_id, stores its new hongbi value and
        // stops at the first match. Integer.parseInt and Float.parseFloat throw
        // NumberFormatException if the response holds non-numeric text.
        if (response == null) {
            return;
        }
        if (adapterCartList != null) {
            List<Entity_Cart> list = adapterCartList.getList();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    Entity_Cart entity_cart = adapterCartList.getItem(i);
                    if (entity_cart != null && entity_cart.getCart_list() != null) {
                        List<OrderProductInfo> orderGoodList = entity_cart.getCart_list();
                        if (orderGoodList != null && orderGoodList.size() > 0) {
                            for (int j = 0; j < orderGoodList.size(); j++) {
                                OrderProductInfo orderProductInfo = orderGoodList.get(j);
                                if (orderProductInfo.cid == Integer.parseInt(response.getCart_id())) {
                                    // 购买后获得鸿币的更新
                                    orderProductInfo.hongbi = Float.parseFloat(response.getHongbi());
                                    adapterCartList.notifyDataSetChanged();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onOrderingFailure(RestError error) {
        toastError(error);
    }

    @Override
    public void onOrderingSuccess(OrderInfo result) {
        hideLoadingDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregistration in onDestroy, so events reach the activity
        // only between those two points.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(Object o) {
        if (o instanceof OrderingEvent) {
            finish();
        }
    }

    public static Intent create(Context context) {
        Intent intent = new Intent(context, CartActivity.class);
        return intent;
    }

    /**
     * Sends the new quantity for one line and recomputes the totals at once from the local amount,
     * before the server answers. A failed update reloads the cart through CartController.
     */
    @Override
    public void updateCart(OrderProductInfo info) {
        CartController.UpdateRequest request = new CartController.UpdateRequest();
        request.cart_id = info.cid;
        request.goods_quantity = info.amount;
        mCartController.updateCart(request);
        onChanged();
    }

    @Override
    public void onCartSelect() {
        boolean allSelect = adapterCartList.isAllSelect();
        mCheckbox.setChecked(allSelect);
        mBtnDone.setEnabled(adapterCartList.getSelectNum() != 0);
        onChanged();
    }
}
