/*
 * Shows an order's details grouped by store: each row has an optional store header and a nested
 * auto-height list of that store's goods, backed by Adapter_OrderDetailListItem. Each nested list
 * is tagged with its row position. An item click inside it is reported to OnListClickListener as a
 * (store position, item position) pair, while onClick reports a tagged view as (tag, -1).
 */
package cn.soldemex.af.demo.adapter.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.CommViewHoldView;
import cn.soldemex.af.demo.adapter.baseAdapter.MyBaseAdpter;
import cn.soldemex.af.demo.entity.order.Entity_NewOrderDetail_Store;
import cn.soldemex.af.view.ah.AutoHeightListView;

import java.util.List;

public class Adapter_OrderDetailList extends
        MyBaseAdpter<Entity_NewOrderDetail_Store> implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    /**
     * Receives group and item click reports; clicks are ignored while it is null.
     */
    protected OnListClickListener onListClickListener;
    /**
     * Affects only the visibility of the lin_ShopInfo header; the two-argument constructor leaves
     * it shown.
     */
    protected boolean isShowShopInfo = true;

    public Adapter_OrderDetailList(Context context,
                                   List<Entity_NewOrderDetail_Store> data) {
        super(context, data);
    }

    public Adapter_OrderDetailList(Context context,
                                   List<Entity_NewOrderDetail_Store> data, boolean isShowShopInfo) {
        super(context, data);
        this.isShowShopInfo = isShowShopInfo;
    }

    public void setOnListClickListener(OnListClickListener onListClickListener) {
        this.onListClickListener = onListClickListener;
    }

    @Override
    protected void ViewByDataUp(int position, int type,
                                Entity_NewOrderDetail_Store data, CommViewHoldView myViewHold) {
        // 店铺信息
        myViewHold.setViewVisbleByGone(R.id.lin_ShopInfo, isShowShopInfo);
        myViewHold.setText(R.id.tv_ShopName, data.getStore_name());
        // 店铺内部的商品集合
        AutoHeightListView listView = (AutoHeightListView) myViewHold
                .getView(R.id.mrv_ProductList);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        // Reused rows already have a nested adapter, so only its list is replaced; a fresh row
        // whose store has no goods list gets no adapter.
        ListAdapter tempAdapter = listView.getAdapter();
        if (tempAdapter == null) {
            if (data.getOrder_goods_list() != null) {
                listView.setAdapter(new Adapter_OrderDetailListItem(
                        getContext(), data.getOrder_goods_list()));
            }
        } else {
            Adapter_OrderDetailListItem productListAdapter = (Adapter_OrderDetailListItem) tempAdapter;
            productListAdapter.setList(data.getOrder_goods_list());
        }

        // The listener and tag are set on every bind, after the adapter branch, so a recycled
        // nested list reports the row it now shows rather than an earlier one.
        AutoHeightListView defaultListView = (AutoHeightListView) myViewHold
                .getListView(R.id.mrv_ProductList);
        defaultListView.setOnItemClickListener(this);
        // onItemClick reads this tag back; without an Integer tag, its check drops the click.
        defaultListView.setTag(position);
    }

    @Override
    protected View getItemView(int type, int position, LayoutInflater inflater) {
        return inflater.inflate(R.layout.adapter_detaillist, null);
    }

    @Override
    public void onClick(View view) {
        // A view whose tag is missing or not an Integer is ignored; otherwise the tag is taken as
        // the store position, and -1 marks that the store itself, not one of its goods, was
        // clicked.
        Object obj = view.getTag();
        if (obj != null && obj instanceof Integer) {
            int groupPosition = ((Integer) obj).intValue();

            if (onListClickListener != null)
                onListClickListener.onListClick(groupPosition, -1);

        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View itemView, int position,
                            long id) {
        // The AdapterView here is the nested list, so its tag is the store row position set during
        // binding, and position is the goods index within that store; e.g. the third item of the
        // second store gives (1, 2).
        Object obj = adapter.getTag();
        if (obj != null && obj instanceof Integer) {
            int groupPosition = ((Integer) obj).intValue();
            if (onListClickListener != null)
                onListClickListener.onListClick(groupPosition, position);
        }
    }

    public interface OnListClickListener {

        /**
         * 商品列表点击事件
         *
         * @param groupPosition 店铺位置
         * @param position -1 点击商铺
         */
        void onListClick(int groupPosition, int position);
    }
}
