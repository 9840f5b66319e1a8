/*
 * Converts JSON text to an instance of the given class with a new Gson, returning null when Gson
 * throws.
 */
package com.lanlatra.matchmake.info.message;

import com.google.gson.Gson;

/**
 * 用 Gson 把 json 文本转成对象
 */
public class GsonTools {

    public static <T> T getPerson(String jsonString, Class<T> cls) {
        T t = null;
        try {
            t = new Gson().fromJson(jsonString, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }
}
