/*
 * Shows a list of shops, each row with a logo, a name, a sales summary and a grid of its hot
 * goods. For each row, ViewByDataUp builds a fresh Adapter_ShopHotGoodsList for the grid,
 * registers this adapter as the grid's item click listener and tags the grid with the row
 * position. onItemClick reads that tag back to find the shop, then the tapped goods entry, and
 * starts the product detail screen with the entry's id, name, prices and freight.
 */
package cn.soldemex.af.demo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.entity.mainPage.shop.Entity_ShopHotGoods;
import cn.soldemex.af.demo.entity.mainPage.shop.Entity_ShopItem;
import cn.soldemex.af.demo.eshop.ProductDetailActivity;
import cn.soldemex.af.demo.eshop.SaleInfo;
import cn.soldemex.af.view.ah.AutoHeightGridView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Adapter_ShopList extends BaseRecycleAdapter<Entity_ShopItem>
        implements AdapterView.OnItemClickListener {

    public Adapter_ShopList(Context mContext,
            List<Entity_ShopItem> data) {
        super(mContext, data);
    }

    @Override
    protected int getItemVieRes(int position) {
        return R.layout.adapter_shoplist;
    }

    @Override
    protected void ViewByDataUp(int position, int viewType, Entity_ShopItem data,
                                RViewHold viewHolder) {
        viewHolder.setViewVisbleByGone(R.id.bottomView, (position != _list.size() - 1));
        viewHolder.setImageViewUrl(R.id.img_Logo, data.getStore_logo())
                .setText(R.id.tv_Name, data.getStore_name())
                .setText(R.id.tv_Desc,
                        "销量 " + data.getSales_count() + "  共 " + data.getGoods_count() + " 件宝贝");

        AutoHeightGridView gv = (AutoHeightGridView) viewHolder.getView(R.id.grid_HotGoods);
        //设置热销商品
        List<Entity_ShopHotGoods> lstGoods = data.getGoods_list();
        // A shop without goods_list gets an empty grid instead of a null list.
        if (lstGoods == null) {
            lstGoods = new ArrayList<>();
        }
        if (lstGoods.size() > 3) {//最多展示三个热销商品
            // subList is a view of the shop's own list starting at index 0, so a tapped grid
            // position also indexes the full goods_list correctly in onItemClick.
            lstGoods = lstGoods.subList(0, 3);
        }
        Adapter_ShopHotGoodsList adapter_hotGoodslist = new Adapter_ShopHotGoodsList(getContext(),
                lstGoods);
        gv.setAdapter(adapter_hotGoodslist);
        gv.setOnItemClickListener(this);
        // The row position is stored on the grid because one listener serves every row's grid, and
        // parent.getTag() is the only way onItemClick can tell which shop was tapped.
        gv.setTag(position);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object tag = parent.getTag();
        if (tag != null && tag instanceof Integer) {
            int parent_pos = (Integer) tag;
            Entity_ShopHotGoods data = _list.get(parent_pos).getGoods_list().get(
                    position);

            SaleInfo info = new SaleInfo();
            info.pid = data.getGoods_id();
            info.name = data.getGoods_name();
            info.price1 = new BigDecimal(data.getPrice());
            info.price2 = new BigDecimal(data.getDiscount_price());
            info.freight = data.getExpress_cost();
            getContext().startActivity(ProductDetailActivity.create(getContext(), info));
        }
    }
}
