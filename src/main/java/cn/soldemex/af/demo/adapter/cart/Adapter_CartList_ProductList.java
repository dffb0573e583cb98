/*
 * Binds one store's products into CarListItem_New rows and relays each row's callbacks to the
 * OnCartUpdateListener set on it, turning selectCart into onCartSelect.
 */
package cn.soldemex.af.demo.adapter.cart;

import android.view.View;

import cn.soldemex.af.adapter.AfBaseAdapter;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.eshop.CarListItem_New;
import cn.soldemex.af.demo.eshop.OrderProductInfo;

/**
 * {@link Adapter_CartList}中商品列表
 */
public class Adapter_CartList_ProductList extends AfBaseAdapter<OrderProductInfo> implements CarListItem_New.Callback {
    public void setOnCartUpdateListener(OnCartUpdateListener onCartUpdateListener) {
        this.onCartUpdateListener = onCartUpdateListener;
    }

    protected OnCartUpdateListener onCartUpdateListener;

    @Override
    public void onUpdateView(View convertView, int position) {
        // The cast requires the root of the eshop_list_item_car layout to be a CarListItem_New;
        // the callback is set on every bind, so each bound row reports to this adapter.
        CarListItem_New clin = (CarListItem_New) convertView;
        clin.setData(getItem(position));
        clin.setCallback(this);
    }

    @Override
    public void updateCart(OrderProductInfo products) {
        if (onCartUpdateListener != null) {
            onCartUpdateListener.updateCart(products);
        }
    }

    @Override
    public void selectCart() {
        if (onCartUpdateListener != null) {
            onCartUpdateListener.onCartSelect();
        }

    }

    @Override
    public int getLayout() {
        return R.layout.eshop_list_item_car;
    }

}
