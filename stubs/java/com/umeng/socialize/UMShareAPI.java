// Stand-in for Umeng share/login (com.umeng.socialize), not served. The system property umeng.clients names the
// clients installed (e.g. "wechat,qq"; default none): for those isInstall answers true and a login
// (getPlatformInfo) completes with the account of umeng.account.id (as "unionid") and umeng.account.name (as
// "name"); on any other platform a login ends in onError. No real sign-in. deleteOauth has nothing to delete and
// completes with no data.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    public static final int ACTION_AUTHORIZE = 0;
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_GET_PROFILE = 2;
    // Umeng's common SDK (UMConfigure.checkShareSdk) only asks whether this field is declared: a
    // share SDK without it is older than 7.1.0 and gets a warning toast at start.
    private static boolean isZyb;
    private static UMShareAPI instance;
    private UMShareConfig shareConfig = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        if (config != null) {
            this.shareConfig = config;
        }
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        String client = platform.name().startsWith("WEIXIN") ? "wechat" : platform == SHARE_MEDIA.QZONE ? "qq" : platform.name().toLowerCase();
        return Arrays.asList(System.getProperty("umeng.clients", "").split(",")).contains(client);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if (!isInstall(activity, platform)) {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(platform + " client is not installed"));
            return;
        }
        Map<String, String> account = new HashMap<>();
        account.put("unionid", System.getProperty("umeng.account.id"));
        account.put("name", System.getProperty("umeng.account.name"));
        listener.onComplete(platform, ACTION_GET_PROFILE, account);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onComplete(platform, ACTION_DELETE, null);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
