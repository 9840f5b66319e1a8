package com.lanlatra.matchmake.ui.msg.im;

import android.app.Activity;
import android.os.Build;

import com.hyphenate.util.EMLog;

/**
 * Asks for the Huawei push token after the chat login; the token itself reaches the chat server
 * through HMSPushService. Only Huawei and Honor phones have the push client, and the build here
 * carries no push client, so the request is only logged.
 */
public class HMSPushHelper {
    private static final String TAG = "HMSPushHelper";
    private static final HMSPushHelper INSTANCE = new HMSPushHelper();

    public static HMSPushHelper getInstance() {
        return INSTANCE;
    }

    public void getHMSToken(Activity activity) {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (!manufacturer.contains("huawei") && !manufacturer.contains("honor")) {
            return;
        }
        EMLog.d(TAG, "no HMS push client in this build, no token requested");
    }
}
