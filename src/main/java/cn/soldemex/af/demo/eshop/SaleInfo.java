/*
 * Product summary shared by the list, grid and detail screens. It is Serializable so it can travel
 * in Intent extras. The @SerializedName annotations map the response keys goods_id, goods_name,
 * price, discount_price and express_cost onto pid, name, price1, price2 and freight.
 */
package cn.soldemex.af.demo.eshop;

import cn.soldemex.af.util.RandomUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class SaleInfo implements Serializable
{
    
    @SerializedName("goods_id")
    public String pid;//	商品id
    
    public String url;//	商品详情
    public String image;//	图片

    @SerializedName("goods_name")
    public String name;//	商品名称
    public String description;//	简介
    @SerializedName("price")
    public BigDecimal price1;//	市场价
    
    @SerializedName("discount_price")
    public BigDecimal price2;//	销售价
    public String spec_image;// 规格

    public String salesvol;//	销量
    
    @SerializedName("express_cost")
    public float freight;//	商品运费
    public String store_id;//	店铺号

    public float hongbi;
    public int reserve;

    @Override
    public boolean equals(Object o)
    {
        // Two SaleInfo objects with the same pid are equal even if their other fields differ. Any
        // other type of object falls back to Object identity.
        if (o instanceof SaleInfo) {
            return pid.equals(((SaleInfo) o).pid);
        }
        return super.equals(o);
    }

    /**
     * Fake item with a fixed pid "1", a random name and no image. Prices stay null, so it is only
     * meant for callers that do not read them.
     */
    public static SaleInfo mock() {
        SaleInfo info = new SaleInfo();
        info.pid = "1";
        info.name = RandomUtils.genGBK(1, 6);
        info.image = null;
        return info;
    }
}
