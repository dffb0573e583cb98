/*
 * Lazily creates one shared instance that wraps a single Gson object for turning JSON into objects
 * and back.
 */
package cn.soldemex.af.demo.util;

import com.google.gson.Gson;

/**
 * Json与对象互转
 */
public class GsonUtil {
    private static GsonUtil instance;
    private Gson gson = new Gson();

    public static synchronized GsonUtil getInstance() {
        if (instance == null) {
            instance = new GsonUtil();
        }
        return instance;
    }

    public <T> T jsonToObj(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * The class argument fixes the type Gson serializes the object as.
     */
    public <T> String ObjToJson(T obj, Class<T> cls) {
        return gson.toJson(obj, cls);
    }
}
