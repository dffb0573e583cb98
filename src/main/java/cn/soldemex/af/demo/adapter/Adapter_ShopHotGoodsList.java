/*
 * Binds hot-goods entries to small grid cells that show an image and a discounted price prefixed
 * with the yuan sign; Adapter_ShopList creates one of these for each shop row.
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

public class Adapter_ShopHotGoodsList extends MyBaseAdpter<Entity_ShopHotGoods> {
    public Adapter_ShopHotGoodsList(Context mContext,
            List<Entity_ShopHotGoods> data) {
        super(mContext, data);
    }

    @Override
    protected View getItemView(int position, int viewType, LayoutInflater inflater) {
        return inflater.inflate(R.layout.adapter_shophotitemlist, null);
    }

    @Override
    protected void ViewByDataUp(int position, int viewType, Entity_ShopHotGoods data,
                                CommViewHoldView ViewHold) {
        // bottomView is hidden only for the last entry. With three entries, positions 0 and 1 show
        // it and position 2 (size − 1) hides it.
        ViewHold.setViewVisbleByGone(R.id.bottomView, (position != list_data.size() - 1));
        ViewHold.setImageViewUrl(R.id.img_Bg, data.getImage())
                .setText(R.id.tv_Price, "¥" + data.getDiscount_price());
    }
}
