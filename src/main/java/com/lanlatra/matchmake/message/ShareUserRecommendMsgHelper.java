/*
 * Recognises recommendation-card messages by their share-type attribute and decodes the
 * recommendation JSON into a RecommendItem. The payload is read from the attribute named by
 * RECOMMEND_DATA. getShareParams skips revoked messages and caches each parsed item by message id
 * in a static map.
 */
package com.lanlatra.matchmake.message;

import android.text.TextUtils;

import com.easemob.chat.EMMessage;
import com.google.gson.Gson;
import com.lanlatra.matchmake.common.bean.message.RecommendItem;
import com.lanlatra.matchmake.common.im.IMExInfoHelper;
import com.lanlatra.matchmake.utils.Logs;

import java.util.HashMap;

public class ShareUserRecommendMsgHelper {
    private static final String TAG = ShareUserRecommendMsgHelper.class.getSimpleName();

    public static final String SHARE_TYPE = "SHARE_TYPE";
    public static final String SHARE_TYPE_CARD = "SHARE_TYPE_RECOMMEND_CARD";
    /**
     * The card payload lives under this attribute key, not under a key named after the card type.
     */
    public static final String RECOMMEND_DATA = "NotifyData";

    /**
     * Message id to parsed RecommendItem. The map only grows, giving one Gson parse per message id
     * per process.
     */
    private static HashMap<String,RecommendItem> sChildInfoItemHashMap = new HashMap<>();

    public static boolean is2Share(EMMessage message) {
        String sharetype = IMExInfoHelper.getStringAttribute(message, SHARE_TYPE);
        return SHARE_TYPE_CARD.equals(sharetype);
    }

    public static RecommendItem getShareParams(EMMessage mMsg) {
        Logs.i(TAG, "--- getShareParams :" + mMsg);
        // Revocation wins over the cache: a revoked message returns null even if its item is
        // already stored.
        boolean revoke = mMsg.getBooleanAttribute("em_revoke", false);
        if(revoke) {
            return null;
        } else {
            RecommendItem childInfoItem = sChildInfoItemHashMap.get(mMsg.getMsgId());
            if(childInfoItem == null) {
                String data = IMExInfoHelper.getStringAttribute(mMsg, RECOMMEND_DATA);
                if(!TextUtils.isEmpty(data)) {
                    Gson gson = new Gson();
                    try {
                        RecommendItem childInfo = gson.fromJson(data, RecommendItem.class);
                        sChildInfoItemHashMap.put(mMsg.getMsgId(), childInfo);
                        return childInfo;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return childInfoItem;
        }
    }
}
