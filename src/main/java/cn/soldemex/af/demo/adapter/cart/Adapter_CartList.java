/*
 * Shows a cart grouped by store: each row displays a store name and a nested auto-height list of
 * that store's products, backed by an Adapter_CartList_ProductList. Quantity and selection events
 * from the product rows flow up through the nested adapter into this adapter, and on to the
 * listener given to setOnCartUpdateListener. The query methods walk the same list_data of stores
 * and read each product's isSelect flag. They therefore reflect the selection state held in the
 * shared OrderProductInfo objects at the moment they are called.
 */
package cn.soldemex.af.demo.adapter.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.CommViewHoldView;
import cn.soldemex.af.demo.adapter.baseAdapter.MyBaseAdpter;
import cn.soldemex.af.demo.entity.order.Entity_Cart;
import cn.soldemex.af.demo.eshop.OrderProductInfo;
import cn.soldemex.af.view.ah.AutoHeightListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车列表
 */
public class Adapter_CartList extends MyBaseAdpter<Entity_Cart> implements
        OnCartUpdateListener {
    public void setOnCartUpdateListener(OnCartUpdateListener onCartUpdateListener) {
        this.onCartUpdateListener = onCartUpdateListener;
    }

    /**
     * Outer receiver for the events forwarded by updateCart and onCartSelect; while it is null
     * those events are dropped.
     */
    protected OnCartUpdateListener onCartUpdateListener;

    public Adapter_CartList(Context context, List<Entity_Cart> data) {
        super(context, data);
    }

    @Override
    protected void ViewByDataUp(int position, int type, Entity_Cart data,
                                CommViewHoldView myViewHold) {
        // A null store entry is skipped without touching any of the row's views.
        if (data == null)
            return;
        myViewHold.setText(R.id.tv_ShopName, data.getStore_name());
        AutoHeightListView listView = (AutoHeightListView) myViewHold
                .getView(R.id.mrv_ProductList);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        // Recycled rows keep the nested list's adapter from an earlier bind, so the null check
        // separates a fresh row (create and wire an adapter) from a reused one (swap in this
        // store's products).
        ListAdapter tempAdapter = listView.getAdapter();
        if (tempAdapter == null) {
            // A fresh row whose store has no product list gets no adapter, and its nested list
            // stays empty.
            if (data.getCart_list() != null) {
                Adapter_CartList_ProductList productListAdapter = new Adapter_CartList_ProductList();
                listView.setAdapter(productListAdapter);
                // Registering this adapter as the nested listener is how product-row events reach
                // updateCart and onCartSelect below; a reused nested adapter keeps the wiring it
                // got when it was created.
                productListAdapter.setOnCartUpdateListener(this);

                productListAdapter.setDataList(data.getCart_list());
                productListAdapter.notifyDataSetChanged();
            }
        } else {
            // The cast assumes the nested list's adapter was installed by the branch above.
            Adapter_CartList_ProductList productListAdapter = (Adapter_CartList_ProductList) tempAdapter;
            productListAdapter.setDataList(data.getCart_list());
            productListAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected View getItemView(int type, int position, LayoutInflater inflater) {
        return inflater.inflate(R.layout.adapter_cartlist, null);
    }

    @Override
    public void updateCart(OrderProductInfo products) {
        if (onCartUpdateListener != null) {
            onCartUpdateListener.updateCart(products);
        }
    }

    @Override
    public void onCartSelect() {
        if (onCartUpdateListener != null) {
            onCartUpdateListener.onCartSelect();
        }
    }

    // 店铺里面的 选中的商品的集合
    public List<OrderProductInfo> getCheckedList() {
        // Flattens the selected products of every store into a new list, in store order and then
        // product order. It returns an empty list when nothing is selected or list_data is null.
        // Product entries are dereferenced without a null check, so each must be non-null.
        List<OrderProductInfo> checkedList = new ArrayList<OrderProductInfo>();

        if (list_data != null) {
            for (int i = 0; i < list_data.size(); i++) {
                Entity_Cart pL = list_data.get(i);
                if (pL == null || pL.getCart_list() == null)
                    // 组内没有商品， 直接忽略
                    continue;
                List<OrderProductInfo> groupCheckedList = pL.getCart_list();
                for (int j = 0; j < groupCheckedList.size(); j++) {
                    OrderProductInfo bProduct = groupCheckedList.get(j);
                    if (bProduct.isSelect()) {
                        checkedList.add(bProduct);
                    }
                }
            }
        }

        return checkedList;
    }

    /**
     * 获得组内处于选中状态的子项
     */
    public List<Entity_Cart> getCheckedCartList() {
        // Builds new Entity_Cart objects that carry only the store id, the store name and that
        // store's selected products; stores with nothing selected are left out. Example: store A
        // has three products with two selected, and store B has none selected; the result is one
        // entry, for A, holding two products. The product objects themselves are the same
        // instances as in list_data.
        List<Entity_Cart> checkedList = new ArrayList<Entity_Cart>();
        if (list_data != null) {
            for (int i = 0; i < list_data.size(); i++) {
                Entity_Cart pL = list_data.get(i);
                if (pL == null || pL.getCart_list() == null)
                    continue;
                List<OrderProductInfo> groupCheckedList = pL.getCart_list();
                List<OrderProductInfo> realCheckedGroup = new ArrayList<OrderProductInfo>();
                for (int j = 0; j < groupCheckedList.size(); j++) {
                    OrderProductInfo bProduct = groupCheckedList.get(j);
                    if (bProduct.isSelect()) {
                        realCheckedGroup.add(bProduct);
                    }
                }
                if (realCheckedGroup.size() > 0) {
                    Entity_Cart ec = new Entity_Cart();
                    ec.setStore_id(pL.getStore_id());
                    ec.setStore_name(pL.getStore_name());
                    ec.setCart_list(realCheckedGroup);
                    checkedList.add(ec);
                }
            }
        }
        return checkedList;
    }

    public void setOnClearChooss(OnClearChooss onClearChooss) {
        this.onClearChooss = onClearChooss;
    }

    public interface OnClearChooss {
        void clearChildChoose();
    }

    protected OnClearChooss onClearChooss;

    /**
     * 获取选中商品数量
     */
    public int getSelectNum() {
        // Counts the selected products across all stores by building the flattened list. For
        // example, two selected in one store and one in another gives 3.
        List<OrderProductInfo> list = getCheckedList();
        if(list == null) return  0;
        return list.size();
    }

    /**
     * 店铺内的商品 是否全选
     *
     * @return 是否 全选 或 取消全选
     */
    public boolean isAllSelect() {
        // Returns false as soon as any product in any store is unselected. Stores that are null or
        // have a null product list are skipped, so a list_data that is empty or holds no products
        // returns true; only a null list_data returns false. Example: store A with both products
        // selected plus store B with a null list gives true.
        if (list_data != null) {
            for (int i = 0; i < list_data.size(); i++) {
                Entity_Cart pL = list_data.get(i);
                if (pL == null || pL.getCart_list() == null)
                    continue;
                List<OrderProductInfo> groupCheckedList = pL
                        .getCart_list();
                for (int j = 0; j < groupCheckedList.size(); j++) {
                    OrderProductInfo bProduct = groupCheckedList.get(j);
                    if (!bProduct.isSelect()) {
                        return false;
                    }
                }
            }

        } else
            return false;

        return true;
    }

}
