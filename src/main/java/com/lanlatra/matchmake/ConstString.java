package com.lanlatra.matchmake;

import com.lanlatra.matchmake.common.http.WebUrl;

/**
 * Addresses and code tables of the oldest screens. A code sent by the server is the index into
 * its table (education, company type, industry); activity types start at 1.
 */
public class ConstString {

    public static boolean mDebug = false;

    /** Root of the oldest service paths ("/service/x_y_z/name.do" is appended). */
    public static String mWebAddress = trimSlash(WebUrl.WEB_ROOT_ADDRESS);

    /** Prefix of stored picture paths. */
    public static String downalImageUrl = WebUrl.WEB_FileUrl;

    /** Page where the current app version can be downloaded. */
    public static String DownLoadURL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.lanlatra.matchmake";

    public static final String[] edu = {"未填", "初中及以下", "高中", "中专", "大专", "本科", "硕士", "博士"};

    /** Education for lists, where code 0 shows nothing. */
    public static final String[] edu_else = {"", "初中及以下", "高中", "中专", "大专", "本科", "硕士", "博士"};

    public static final String[] companyType = {"未填", "政府机关", "事业单位", "国有企业", "外资企业", "合资企业",
            "民营企业", "上市公司", "个体经营", "其他"};

    public static final String[] industry = {"未填", "计算机/互联网", "通信/电子", "金融/银行/保险", "教育/培训",
            "医疗/卫生", "房地产/建筑", "制造业", "贸易/零售", "政府/公共事业", "文化/传媒", "交通/物流", "服务业", "其他"};

    public static final String[] activeType = {"聚会活动", "婚恋交友", "公益活动", "人才招聘", "其他"};

    private static String trimSlash(String address) {
        if (address == null) {
            return "";
        }
        while (address.endsWith("/")) {
            address = address.substring(0, address.length() - 1);
        }
        return address;
    }
}
