/*
 * Renders a submit-order list grouped by store: each Entity_Cart row shows an optional shop header
 * and an embedded product list driven by Adapter_SubmitOrderListItem. The nested list's adapter is
 * created once per row view and afterwards only handed new data.
 */
package cn.soldemex.af.demo.adapter.submitOrder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.CommViewHoldView;
import cn.soldemex.af.demo.adapter.baseAdapter.MyBaseAdpter;
import cn.soldemex.af.demo.entity.order.Entity_Cart;
import cn.soldemex.af.demo.view.MyRecyclerView;

import java.util.List;

public class Adapter_SubmitOrder_Cart extends MyBaseAdpter<Entity_Cart> {

	public Adapter_SubmitOrder_Cart(Context context, List<Entity_Cart> list) {
		super(context, list);
	}

	@Override
	protected void ViewByDataUp(int pos, int viewType, Entity_Cart item, CommViewHoldView ViewHold) {
		// A store id of "-1" hides the shop header; any other value, null included, shows it, so
		// "12" gives isCompany true.
		boolean isCompany = !"-1".equals(item.getStore_id());

		ViewHold.setViewVisbleByGone(R.id.lin_ShopInfo, isCompany);
		if (isCompany) {
			ViewHold.setText(R.id.tv_ShopName, item.getStore_name());
		}

		MyRecyclerView mrv_ProductList = (MyRecyclerView) ViewHold.getView(R.id.mrv_ProductList);
		mrv_ProductList.setLayoutManager(new LinearLayoutManager(getContext()));
		// A recycled row keeps its nested adapter, so only setList is called, and the cast expects
		// the adapter created below. With no adapter and a null cart list, the nested list stays
		// empty.
		RecyclerView.Adapter adapter = mrv_ProductList.getAdapter();
		if (adapter == null) {
			if (item.getCart_list() != null) {
				mrv_ProductList.setAdapter(new Adapter_SubmitOrderListItem(getContext(), item.getCart_list()));
			}
		} else {
			((Adapter_SubmitOrderListItem) adapter).setList(item.getCart_list());
		}

	}

	@Override
	protected View getItemView(int pos, int viewType, LayoutInflater inflater) {
		// With a null root, the root element's layout_* attributes are not applied against a
		// parent.
		return inflater.inflate(R.layout.adapter_submitlist, null, false);
	}

}
