/*
 * Binds shop goods into recycler rows that show an image, name, discounted price and sales count,
 * using the same layout for every view type.
 */
package cn.soldemex.af.demo.adapter.corp;

import android.content.Context;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.entity.mainPage.shop.Entity_ShopHotGoods;

import java.util.List;

//商品信息
public class Adapter_CorpDetail_Product extends BaseRecycleAdapter<Entity_ShopHotGoods> {

    public Adapter_CorpDetail_Product(Context context, List<Entity_ShopHotGoods> list) {
        super(context, list);
    }

    @Override
    protected void ViewByDataUp(int position, int viewType, Entity_ShopHotGoods info, RViewHold myViewHold) {
        // The price is shown as returned, with no currency prefix, and the sales count gets a
        // suffix, so a salesvol of 12 shows "12人购买".
        myViewHold.setImageViewUrl(R.id.img_Bg, info.getImage())
                .setText(R.id.tv_GoodsName, info.getGoods_name())
                .setText(R.id.tv_Price, info.getDiscount_price())
                .setText(R.id.tv_SaleNum, info.getSalesvol() + "人购买");


    }

    @Override
    protected int getItemVieRes(int i) {
        return R.layout.adapter_corpdetail_goods;
    }
}
