/*
 * Lists the per-store packages of one order, taken from the OrderDetailInfo passed as the
 * "mDetail" extra. Tapping a package that has express information opens its tracking URL in the
 * in-app web page. initContentView binds lv_ExpressList through ButterKnife before initData builds
 * the adapter, and onDestroy unbinds it. Row clicks and the adapter's list-click callback lead to
 * the same action.
 */
package cn.soldemex.af.demo.activity.usercenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.activity.other.Activity_H5;
import cn.soldemex.af.demo.adapter.cart.Adapter_OrderDetailList;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.entity.order.Entity_NewOrderDetail_Store;
import cn.soldemex.af.demo.eshop.OrderDetailInfo;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;

public class Activity_ExpressList extends BaseActivity implements AdapterView.OnItemClickListener, Adapter_OrderDetailList.OnListClickListener {


    @Bind(R.id.lv_ExpressList)
    public ListView lv_ExpressList;

    protected Adapter_OrderDetailList adapter;

    protected boolean isRefresh = true;

    protected OrderDetailInfo mDetail;

    /**
     * Does nothing for a null context. The breathe animation is set only when the context is an
     * Activity.
     */
    public static void open(Context context, OrderDetailInfo item) {
        if (context != null) {
            Intent in = new Intent(context, Activity_ExpressList.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }
            in.putExtra("mDetail", item);
            context.startActivity(in);
        }
    }

    @Override
    protected void initContentView(View v) {
        super.initContentView(v);
        ButterKnife.bind(this);
        setTitle("选择包裹");
    }

    @Override
    protected void initData() {
        super.initData();
        // If the extra is missing or has no store list, the screen closes instead of showing an
        // empty list.
        mDetail = (OrderDetailInfo) getIntent().getSerializableExtra("mDetail");
        if (mDetail != null && mDetail.getStore_list() != null) {
            // The adapter's third argument is false for this screen. Both the ListView item
            // listener and the adapter's own click listener point back to this activity.
            adapter = new Adapter_OrderDetailList(this, mDetail.getStore_list(), false);
            lv_ExpressList.setAdapter(adapter);
            lv_ExpressList.setOnItemClickListener(this);
            adapter.setOnListClickListener(this);
        } else {
            finish();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_expresslist;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Entity_NewOrderDetail_Store entity_orderDetail_store = adapter.getItem(position);
        String express_query_url = entity_orderDetail_store.getExpress_query_url();

        // Stores without express information ignore the tap, so no page opens for them.
        if (entity_orderDetail_store.hasExpress()) {
            Activity_H5.open(this, "物流详情", express_query_url, "#2198F2", false);
        }
    }

    @Override
    public void onListClick(int position, int child) {
        // The child index is not used, so any click inside a store row acts like a click on the
        // whole row.
        Entity_NewOrderDetail_Store entity_orderDetail_store = adapter.getItem(position);
        String express_query_url = entity_orderDetail_store.getExpress_query_url();

        if (entity_orderDetail_store.hasExpress()) {
            Activity_H5.open(this, "物流详情", express_query_url, "#2198F2", false);
        }
    }
}
