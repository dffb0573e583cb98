/*
 * Fills one ordered-product row on adapter_submit_prolist: picture from the item's image URL,
 * name, two prices, spec label and quantity, all set through chained holder calls.
 */
package cn.soldemex.af.demo.adapter.submitOrder;

import android.content.Context;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.eshop.OrderProductInfo;

import java.util.List;

public class Adapter_SubmitOrderListItem extends BaseRecycleAdapter<OrderProductInfo> {

	public Adapter_SubmitOrderListItem(Context context, List<OrderProductInfo> list) {
		super(context, list);
	}

	@Override
	protected int getItemVieRes(int viewType) {
		return R.layout.adapter_submit_prolist;
	}

	@Override
	protected void ViewByDataUp(int pos, int viewType, OrderProductInfo item, RViewHold ViewHold) {
		// price2 goes to tv_price1 and price1 to tv_resPrice. The %d pattern requires amount to be
		// an integral type, or String.format throws; %s prints a null price as "null".
		ViewHold.setImageViewUrl(R.id.icon, item.image).setText(R.id.tv_title, item.name)
				.setText(R.id.tv_price1, String.format("¥%s", item.price2))
				.setText(R.id.tv_resPrice, String.format("¥%s", item.price1))
				.setText(R.id.tv_Spec, "商品分类:" + item.spec_name)
				.setText(R.id.tv_no, String.format("x%d", item.amount));
	}

}
