/*
 * Binds shop detail goods entities to list rows inflated from the same goods layout as the main
 * classify goods adapter, filling the image, name, discount price and sales count.
 */
package cn.soldemex.af.demo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.CommViewHoldView;
import cn.soldemex.af.demo.adapter.baseAdapter.MyBaseAdpter;
import cn.soldemex.af.demo.entity.mainPage.shop.Entity_ShopDetail_ClassifyGoods;

import java.util.List;

public class Adapter_ShopDetail_ClassifyGoods extends MyBaseAdpter<Entity_ShopDetail_ClassifyGoods> {

    public Adapter_ShopDetail_ClassifyGoods(Context context, List<Entity_ShopDetail_ClassifyGoods> list) {
        super(context, list);
    }

    @Override
    protected void ViewByDataUp(int position, int type, Entity_ShopDetail_ClassifyGoods data, CommViewHoldView vh) {
        // Price and sales count become text by concatenation, so 12 sales shows as "12人购买".
        vh.setImageViewUrl(R.id.img_Bg, data.getImage())
                .setText(R.id.tv_GoodsName, data.getGoods_name())
                .setText(R.id.tv_Price, data.getDiscount_price() + "")
                .setText(R.id.tv_SaleNum, data.getSalesvol() + "人购买");
    }

    @Override
    protected View getItemView(int position, int type, LayoutInflater inflater) {
        // The row is inflated with no parent, so root layout params from the layout file are not
        // applied.
        return inflater.inflate(R.layout.adapter_shopdetail_goods, null);
    }
}
