/*
 * Fills one order line item per row with its image, name, discounted price, quantity and spec
 * name; Adapter_OrderDetailList uses it as the nested adapter for each store.
 */
package cn.soldemex.af.demo.adapter.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.CommViewHoldView;
import cn.soldemex.af.demo.adapter.baseAdapter.MyBaseAdpter;
import cn.soldemex.af.demo.entity.order.Entity_NewOrderDetailItem;

import java.util.List;

public class Adapter_OrderDetailListItem extends
        MyBaseAdpter<Entity_NewOrderDetailItem> {

    public Adapter_OrderDetailListItem(Context context,
                                       List<Entity_NewOrderDetailItem> data) {
        super(context, data);
    }

    @Override
    protected void ViewByDataUp(int position, int type,
                                Entity_NewOrderDetailItem data, CommViewHoldView myViewHold) {
        // Each text is built by concatenation. The price is the RMB string resource, a space and
        // the discount price. The quantity is "x" plus the number, so a quantity of 3 shows "x3",
        // and the spec name gets a fixed category label in front.
        myViewHold
                .setImageViewUrl(R.id.icon, data.getImage())
                .setText(R.id.tv_title, data.getGoods_name())
                .setText(R.id.tv_price1,
                        getStr(R.string.RMB) + " " + data.getDiscount_price())
                .setText(R.id.tv_no, "x" + data.getGoods_quantity())
                .setText(R.id.tv_Spec, "商品分类:" + data.getSpec_name());

    }

    @Override
    protected View getItemView(int type, int position, LayoutInflater inflater) {
        return inflater.inflate(R.layout.adapter_orderdetail_item, null);
    }

}
