/*
 * Request body with phone and ticket fields on BaseRequest.
 */
package cn.soldemex.af.demo.my;

import cn.soldemex.af.demo.common.api.BaseRequest;

public class VerifyCodeRequest extends BaseRequest {
    public String phone;
    public String ticket;
}
