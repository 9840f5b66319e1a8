/*
 * Wraps one shared Gson instance for serializing objects and parsing JSON strings or elements into
 * objects and lists. isJson only checks that a string is present.
 */
package com.lanlatra.matchmake.ui.msg.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson帮助类
 */
public class JsonUtil {
    private static Gson mGson = new Gson();

    /**
     * 序列化
     *
     * @param o Object
     * @return String
     */
    public static String toJsonString(Object o) {
        return mGson.toJson(o);
    }

    /**
     * 反序列化JsonArray
     *
     * @param jsonString String
     * @return List
     */
    public static <T> List<T> parseArray(String jsonString, TypeToken<List<T>> type) {
        // The TypeToken supplies the full generic List type, so elements are built as T rather
        // than generic maps.
        return mGson.fromJson(jsonString, type.getType());
    }

    /**
     * 解析成对象
     */
    public static <T> T parseArray(JsonElement jsonElement, TypeToken<T> token) {
        return mGson.fromJson(jsonElement, token.getType());
    }

    /**
     * 解析对象
     *
     * @param jsonObject Object
     * @param typeOfT    class
     * @return T
     */
    public static <T> T parse(String jsonObject, Class<T> typeOfT) {
        return mGson.fromJson(jsonObject, typeOfT);
    }

    /**
     * Returns true for any non-null, non-empty string without parsing it, so "abc" returns true.
     */
    public static boolean isJson(String type) {
        if (type == null) {
            return false;
        } else if (type.isEmpty() || type.length() == 0 || "".equals(type)) {
            return false;
        }

        return true;
    }
}
