/*
 * Binds a list of hot-goods entries to list rows. The base adapter asks for a row view through
 * getItemView, then passes each entry and a view holder to ViewByDataUp, which fills in the image,
 * goods name, discounted price and the number of buyers.
 */
package cn.soldemex.af.demo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.CommViewHoldView;
import cn.soldemex.af.demo.adapter.baseAdapter.MyBaseAdpter;
import cn.soldemex.af.demo.entity.mainPage.shop.Entity_ShopHotGoods;

import java.util.List;

public class Adapter_ShopDetail_Goods extends MyBaseAdpter<Entity_ShopHotGoods> {
    public Adapter_ShopDetail_Goods(Context mContext,
            List<Entity_ShopHotGoods> data) {
        super(mContext, data);
    }

    @Override
    protected View getItemView(int position, int viewType, LayoutInflater inflater) {
        // The view is inflated with a null parent, so layout params on the root element of the row
        // layout are not applied against any container.
        return inflater.inflate(R.layout.adapter_corpdetail_goods, null);
    }

    @Override
    protected void ViewByDataUp(int position, int viewType, Entity_ShopHotGoods data,
                                CommViewHoldView ViewHold) {
        ViewHold.setImageViewUrl(R.id.img_Bg, data.getImage())
                .setText(R.id.tv_GoodsName, data.getGoods_name())
                .setText(R.id.tv_Price, data.getDiscount_price())
                .setText(R.id.tv_SaleNum, data.getSalesvol() + "人购买");

    }
}
