/*
 * Decodes shared web-page data carried in a message's ShareData attribute into ZYShareParams.
 * isShareWebPageMsg only checks that the attribute holds non-blank text. getShareParams returns
 * null for recalled messages, looks in a map keyed by message id, and otherwise parses the JSON
 * with Gson.
 */
package com.lanlatra.matchmake.ui.msg.im;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.lanlatra.matchmake.bean.ZYShareParams;

import java.util.HashMap;

/**
 * 分享消息解析
 */
public class ShareMsgHelper {

    private static final String TAG = ShareMsgHelper.class.getSimpleName();
    public static final String SHARE_TYPE = "SHARE_TYPE";
    public static final String SHARE_TYPE_CARD = "SHARE_TYPE_CHARACTER_TEST_CARD";
    public static final String JOIN_DATA = "ShareData";

    private static HashMap<String, ZYShareParams> sChildInfoItemHashMap = new HashMap<>();
    private static ShareMsgHelper sInstance;

    public static boolean isShareWebPageMsg(EMMessage message) {

        String attribute = IMExInfoHelper.getStringAttribute(message, JOIN_DATA);
        // Whitespace-only payloads count as not shared: for example, "  " trims to empty and gives
        // false.
        if (!TextUtils.isEmpty(attribute) && !TextUtils.isEmpty(attribute.trim())) {
            return true;
        } else {
            return false;
        }

    }


    public static ZYShareParams getShareParams(EMMessage message) {
        String json = IMExInfoHelper.getStringAttribute(message, JOIN_DATA);
        boolean recallMessage = message.getBooleanAttribute("zy_revoke", false);
        if (recallMessage) {
            return null;
        }

        ZYShareParams cache = sChildInfoItemHashMap.get(message.getMsgId());
        if (cache != null) {
            return cache;
        }

        Gson gson = new Gson();
        try {
            // Any exception from Gson, including one from malformed JSON, is swallowed and gives
            // null.
            ZYShareParams params = gson.fromJson(json, ZYShareParams.class);
            return params;
        } catch (Exception e) {
            return null;
        }
    }
}
