/*
 * Form fields for saving one shipping address; is_default starts at 1, and AddrAddActivity
 * overwrites it only when editing.
 */
package cn.soldemex.af.demo.eshop;

import cn.soldemex.af.demo.common.api.BasePostRequest;

public class AddrAddRequest extends BasePostRequest {

    public String area;
    public String city;
    public String extm_address;
    public String extm_consignee;// 用户名
    public String extm_id;// 地址id
    public String extm_region;
    public String extm_telephone;
    public String province;
    public int is_default = 1;

}
