/*
 * Models the product detail reply. It extends SaleInfo, whose @SerializedName fields map the
 * shared keys, and adds carousel images, a detail-page URL, store name, logo and counts,
 * description rows, feature tags, specs and share payloads. It is Serializable through SaleInfo.
 */
package cn.soldemex.af.demo.eshop;

import cn.soldemex.af.demo.entity.product.Entity_Spec;
import cn.soldemex.af.demo.home.ShareInfo;

import java.io.Serializable;
import java.util.List;

public class ProductDetailInfo extends SaleInfo
{
    public List<String> goods_image;//	轮播 N	array

    /**
     * The detail activity loads this value into its web view as a URL. An empty value shows a
     * notice instead.
     */
    protected String goods_detail;//	详情 N	string
    protected String store_name;//	店铺名称 N	string	无默认
    protected String store_logo;//	店铺logo N	string	无默认
    /**
     * goods_count and today_goods_count are shown as the store's total goods and today's new
     * goods.
     */
    protected int goods_count;//	商品总数量 N	int
    protected int today_goods_count;//	今日新品 N	int

    public List<ContentInfo> content;
    public List<String> feature;
    public List<Entity_Spec> spec_list;
   public ShareInfo goods_share,goods_share_wechat,goods_share_moments,goods_share_qq;
   /**
    * Rows bound by DescAdapter. The class is Serializable so that a list of them can be carried
    * inside the Serializable parent.
    */
   public static class ContentInfo implements Serializable
    {
        public String id;
        public String goods_id;
        public String image;
        public String content;
    }

    public String getGoods_detail() {
        return goods_detail;
    }

    public void setGoods_detail(String goods_detail) {
        this.goods_detail = goods_detail;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_logo() {
        return store_logo;
    }

    public void setStore_logo(String store_logo) {
        this.store_logo = store_logo;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(int goods_count) {
        this.goods_count = goods_count;
    }

    public int getToday_goods_count() {
        return today_goods_count;
    }

    public void setToday_goods_count(int today_goods_count) {
        this.today_goods_count = today_goods_count;
    }
}
