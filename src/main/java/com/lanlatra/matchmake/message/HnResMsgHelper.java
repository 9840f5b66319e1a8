/*
 * Recognises chat messages that carry a shared resource item and turns their JSON attribute into a
 * CustomItem. is2Share checks the share-type attribute. getShareParams returns null for revoked
 * messages, then serves results from a static cache keyed by message id, parsing and caching only
 * on a miss.
 */
package com.lanlatra.matchmake.message;

import android.text.TextUtils;

import com.easemob.chat.EMMessage;
import com.google.gson.Gson;
import com.lanlatra.matchmake.common.im.IMExInfoHelper;
import com.lanlatra.matchmake.hn.shop.item.CustomItem;
import com.lanlatra.matchmake.utils.Logs;

import java.util.HashMap;

public class HnResMsgHelper {

    private static final String TAG = HnResMsgHelper.class.getSimpleName();

    public static final String SHARE_TYPE = "share_type";
    public static final String SHARE_TYPE_HN_RES = "share_type_hn_res";

    public final static String ResourceData = "ResourceData";

    /**
     * Keyed by message id and shared by all callers; nothing here removes entries.
     */
    private static HashMap<String,CustomItem> dataCache = new HashMap<>();

    public static boolean is2Share(EMMessage message) {
        String sharetype = IMExInfoHelper.getStringAttribute(message, SHARE_TYPE);
        return SHARE_TYPE_HN_RES.equals(sharetype);
    }

    public static CustomItem getShareParams(EMMessage message) {
        Logs.i(TAG, "--- getShareParams :" + message);
        CustomItem data = null;

        // A revoked message yields null even if its item was cached earlier.
        boolean revoke = message.getBooleanAttribute("em_revoke", false);
        if (revoke) {
            return data;
        }

        data = dataCache.get(message.getMsgId());
        if (data != null) {
            return data;
        }

        String shareData = IMExInfoHelper.getStringAttribute(message, ResourceData);

        // A missing or empty attribute returns null without touching the cache.
        if (TextUtils.isEmpty(shareData)) {
            return data;
        }

        Gson gson = new Gson();
        try {
            data = gson.fromJson(shareData, CustomItem.class);
            dataCache.put(message.getMsgId(),data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return data;
    }
}
