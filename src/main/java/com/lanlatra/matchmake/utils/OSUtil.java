package com.lanlatra.matchmake.utils;

import android.os.Build;

import java.util.Locale;

/**
 * Which maker's system the app runs on, for maker-specific handling.
 */
public class OSUtil {

    /** True on OPPO phones (maker or brand OPPO, including realme's OPPO-built ones). */
    public static boolean isOppo() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.US);
        return manufacturer.contains("oppo") || brand.contains("oppo");
    }
}
