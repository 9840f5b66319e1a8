package com.lanlatra.matchmake.utils;

import android.content.res.Resources;

import com.lanlatra.matchmake.ZYApp;

/**
 * Screen measures for code without a context.
 */
public class ScreenUtil {

    /** Height of the system navigation bar in pixels, 0 when the system has none. */
    public static int getNavigationBarHeight() {
        Resources res = ZYApp.getInstance().getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
