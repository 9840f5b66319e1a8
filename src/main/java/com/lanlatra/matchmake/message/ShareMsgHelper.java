/*
 * Recognises web-page share messages and decodes their JSON share attribute into ZYShareParams.
 * Unlike the card helpers, it neither caches results nor checks for revocation.
 */
package com.lanlatra.matchmake.message;

import android.text.TextUtils;

import com.easemob.chat.EMMessage;
import com.google.gson.Gson;
import com.lanlatra.matchmake.common.im.IMExInfoHelper;
import com.lanlatra.matchmake.utils.Logs;

public class ShareMsgHelper {
    private static final String TAG = ShareMsgHelper.class.getSimpleName();
    private static ShareMsgHelper sInstance = null;

    public static boolean isShareWebPageMsg(EMMessage mMsg) {
        String data = IMExInfoHelper.getStringAttribute(mMsg, "ShareData");
        // A whitespace-only value such as three spaces counts as no share, because trimming it
        // leaves an empty string.
        return !TextUtils.isEmpty(data) && !TextUtils.isEmpty(data.trim());
    }

    public static ZYShareParams getShareParams(EMMessage mMsg) {
        Logs.i(TAG, "--- getShareParams :" + mMsg);
        String data = IMExInfoHelper.getStringAttribute(mMsg, "ShareData");
        if(!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            try{
                // A fresh object is parsed on every call, and parse failures are silently
                // swallowed so the method returns null.
                return gson.fromJson(data, ZYShareParams.class);
            } catch (Exception e) {

            }
        }
        return null;
    }
}
