// Stand-in for the Baidu map SDK (com.baidu.mapapi), not served: the SDK start-up (nothing to load here).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
