package cn.soldemex.af.demo.entity.mainPage.shop;

import cn.soldemex.af.demo.entity.mainPage.homeShop.Entity_HomeModule_Goods;

/**
 * 店铺热销商品（字段同首页模块商品）
 */
public class Entity_ShopHotGoods extends Entity_HomeModule_Goods {
}
