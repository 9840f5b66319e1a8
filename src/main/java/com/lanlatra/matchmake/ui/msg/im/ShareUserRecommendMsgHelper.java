/*
 * Detects recommended-user card messages (SHARE_TYPE_RECOMMEND_CARD) and decodes their NotifyData
 * JSON into a RecommendItem. is2Share checks only the type string. getShareParams returns null for
 * recalled messages, then uses a static cache keyed by message id, and on a miss parses with Gson
 * and caches the result.
 */
package com.lanlatra.matchmake.ui.msg.im;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.lanlatra.matchmake.common.bean.message.RecommendItem;
import java.util.HashMap;

public class ShareUserRecommendMsgHelper {

    public static final String SHARE_TYPE = "SHARE_TYPE";
    public static final String SHARE_TYPE_CARD = "SHARE_TYPE_RECOMMEND_CARD";
    public static final String RECOMMEND_DATA = "NotifyData";

    private static final String TAG = ShareUserRecommendMsgHelper.class.getSimpleName();

    /**
     * Shared by all callers for the life of the process. Entries are added only after a parse
     * completes without throwing.
     */
    private static HashMap<String, RecommendItem> sChildInfoItemHashMap = new HashMap<>();

    public static boolean is2Share(EMMessage msg) {
        String str = IMExInfoHelper.getStringAttribute(msg, SHARE_TYPE);
        if (SHARE_TYPE_CARD.equals(str)) {
            return true;
        }
        return false;
    }

    public static RecommendItem getShareParams(EMMessage msg) {
        boolean recallMessage = msg.getBooleanAttribute("zy_revoke", false);
        if (recallMessage) {
            return null;
        }
        RecommendItem childInfoItem = sChildInfoItemHashMap.get(msg.getMsgId());
        if (childInfoItem != null) {
            return childInfoItem;
        }
        // Null or empty NotifyData returns null. Malformed JSON is caught, its stack trace is
        // printed, and null is returned.
        String str = IMExInfoHelper.getStringAttribute(msg, RECOMMEND_DATA);
        if (!TextUtils.isEmpty(str)) {
            Gson gson = new Gson();
            try {
                RecommendItem item = gson.fromJson(str, RecommendItem.class);
                sChildInfoItemHashMap.put(msg.getMsgId(), item);
                return item;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
