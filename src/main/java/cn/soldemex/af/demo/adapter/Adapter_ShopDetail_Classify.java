/*
 * Binds shop category items to recycler rows using the shop detail classify layout, showing each
 * category's image and type name.
 */
package cn.soldemex.af.demo.adapter;

import android.content.Context;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.entity.mainPage.shop.Entity_ShopDetail_Classify_Item;

import java.util.List;

public class Adapter_ShopDetail_Classify extends BaseRecycleAdapter<Entity_ShopDetail_Classify_Item> {

	public Adapter_ShopDetail_Classify(Context context, List<Entity_ShopDetail_Classify_Item> list) {
		super(context, list);
	}

	@Override
	protected void ViewByDataUp(int position, int type, Entity_ShopDetail_Classify_Item data, RViewHold vh) {
		// Both the image URL and the name are set on every bind, so a reused row keeps no older
		// values.
		vh.setImageViewUrl(R.id.img_Bg, data.getImage())
				.setText(R.id.tv_TypeName, data.getGoods_type_name());
	}

	@Override
	protected int getItemVieRes(int type) {
		return R.layout.adapter_shopdetail_classify;
	}
}
