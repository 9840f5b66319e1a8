package com.lanlatra.matchmake.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 帮助类，方便做一些SharedPreferences的存储
 */
public final class SharedPreferencesUtil {

    /**
     * 保存字符串，key已存在时覆盖原值
     *
     * @param context
     * @param spKey
     * @param key
     * @param value
     */
    public static void save(Context context, String spKey, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(spKey, Context.MODE_PRIVATE);
        // apply returns at once and writes to disk later; reads see the new value immediately.
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * 取出指定字符串
     *
     * @param context
     * @param spKey
     * @param key
     * @return 指定字符串
     */
    public static String getString(Context context, String spKey, String key, String defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(spKey, Context.MODE_PRIVATE);
        // defaultValue is returned when the key is absent.
        return sharedPreferences.getString(key, defaultValue);
    }

    /**
     * 删除指定的配置
     *
     * @param context
     * @param spKey
     * @param key
     */
    public static void delete(Context context, String spKey, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(spKey, Context.MODE_PRIVATE);
        // commit writes synchronously, unlike apply in save.
        sharedPreferences.edit().remove(key).commit();
    }
}
