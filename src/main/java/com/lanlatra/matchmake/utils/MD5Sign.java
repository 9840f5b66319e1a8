/*
 * Builds a request signature: parameters are sorted by key, joined as key=value pairs with no
 * separator, hashed with MD5 over the UTF-8 bytes and returned as 32 lowercase hex characters.
 */
package com.lanlatra.matchmake.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * md5加密工具类
 */

public class MD5Sign {

    private static final String TAG = MD5Sign.class.getSimpleName();
    private static final boolean DEBUG = false;

    /**
     * 生成签名
     * @param sortedParamsMap 参数Map
     * @return 返回签名字符串
     */
    public static String buildSign(Map<String, ?> sortedParamsMap) {

        Map<String, Object> map = new TreeMap<>(sortedParamsMap);

        StringBuilder builder = new StringBuilder();
        for (Object key : map.keySet()) {
            // E.g. {b=2, a=1} becomes "a=1b=2"; a null value is written as "null".
            builder.append(key).append("=").append(map.get(key));
        }
        // 这里抽取拼接好的字符串MD5加密
        Logs.i(TAG, "待加密的源参数串为:" + builder.toString());

        byte[] digest = null;
        try {
            digest = MessageDigest.getInstance("MD5").digest(builder.toString().getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        StringBuilder sb = new StringBuilder();
        for (byte aDigest : digest) {
            // Masking with 0xFF maps the byte to 0–255, and a single hex digit gets a leading
            // zero, e.g. 0x0A gives "0a".
            String hex = Integer.toHexString(0xFF & aDigest);
            if (hex.length() == 1) sb.append("0");
            sb.append(hex);
        }
        return sb.toString();
    }

}
