/*
 * Serializable shipping address. Gson's SerializedName maps the JSON keys onto shorter field
 * names, and equality depends on id alone.
 */
package cn.soldemex.af.demo.eshop;

import cn.soldemex.af.util.RandomUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddrInfo implements Serializable {
	public String extm_remark;// 备注
	@SerializedName("extm_id")
	public String id;// 地址id
	public int is_default;// 是否默认地址
	public String province;// 省份
	public String city;// 城市
	public String area;// 行政区
	@SerializedName("extm_region")
	public String district;// 所在地区
	@SerializedName("extm_consignee")
	public String name;// 用户名
	@SerializedName("extm_telephone")
	public String phone;// 联系电话
	@SerializedName("extm_address")
	public String address;// 详细地址

	@Override
	public boolean equals(Object o) {
		// Two AddrInfo objects are equal when their ids match, whatever their other fields hold;
		// any other type falls back to identity.
		if (o instanceof AddrInfo) {
			return id.equals(((AddrInfo) o).id);
		}
		return super.equals(o);
	}

	/**
	 * Builds a random sample with only id, name, phone and address filled; the region fields and
	 * is_default keep their defaults.
	 */
	public static AddrInfo mock() {
		AddrInfo info = new AddrInfo();
		info.id = String.valueOf(RandomUtils.genInt(10000));
		info.name = RandomUtils.genGBK(1, 4);
		info.phone = String.valueOf(RandomUtils.genInt(10000));
		info.address = RandomUtils.genGBK(10, 40);
		return info;
	}
}
