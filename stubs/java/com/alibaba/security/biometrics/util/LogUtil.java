// Stand-in for Alibaba RPSDK's LogUtil (com.alibaba.security.biometrics.util), not served: logs to Logcat.
package com.alibaba.security.biometrics.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "RPSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
