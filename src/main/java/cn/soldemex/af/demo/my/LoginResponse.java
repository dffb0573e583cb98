package cn.soldemex.af.demo.my;

import java.io.Serializable;

/**
 * 服务器返回的登录的结果
 */
public class LoginResponse implements Serializable {

    /**
     * 用户Token
     */
    public String token;
    /**
     * 用户ID
     */
    public String member_id;
    /**
     * 计步
     */
    public String steps;
}
