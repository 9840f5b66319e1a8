/*
 * Converts between px, dp and sp using the current display metrics and reports the screen size in
 * pixels; the private constructor leaves only the static methods.
 */
package com.lanlatra.matchmake.utils;

import com.lanlatra.matchmake.ZYApp;

/**
 * 屏幕显示工具类
 */
public class DisplayUtils {

    private DisplayUtils(){
    }

    /**
     * 获取屏幕宽度像素值
     */
    public static int getScreenWidthPx() {
        return ResourceUtils.getResources().getDisplayMetrics().widthPixels;
    }


    /**
     * 获取屏幕高度像素值
     */
    public static int getScreenHeightPx() {
        return ResourceUtils.getResources().getDisplayMetrics().heightPixels;
    }

    public static int px2sp(float pxValue) {
        // 此处获取字体缩放密度
        final float fontScale = ResourceUtils.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds positive values to the nearest integer; all four
        // conversions use this step.
        final float spValue = pxValue / fontScale + 0.5f;
        return (int) spValue;
    }

    public static int sp2px(float spValue) {
        // 设置sp与px的转换
        final float fontScale = ResourceUtils.getResources().getDisplayMetrics().scaledDensity;
        final float pxValue = spValue * fontScale + 0.5f;
        return (int) pxValue;
    }

    public static int dip2px(final float dpValue) {
        // 设置屏幕的dp与px的转换
        final float scale = ZYApp.getInstance().getResources()
                .getDisplayMetrics().density;
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which the cast turns into 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip( final float pxValue) {
        final float scale = ZYApp.getInstance().getResources()
                .getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
