/*
 * Recognises chat messages that share a package offer and decodes their JSON attribute into an
 * HnPackageInfo. is2Share compares the share-type attribute with this helper's type value.
 * getShareParams returns null for revoked messages, otherwise checks a static cache keyed by
 * message id before parsing and storing the result.
 */
package com.lanlatra.matchmake.message;

import android.text.TextUtils;

import com.easemob.chat.EMMessage;
import com.google.gson.Gson;
import com.lanlatra.matchmake.common.bean.hn.HnPackageInfo;
import com.lanlatra.matchmake.common.im.IMExInfoHelper;
import com.lanlatra.matchmake.utils.Logs;

import java.util.HashMap;

public class HnSetMealMsgHelper {

    private static final String TAG = HnSetMealMsgHelper.class.getSimpleName();

    public static final String SHARE_TYPE = "share_type";
    public static final String SHARE_TYPE_HN_SET_MEAL = "share_type_hn_set_meal";

    public final static String SetMealData = "SetMealData";

    /**
     * Lives as long as the class and grows by one entry per decoded message; no code here clears
     * it.
     */
    private static HashMap<String,HnPackageInfo> dataCache = new HashMap<>();

    public static boolean is2Share(EMMessage message) {
        String sharetype = IMExInfoHelper.getStringAttribute(message, SHARE_TYPE);
        return SHARE_TYPE_HN_SET_MEAL.equals(sharetype);
    }

    public static HnPackageInfo getShareParams(EMMessage message) {

        Logs.i(TAG, "--- getShareParams :" + message);
        HnPackageInfo data = null;

        boolean revoke = message.getBooleanAttribute("em_revoke", false);
        if (revoke) {
            return data;
        }

        data = dataCache.get(message.getMsgId());
        if (data != null) {
            return data;
        }

        String shareData = IMExInfoHelper.getStringAttribute(message, SetMealData);

        // Missing or empty data returns null without touching the cache.
        if (TextUtils.isEmpty(shareData)) {
            return data;
        }

        Gson gson = new Gson();
        try {
            data = gson.fromJson(shareData, HnPackageInfo.class);
            dataCache.put(message.getMsgId(),data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return data;
    }
}
