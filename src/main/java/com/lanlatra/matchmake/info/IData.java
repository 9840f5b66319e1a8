package com.lanlatra.matchmake.info;

/**
 * 版本更新查询的结果: 最新版本号与 apk 下载地址
 */
public class IData {

    public static String newVersionID;
    public static String newVersionPath;
}
