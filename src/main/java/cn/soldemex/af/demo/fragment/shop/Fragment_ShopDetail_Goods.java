/*
 * Builds the goods tab of a shop detail screen: newInstance packs a store entity into the fragment
 * arguments, the base fragment inflates the layout named by getContentLayout, and ButterKnife
 * binds views in initContentView and unbinds them in onDestroy.
 */
package cn.soldemex.af.demo.fragment.shop;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.Adapter_TeamShare;
import cn.soldemex.af.demo.common.ui.BaseFragment;
import cn.soldemex.af.demo.entity.mainPage.shop.Entity_ShopDetail_Store;
import cn.soldemex.af.demo.entity.mainPage.shop.Entity_ShopHotGoods;

import java.util.List;

public class Fragment_ShopDetail_Goods extends BaseFragment {

    protected RecyclerView mListView;

    protected Adapter_TeamShare adapterTeamShare;
    protected List<Entity_ShopHotGoods> goods_list;

    /**
     * Stores the store entity as a Serializable under the key detailStore, so the framework can
     * recreate the fragment with the same arguments.
     */
    public static Fragment_ShopDetail_Goods newInstance(Entity_ShopDetail_Store detailStore) {
        Fragment_ShopDetail_Goods fragment = new Fragment_ShopDetail_Goods();
        Bundle bundle = new Bundle();
        bundle.putSerializable("detailStore", detailStore);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initContentView(View v) {
        super.initContentView(v);
        ButterKnife.bind(this, v);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


    @Override
    protected int getContentLayout() {
        return R.layout.fragment_shopdetail_goods;
    }
}
