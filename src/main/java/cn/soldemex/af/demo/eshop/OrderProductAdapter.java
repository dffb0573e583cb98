/*
 * Feeds an order's products to the nested list. Each row is inflated from
 * eshop_list_item_order_product and bound by OrderProductListItem.setData, so that layout's root
 * must be an OrderProductListItem.
 */
package cn.soldemex.af.demo.eshop;

import android.view.View;

import cn.soldemex.af.adapter.AfBaseAdapter;
import cn.soldemex.af.demo.R;

public class OrderProductAdapter extends AfBaseAdapter<OrderProductInfo> {
    @Override
    public void onUpdateView(View view, int position) {
        // This cast depends on the layout returned by getLayout.
        OrderProductListItem row = (OrderProductListItem) view;
        OrderProductInfo data = getItem(position);
        row.setData(data);
    }

    @Override
    public int getLayout() {
        return R.layout.eshop_list_item_order_product;
    }
}
