/*
 * Holds the server's common envelope as Gson fills it: a status string compared with OK, a
 * message, and a data tree left unparsed for each caller to convert.
 */
package cn.soldemex.af.demo.common.api;

import com.google.gson.JsonElement;

import java.io.Serializable;

/**
 * 服务器返回的统一格式：{"status":"10000","message":"...","data":...}。
 * status 为 {@link #OK} 表示成功，data 再解析成各接口的实体；其他 status 为业务错误（LogicError）。
 */
public class BaseResponse implements Serializable {
    public static final String OK = "10000";

    public String status;
    public String message;
    public JsonElement data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * data 的原始 JSON 文本；data 为字符串时返回字符串本身
     */
    public String getData() {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        // For data "abc" this returns abc without quotes; for {"id":1} it returns the JSON text
        // {"id":1}.
        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }
}
