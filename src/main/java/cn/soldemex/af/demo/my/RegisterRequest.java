/*
 * Request body carrying name, phone, pwd and code fields on BaseRequest.
 */
package cn.soldemex.af.demo.my;

import cn.soldemex.af.demo.common.api.BaseRequest;

public class RegisterRequest extends BaseRequest {
    public String name;
    public String phone;
    public String pwd;
    public String code;
}
