/*
 * Request carrying a phone number, a password and a code.
 */
package cn.soldemex.af.demo.my;

import cn.soldemex.af.demo.common.api.BaseRequest;

public class ChangePwdRequest extends BaseRequest {
    public String phone;
    public String pwd;
    public String code;
}
