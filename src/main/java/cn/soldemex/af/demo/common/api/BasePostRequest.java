/*
 * Request parameters that also carry the token read from AppConfig each time an instance is
 * created.
 */
package cn.soldemex.af.demo.common.api;

import cn.soldemex.af.demo.AppConfig;

public class BasePostRequest extends BaseRequest {
    public String token = AppConfig.getToken();

}
