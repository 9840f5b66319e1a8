/*
 * Detects messages whose share type marks a join-group card and decodes their JSON attribute into
 * a JoinGroupItem. is2Share compares the type string. getShareParams returns null for revoked
 * messages and otherwise parses the payload once per message id, reusing a static map for repeat
 * calls.
 */
package com.lanlatra.matchmake.message;

import android.text.TextUtils;

import com.easemob.chat.EMMessage;
import com.google.gson.Gson;
import com.lanlatra.matchmake.common.bean.message.JoinGroupItem;
import com.lanlatra.matchmake.common.im.IMExInfoHelper;
import com.lanlatra.matchmake.utils.Logs;

import java.util.HashMap;

public class ShareJoinGroupMsgHelper {
    private static final String TAG = ShareUserRecommendMsgHelper.class.getSimpleName();

    public static final String SHARE_TYPE = "SHARE_TYPE";
    public static final String SHARE_TYPE_CARD = "SHARE_TYPE_JOIN_CARD";
    public static final String JOIN_DATA = "JOIN_DATA";

    /**
     * Maps message id to its parsed JoinGroupItem. Entries only accumulate, so repeated renders of
     * one message skip Gson.
     */
    private static HashMap<String,JoinGroupItem> sChildInfoItemHashMap = new HashMap<>();

    public static boolean is2Share(EMMessage message) {
        String sharetype = IMExInfoHelper.getStringAttribute(message, SHARE_TYPE);
        return SHARE_TYPE_CARD.equals(sharetype);
    }

    public static JoinGroupItem getShareParams(EMMessage mMsg) {
        Logs.i(TAG, "--- getShareParams :" + mMsg);
        // Tested before the cache, so revoking a message hides its card even after it was parsed
        // once.
        boolean revoke = mMsg.getBooleanAttribute("em_revoke", false);
        if(revoke) {
            return null;
        } else {
            JoinGroupItem childInfoItem = sChildInfoItemHashMap.get(mMsg.getMsgId());
            if(childInfoItem == null) {
                String data = IMExInfoHelper.getStringAttribute(mMsg, JOIN_DATA);
                if(!TextUtils.isEmpty(data)) {
                    Gson gson = new Gson();
                    try {
                        JoinGroupItem childInfo = gson.fromJson(data, JoinGroupItem.class);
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
