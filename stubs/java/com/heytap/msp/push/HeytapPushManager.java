// Stand-in for Heytap (OPPO) push (com.heytap.msp.push), not served: there is no Heytap push service here,
// so init only records that it was called.
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    private static boolean initialized;
    private static boolean debug;

    public static void init(Context context, boolean needLog) {
        initialized = true;
        debug = needLog;
    }
}
