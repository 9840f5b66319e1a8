/*
 * Recognises chat messages that carry a shared child card and turns the card's JSON attribute into
 * a ChildInfoItem. is2Share checks the share-type attribute. getShareParams parses the payload
 * once per message id and serves later calls for that id from a static map shared across the
 * process.
 */
package com.lanlatra.matchmake.message;

import android.text.TextUtils;

import com.easemob.chat.EMMessage;
import com.google.gson.Gson;
import com.lanlatra.matchmake.Fate.parent.ChildInfoItem;
import com.lanlatra.matchmake.common.im.IMExInfoHelper;
import com.lanlatra.matchmake.utils.Logs;

import java.util.HashMap;

public class ShareChildCardMsgHelper {
    private static final String TAG = ShareChildCardMsgHelper.class.getSimpleName();

    public static final String SHARE_TYPE = "share_type";
    public static final String SHARE_TYPE_CHILD_CARD = "share_type_child_card";
    public static final String ChildrenData = "ChildrenData";

    /**
     * Keyed by message id. An entry is added only after a successful parse, and nothing in this
     * class removes entries.
     */
    private static HashMap<String,ChildInfoItem> sChildInfoItemHashMap = new HashMap<>();

    public static boolean is2Share(EMMessage message) {
        String sharetype = IMExInfoHelper.getStringAttribute(message, SHARE_TYPE);
        return SHARE_TYPE_CHILD_CARD.equals(sharetype);
    }

    public static ChildInfoItem getShareParams(EMMessage mMsg) {
        Logs.i(TAG, "--- getShareParams :" + mMsg);
        // Checked before the cache, so a revoked message yields null even if its card was parsed
        // and cached earlier.
        boolean revoke = mMsg.getBooleanAttribute("em_revoke", false);
        if(revoke) {
            return null;
        } else {
            ChildInfoItem childInfoItem = sChildInfoItemHashMap.get(mMsg.getMsgId());
            if(childInfoItem == null) {
                String data = IMExInfoHelper.getStringAttribute(mMsg, ChildrenData);
                if(!TextUtils.isEmpty(data)) {
                    Gson gson = new Gson();
                    try {
                        ChildInfoItem childInfo = gson.fromJson(data, ChildInfoItem.class);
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
