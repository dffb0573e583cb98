/*
 * One store's block within an order detail: its goods list, store id, name and logo, two counts,
 * and an optional express tracking URL. All getters return fields as stored, and hasExpress is the
 * one derived value.
 */
package cn.soldemex.af.demo.entity.order;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情里的所对应的店铺的实体
 */
public class Entity_NewOrderDetail_Store implements Serializable {

    protected List<Entity_NewOrderDetailItem> order_goods_list;  //	商品列表
    protected String store_id;          //	店铺ID
    protected String store_name;        //	店铺名称
    protected String store_logo;        //	店铺logo
    /**
     * Plain ints that default to 0 when not set; they are not computed from order_goods_list.
     */
    protected int goods_count;          // 商品数量
    protected int sales_count;          // 销量
    //--------------物流-----------------
    protected String express_query_url;  // 物流详情查询地址

    public String getExpress_query_url() {
        return express_query_url;
    }

    public void setExpress_query_url(String express_query_url) {
        this.express_query_url = express_query_url;
    }

    /**
     * True only when the URL is neither null nor empty, so a store block without a tracking
     * address reports no express; for example "" gives false. It reads through the getter, so a
     * subclass overriding getExpress_query_url also changes this result.
     */
    public boolean hasExpress() {
        return !TextUtils.isEmpty(getExpress_query_url());
    }

    public List<Entity_NewOrderDetailItem> getOrder_goods_list() {
        return order_goods_list;
    }

    public void setOrder_goods_list(List<Entity_NewOrderDetailItem> order_goods_list) {
        this.order_goods_list = order_goods_list;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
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

    public int getSales_count() {
        return sales_count;
    }

    public void setSales_count(int sales_count) {
        this.sales_count = sales_count;
    }
}
