/*
 * Static helpers over one private SharedPreferences file. Each call fetches the file by name, and
 * each write uses commit, which saves synchronously before returning.
 */
package com.lanlatra.matchmake.info.login;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 旧版登录流程的本地存储: 是否第一次进入、启动页图片地址、注册状态、注册时输入的账号
 */
public class SharedPreferenceData {

    private static final String SPF_NAME = "LOGININFO_20150801";

    private static SharedPreferences spf(Context ctx) {
        return ctx.getSharedPreferences(SPF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 是否第一次进入应用; 读取后即记为已进入过
     */
    public static boolean getIsFirstIn(Context ctx) {
        // Returns true only on the first call for this preferences file and writes false at once,
        // so every later call returns false. Callers must keep the value they got.
        boolean isFirstIn = spf(ctx).getBoolean("isFirstIn", true);
        if (isFirstIn) {
            spf(ctx).edit().putBoolean("isFirstIn", false).commit();
        }
        return isFirstIn;
    }

    /**
     * 启动页图片的本地地址
     */
    public static void setLogoPicAdress(String logoPicAdress, Context ctx) {
        spf(ctx).edit().putString("logoPicAdress", logoPicAdress).commit();
    }

    public static String getLogoPicAdress(Context ctx) {
        // Returns an empty string, not null, when nothing was saved.
        return spf(ctx).getString("logoPicAdress", "");
    }

    /**
     * 注册状态
     */
    public static void setRegister(int register, Context ctx) {
        spf(ctx).edit().putInt("register", register).commit();
    }

    public static int getRegister(Context ctx) {
        // Returns 0 when no register state was ever saved.
        return spf(ctx).getInt("register", 0);
    }

    /**
     * 注册时输入的账号; 密码不存本地
     */
    public static void setNumWord(String userName, String passWord, Context ctx) {
        spf(ctx).edit().putString("userName", userName).commit();
    }
}
