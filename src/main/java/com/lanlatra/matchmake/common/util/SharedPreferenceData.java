package com.lanlatra.matchmake.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceData {


    /**
     * @category 保存版本号
     * @param versionCode
     * @param ctx
     */
    public static void setVersionCode(int versionCode, Context ctx){
        // The file name must match getVersionCode, or stored values are not found.
        SharedPreferences spf = ctx.getSharedPreferences("VERSION_CODE_20160616", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putInt("versionCode", versionCode);
        editor.commit();
    }

    /**
     * @category 获取版本号
     * @param ctx
     */
    public static int getVersionCode(Context ctx){
        SharedPreferences spf = ctx.getSharedPreferences("VERSION_CODE_20160616", Context.MODE_PRIVATE);
        // Returns 0 when no version was saved.
        return  spf.getInt("versionCode", 0);
    }
    /**
     * @category 注册信息存储数据表
     * @param memberId
     *            用户标志
     * @param userToken
     *            用户令牌
     *
     * @param ctx
     *            中介
     */
    public static void setData(String memberId, String userToken,
                               Context ctx) {
        SharedPreferences spf = ctx.getSharedPreferences(
                "REGISTERINFO_20160401", 0);
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("memberId", memberId);
        editor.putString("userToken", userToken);
        // commit writes synchronously, and both keys are saved in one edit.
        editor.commit();
    }

    /**
     * @category 获取userToken
     * @param ctx
     * @return
     */
    public static String getUserToken(Context ctx) {
        SharedPreferences spf = ctx.getSharedPreferences(
                "REGISTERINFO_20160401", 0);
        // Returns null until setData has stored a token.
        return spf.getString("userToken", null);
    }

}
