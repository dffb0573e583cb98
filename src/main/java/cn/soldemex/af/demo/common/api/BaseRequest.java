/*
 * Serializable request parameters; uuid, created and uid are read from AppConfig as each instance
 * is built, and created stays null without a user.
 */
package cn.soldemex.af.demo.common.api;

import cn.soldemex.af.demo.AppConfig;

import java.io.Serializable;

public class BaseRequest implements Serializable {
    public String secret;
    public String version;
    public String uuid = AppConfig.getUUID();
    public String appKey;
    public String created = AppConfig.getUser() == null ? null : AppConfig
            .getUser().created;
    public String uid = AppConfig.getUid();

}
