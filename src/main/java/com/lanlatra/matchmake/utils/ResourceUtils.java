package com.lanlatra.matchmake.utils;

import android.content.res.Resources;

import com.lanlatra.matchmake.ZYApp;

/**
 * The app's resources, for code that has no context at hand.
 */
public class ResourceUtils {

    public static Resources getResources() {
        return ZYApp.getInstance().getResources();
    }
}
