package com.lanlatra.matchmake.utils;

import android.text.TextUtils;

import com.lanlatra.matchmake.common.Constant;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Where a downloaded picture is kept: one file per address in the app's image folder, named by the
 * MD5 of the address.
 */
public class FileCache {

    private static FileCache instance;

    public static synchronized FileCache getInstance() {
        if (instance == null) {
            instance = new FileCache();
        }
        return instance;
    }

    /** The local file path for this address ("" for an empty address). */
    public String getPathByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return Constant.APP_IMAGE_DIR + md5(url);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            return String.valueOf(text.hashCode());
        }
    }
}
