/*
 * Keeps login state, the current user, the token, the uid and a device id in one private
 * SharedPreferences file, all through static methods. init must run before any other call, since
 * every method reads or writes the static sp it sets. The user is also cached in memory: getUser
 * fills the cache from stored JSON on first use, setUser writes both, and init and logout clear
 * the cache.
 */
package cn.soldemex.af.demo;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.soldemex.af.demo.my.UserInfo;

import com.google.gson.Gson;

import java.util.UUID;

/**
 * 应用配置：登录状态、当前用户、token、uid、设备uuid，保存在SharedPreferences中，重启后仍然有效
 */
public final class AppConfig {
    private static final String PREFS = "app_config";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_UID = "uid";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_USER = "user";

    private static SharedPreferences sp;
    private static UserInfo user;

    private AppConfig() {
    }

    /**
     * 每次调用都重新读取保存的配置（计步服务会多次调用）
     */
    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(PREFS,
                Context.MODE_PRIVATE);
        // Dropping the cached user makes the next getUser read it again from the preferences.
        user = null;
    }

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    /**
     * 登录成功后保存uid和token
     */
    public static void login(String uid, String token) {
        // The stored user is left as it is; setUser is a separate step.
        sp.edit().putString(KEY_UID, uid).putString(KEY_TOKEN, token).apply();
    }

    /**
     * 退出登录：清除token、uid和用户信息，uuid保留
     */
    public static void logout() {
        user = null;
        // apply writes to disk later, but the in-memory preferences change at once, so isLogin
        // turns false right after this call.
        sp.edit().remove(KEY_UID).remove(KEY_TOKEN).remove(KEY_USER).apply();
    }

    public static boolean isLogin() {
        // A null stored token and an empty one both count as logged out.
        return !TextUtils.isEmpty(getToken());
    }

    public static String getToken() {
        return sp.getString(KEY_TOKEN, null);
    }

    public static String getUid() {
        return sp.getString(KEY_UID, null);
    }

    /**
     * 设备唯一标识，第一次使用时生成并保存
     */
    public static String getUUID() {
        String uuid = sp.getString(KEY_UUID, null);
        // The id is generated once and stored, so later calls return the same value, also after
        // logout.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    public static UserInfo getUser() {
        if (user == null) {
            String json = sp.getString(KEY_USER, null);
            if (json != null) {
                user = new Gson().fromJson(json, UserInfo.class);
            }
        }
        return user;
    }

    public static void setUser(UserInfo info) {
        user = info;
        sp.edit().putString(KEY_USER, new Gson().toJson(info)).apply();
    }

    /**
     * 是否已经认证
     */
    public static boolean isApply() {
        // Needs a token as well as a stored user whose isApply is true.
        return isLogin() && getUser() != null && getUser().isApply();
    }

    /**
     * 是否已有企业故事
     */
    public static boolean hasStory() {
        return getUser() != null && getUser().hasStory();
    }
}
