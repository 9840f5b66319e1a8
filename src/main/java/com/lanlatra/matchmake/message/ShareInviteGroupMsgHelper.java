/*
 * Detects messages whose share type marks an invite card and decodes their JSON attribute into an
 * InviteGroupItem. is2Share tests the type string. getShareParams handles revoked messages, the
 * cache and parsing, in that order, with results kept per message id for the life of the process.
 */
package com.lanlatra.matchmake.message;

import android.text.TextUtils;

import com.easemob.chat.EMMessage;
import com.google.gson.Gson;
import com.lanlatra.matchmake.common.bean.message.InviteGroupItem;
import com.lanlatra.matchmake.common.im.IMExInfoHelper;
import com.lanlatra.matchmake.utils.Logs;

import java.util.HashMap;

public class ShareInviteGroupMsgHelper {
    private static final String TAG = ShareUserRecommendMsgHelper.class.getSimpleName();

    public static final String SHARE_TYPE = "SHARE_TYPE";
    public static final String SHARE_TYPE_CARD = "SHARE_TYPE_INVITE_CARD";
    public static final String Invite_DATA = "Invite_DATA";

    /**
     * Holds InviteGroupItem values keyed by message id. It fills on first successful parse and is
     * never cleared here.
     */
    private static HashMap<String,InviteGroupItem> sChildInfoItemHashMap = new HashMap<>();

    public static boolean is2Share(EMMessage message) {
        String sharetype = IMExInfoHelper.getStringAttribute(message, SHARE_TYPE);
        return SHARE_TYPE_CARD.equals(sharetype);
    }

    public static InviteGroupItem getShareParams(EMMessage mMsg) {
        Logs.i(TAG, "--- getShareParams :" + mMsg);
        // A revoked message short-circuits to null before any lookup, even when an item for this
        // id is already cached.
        boolean revoke = mMsg.getBooleanAttribute("em_revoke", false);
        if(revoke) {
            return null;
        } else {
            InviteGroupItem childInfoItem = sChildInfoItemHashMap.get(mMsg.getMsgId());
            // On a cache miss with an empty attribute, or with JSON that fails to parse, the
            // method ends up returning this null.
            if(childInfoItem == null) {
                String data = IMExInfoHelper.getStringAttribute(mMsg, Invite_DATA);
                if(!TextUtils.isEmpty(data)) {
                    Gson gson = new Gson();
                    try {
                        InviteGroupItem childInfo = gson.fromJson(data, InviteGroupItem.class);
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
