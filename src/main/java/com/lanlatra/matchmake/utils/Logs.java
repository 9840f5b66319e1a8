/*
 * Every method has an empty body, so log calls made through this class produce no output, whatever
 * the tag or message.
 */
package com.lanlatra.matchmake.utils;

/**
 * 统一调试信息输出工具
 */

public class Logs {

    private static final boolean DEBUG = false;

    public static void d(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void v(String tag, String msg) {
    }

}
