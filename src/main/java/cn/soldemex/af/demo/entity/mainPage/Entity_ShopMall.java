/*
 * Groups shop-page content into four lists: top and center banners as TopBarInfo, goods types as
 * Entity_TopTab and goods as SaleInfo. Each list is stored and returned by reference through its
 * accessor pair, with no copying or null checks.
 */
package cn.soldemex.af.demo.entity.mainPage;

import cn.soldemex.af.demo.eshop.SaleInfo;
import cn.soldemex.af.demo.home.TopBarInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes every element of the four lists, so each element
 * type must itself be Serializable, or writing fails with NotSerializableException.
 */
public class Entity_ShopMall implements Serializable {

    protected List<TopBarInfo> banner_top;
    protected List<TopBarInfo> banner_center;
    protected List<Entity_TopTab> goodsType;
    protected List<SaleInfo> th_goods;

    public List<TopBarInfo> getBanner_top() {
        return banner_top;
    }

    public void setBanner_top(List<TopBarInfo> banner_top) {
        this.banner_top = banner_top;
    }

    public List<TopBarInfo> getBanner_center() {
        return banner_center;
    }

    public void setBanner_center(List<TopBarInfo> banner_center) {
        this.banner_center = banner_center;
    }

    public List<Entity_TopTab> getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(List<Entity_TopTab> goodsType) {
        this.goodsType = goodsType;
    }

    public List<SaleInfo> getTh_goods() {
        return th_goods;
    }

    public void setTh_goods(List<SaleInfo> th_goods) {
        this.th_goods = th_goods;
    }

}
