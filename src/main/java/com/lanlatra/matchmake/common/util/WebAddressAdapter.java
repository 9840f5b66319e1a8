package com.lanlatra.matchmake.common.util;

import android.text.TextUtils;

import com.lanlatra.matchmake.common.http.WebUrl;

public class WebAddressAdapter {
    private static final String TAG = WebAddressAdapter.class.getSimpleName();
    private static final boolean DEBUG = true;

    /**
     * 将图片的相对地址转换为可以访问的绝对地址
     * 以"http://"或"https://"开始视为绝对地址直接返回，不是则把相对地址拼接成可访问的绝对地址
     * A local "file://" picture (one just picked on an edit screen) is returned as it is too.
     */
    public static String toPicUrl(String url) {
        // A null url is returned unchanged. A relative path such as img/a.jpg becomes WEB_FileUrl
        // followed by img/a.jpg.
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("file://")) {
            return WebUrl.WEB_FileUrl + url;
        }
        return url;
    }

    /**
     * 将图片的相对地址转换为可以访问的绝对地址，并设定好图片的尺寸（需要仔细确定好宽和高）
     */
    public static String toPicUrl(String url, int width, int height) {

        // Width 200 and height 100 append "@200w_100h_1l".
        String s = String.format("@%sw_%sh_1l", width, height);
        String url_ = toPicUrl(url) + s;

        return url_;
    }

    /**
     * 将图片的相对地址转换为可以访问的绝对地址，并设定好图片的宽度（特殊情况下使用）
     */
    public static String toPicUrl(String url, int width) {
        // Width 300 appends "@300w_0l".
        String s = String.format("@%sw_0l", width);
        String url_ = toPicUrl(url) + s;

        return url_;
    }

    /**
     * 将图片的相对地址转换为可以访问的绝对地址，并设定好图片的尺寸（需要仔细确定好宽和高）
     */

    public static String toGifUrl(String url, int width, int height) {
        String s = String.format("?x-oss-process=image/resize,m_lfit,w_%s,h_%s/format," +
                "gif/quality,Q_80", width, height);
        String url_ = toPicUrl(url) + s;

        return url_;
    }
    public static String toVideo(String url) {
        // The snapshot settings are fixed, so the string is built without any arguments.
        String s = String.format("?x-oss-process=video/snapshot,t_1000,f_jpg,w_800,h_600,m_fast");
        String url_ = toPicUrl(url) + s;

        return url_;
    }

    /**
     * 将图片的相对地址转换为可以访问的绝对地址，并设定好图片的尺寸（需要仔细确定好宽和高）
     */
    public static String toRoundCornerRectPicUrl(String url, int width, int height) {
        // The corner radius is fixed at 30 no matter what size is requested.
        int round_r = 30; //固定圆角
        String s = String.format("@%sw_%sh_%s-2ci", width, height, round_r);
        String url_ = toPicUrl(url) + s;

        return url_;
    }

    public static String toRoundCornerSquarePicUrl(String url, int width, int height) {
        int round_r = 10; //固定圆角
        String s = String.format("@%sw_%sh_1e_1c_%s-2ci", width, height, round_r);
        String url_ = toPicUrl(url) + s;

        return url_;
    }

    /**
     * 将图片的相对地址转换为可以访问的绝对地址，保留原图并变成圆形
     * 不以"http://"或"https://"开始则先拼接成可访问的绝对地址
     */
    public static String toCirclePicUrl(String url) {
        String url_ = url;
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url_ = new StringBuilder(WebUrl.WEB_FileUrl).append(url).append("@4096-1ci.png").toString();
            } else {
                url_ = new StringBuilder(url).append("@4096-1ci.png").toString();
            }
        }


        return url_;
    }

    /**
     * 将图片的相对地址转换为可以访问的绝对地址，并变成指定直径的圆形
     */
    public static String toCirclePicUrl(String url, int width) {
        // The size part goes after the circle suffix: width 80 gives the url +
        // "@4096-1ci.png|80w_80h_1l.png".
        String s = String.format("|%sw_%sh_1l.png", width, width);
        String url_ = toCirclePicUrl(url) + s;

        return url_;
    }

}
