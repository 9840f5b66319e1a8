/*
 * Builds image and video URLs: a relative path is joined to one of two WebUrl bases, then a size
 * or processing suffix is appended. Most builders first run the path through the one-argument
 * toPicUrl. toCommonCornerSquarePicUrl uses toPicsUrl instead, and the circle builders prefix the
 * path themselves.
 */
package com.lanlatra.matchmake.utils;

import android.text.TextUtils;

import com.lanlatra.matchmake.common.http.WebUrl;

/**
 * 将普通url转换成需要的url
 */

public class WebAddressAdapter {
    private static final boolean DEBUG = true;
    private static final String TAG = WebAddressAdapter.class.getSimpleName();

    /**
     * 处理路径
     */
    public static String toPicUrl(String url) {
        // Only relative paths get the WEB_FileUrl prefix; null, absolute http(s) URLs and paths
        // starting with "/" are returned unchanged, so "a/b.jpg" becomes WEB_FileUrl + "a/b.jpg".
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("/")) {
            url = WebUrl.WEB_FileUrl + url;
        }
        return url;
    }


    public static String toPicsUrl(String url) {
        // Unlike toPicUrl, this does not exempt paths starting with "/", so "/x.jpg" also receives
        // the COMPANY_FILE_URL prefix.
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) url = WebUrl.COMPANY_FILE_URL + url;
        return url;
    }

    /**
     * 动态:缩略图:裁剪
     *
     * @param url
     * @param width  缩略图:宽
     * @param height 缩略图:高
     * @return 缩略图路径
     */
    public static String toPicUrl(String url, int width, int height) {
        // Width 200 and height 100 give the suffix "@200w_100h_1l".
        String size = String.format("@%sw_%sh_1l", width, height);
        // The suffix is added even when the url is null, so the result then begins with the text
        // "null".
        return toPicUrl(url) + size;
    }

    /**
     * 动态:缩略图:缩放
     *
     * @param url   URL
     * @param width 缩略图:宽
     * @return 缩略图路径
     */
    public static String toPicUrl(String url, int width) {
        String size = String.format("@%sw_0l", width);
        return toPicUrl(url) + size;
    }

    /**
     * 显示gif图片
     * 不支持裁剪
     *
     * @param url
     * @param width  宽度
     * @param height 高度
     * @return
     */
    public static String toGifUrl(String url, int width, int height) {
        String size = String.format("?x-oss-process=image/resize,m_lfit,w_%s,h_%s/format," +
                "gif/quality,Q_80", width, height);//限定图片等比缩放
        return toPicUrl(url) + size;
    }

    /**
     * @param url
     * @param height 高度
     * @param width  宽度
     * @des 压缩图片大小
     */

    public static String toPngUrl(String url, int width, int height) {
        // The numbers are concatenated before formatting, so width 300 and height 200 give
        // "?x-oss-process=image/resize,m_fixed,h_200,w_300".
        String size = String.format("?x-oss-process=image/resize,m_fixed,h_" + (height) + ",w_" + (width));
        return toPicUrl(url) + size;
    }
    /**
     *@des 获取视频的截图链接，用于视频预览
     */
    public static String toVideo(String url){
        String video = String.format("?x-oss-process=video/snapshot,t_1000,f_jpg,w_800,h_600,m_fast");
        return toPicUrl(url)+video;
    }
    /**
     * 矩形圆角图片
     */
    public static String toRoundCornerRectPicUrl(String url, int width, int height) {
        int radius = 30;
        String size = String.format("@%sw_%sh_%s-2ci", width, height, radius);
        return toPicUrl(url) + size;
    }

    /**
     * 方形圆角图片
     */
    public static String toRoundCornerSquarePicUrl(String url, int width, int height) {
        int radius = 10;
        String size = String.format("@%sw_%sh_1e_1c_%s-2ci", width, height, radius);
        return toPicUrl(url) + size;
    }

    /**
     * 显示可确定方图片
     */
    public static String toCommonCornerSquarePicUrl(String url, int width, int height) {
        int radius = 10;
        String s = String.format("@%sw_%sh_1e_1c_%s-2ci", width, height, radius);
        // Because this uses toPicsUrl, relative paths take the COMPANY_FILE_URL base rather than
        // WEB_FileUrl.
        return toPicsUrl(url) + s;
    }
    /**
     * 圆形图片
     */
    public static String toCirclePicUrl(String url) {
        String size = "@4096";
        String extension = ".png";
        // A null or empty url is returned as it is, with no suffix; "a.jpg" becomes WEB_FileUrl +
        // "a.jpg@4096-1ci.png".
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = WebUrl.WEB_FileUrl + url + size + "-1ci" + extension;
            } else {
                url = url + size + "-1ci" + extension;
            }
        }
        return url;
    }

    /**
     * 圆形图片(头像)
     */
    public static String toCirclePicUrl(String url, int size) {
        // The size suffix follows the whole circle URL, so size 80 appends "|80w_80h_1l.png" after
        // ".png".
        String sizeSuffix = String.format("|%sw_%sh_1l.png", size, size);
        return toCirclePicUrl(url) + sizeSuffix;
    }
}
