/*
 * Shows the goods of one home-page module in a grid, taking the module's container and display
 * name from the launching intent. Tapping an item copies its id, name, prices and shipping cost
 * into a SaleInfo and opens the product detail page with it.
 */
package cn.soldemex.af.demo.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.Adapter_Main_ClassifyGoods;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.entity.mainPage.homeShop.Entity_HomeModule_Container;
import cn.soldemex.af.demo.entity.mainPage.homeShop.Entity_HomeModule_Goods;
import cn.soldemex.af.demo.eshop.ProductDetailActivity;
import cn.soldemex.af.demo.eshop.SaleInfo;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * 首页模块商品列表
 *
 */
public class Activity_MainGoods extends BaseActivity implements  AdapterView.OnItemClickListener {
    public static void open(Context context, Entity_HomeModule_Container shopDetail,String module_name) {
        if (context != null) {
            Intent intent = new Intent(context, Activity_MainGoods.class);
            if (context instanceof Activity) {
                Activity c = (Activity) context;
                ActivityUtil.setActivityAnimation(c, AnimationUtil.MyAnimationType.Breathe);
            }
            // initData reads both extras back under these same keys.
            intent.putExtra("entityHomeModuleGoodses", shopDetail);
            intent.putExtra("module_name", module_name);
            context.startActivity(intent);
        }
    }


    @Bind(R.id.mrv_Goods)
    public GridView mrv_Goods;

    protected List<Entity_HomeModule_Goods> list;
    protected Adapter_Main_ClassifyGoods adapterShopDetailGoods;
    protected Entity_HomeModule_Container entityHomeModuleGoodses;

    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);
        String module_name= getIntent().getStringExtra("module_name");
        // A null or empty module name falls back to a default title.
        setTitle(TextUtils.isEmpty(module_name)?"商品列表":module_name);
        entityHomeModuleGoodses = (Entity_HomeModule_Container) getIntent().getSerializableExtra("entityHomeModuleGoodses");
        // Without a container no adapter or click listener is set, so the grid stays empty and
        // taps do nothing.
        if (entityHomeModuleGoodses != null) {
            list = entityHomeModuleGoodses.getDataList();
            adapterShopDetailGoods = new Adapter_Main_ClassifyGoods(Activity_MainGoods.this, list);
            mrv_Goods.setAdapter(adapterShopDetailGoods);
            mrv_Goods.setOnItemClickListener(this);
        }


    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_homegoods_content;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound grid field once the base class has run its own teardown.
        ButterKnife.unbind(this);
    }


    @Override

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter exists only when a container arrived, and position indexes its items.
        if (adapterShopDetailGoods != null) {
            Entity_HomeModule_Goods goods = adapterShopDetailGoods.getItem(position);
            SaleInfo sale = new SaleInfo();
            sale.pid = goods.getGoods_id();
            sale.name = goods.getGoods_name();
            // Both prices become BigDecimal values: price1 from the regular price and price2 from
            // the discount price.
            sale.price1 = new BigDecimal(goods.getPrice());
            sale.price2 = new BigDecimal(goods.getDiscount_price());
            sale.freight = goods.getExpress_cost();
            startActivity(ProductDetailActivity.create(this, sale));
        }
    }
}
