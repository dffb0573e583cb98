/*
 * Binds goods entities to list rows inflated from the shop detail goods layout, filling the image,
 * name, discount price and sales count on each bind.
 */
package cn.soldemex.af.demo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.CommViewHoldView;
import cn.soldemex.af.demo.adapter.baseAdapter.MyBaseAdpter;
import cn.soldemex.af.demo.entity.mainPage.homeShop.Entity_HomeModule_Goods;

import java.util.List;

public class Adapter_Main_ClassifyGoods extends MyBaseAdpter<Entity_HomeModule_Goods> {

    public Adapter_Main_ClassifyGoods(Context context, List<Entity_HomeModule_Goods> list) {
        super(context, list);
    }

    @Override
    protected void ViewByDataUp(int position, int type, Entity_HomeModule_Goods data, CommViewHoldView vh) {
        // Numbers become text by string concatenation; the sales line puts the 人购买 suffix after
        // the count, so 12 sales shows as "12人购买".
        vh.setImageViewUrl(R.id.img_Bg, data.getImage())
                .setText(R.id.tv_GoodsName, data.getGoods_name())
                .setText(R.id.tv_Price, data.getDiscount_price() + "")
                .setText(R.id.tv_SaleNum, data.getSalesvol() + "人购买");
    }

    @Override
    protected View getItemView(int position, int type, LayoutInflater inflater) {
        // The row is inflated with no parent, so the layout file's root params are ignored and the
        // list supplies default ones.
        return inflater.inflate(R.layout.adapter_shopdetail_goods, null);
    }
}
