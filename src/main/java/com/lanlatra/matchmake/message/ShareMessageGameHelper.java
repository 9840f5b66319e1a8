/*
 * Recognises game messages by their share-type attribute and decodes the game JSON into a
 * MessageGame. is2Share does the type test. getShareParams returns null for revoked messages and
 * otherwise parses once per message id, caching the result in a static map for later calls.
 */
package com.lanlatra.matchmake.message;

import android.text.TextUtils;

import com.easemob.chat.EMMessage;
import com.google.gson.Gson;
import com.lanlatra.matchmake.bean.MessageGame;
import com.lanlatra.matchmake.common.im.IMExInfoHelper;
import com.lanlatra.matchmake.utils.Logs;

import java.util.HashMap;

public class ShareMessageGameHelper {
    private static final String TAG = ShareMessageGameHelper.class.getSimpleName();

    public static final String SHARE_TYPE = "SHARE_TYPE";
    public static final String SHARE_TYPE_CARD = "MESSAGE_GAME_TYPE";
    public static final String SHARE_DATA = "Message_Game";

    /**
     * Parsed games keyed by message id. Entries are added after each successful parse and never
     * removed here.
     */
    private static HashMap<String,MessageGame> sChildInfoItemHashMap = new HashMap<>();

    public static boolean is2Share(EMMessage message) {
        String sharetype = IMExInfoHelper.getStringAttribute(message, SHARE_TYPE);
        return SHARE_TYPE_CARD.equals(sharetype);
    }

    public static MessageGame getShareParams(EMMessage mMsg) {
        Logs.i(TAG, "--- getShareParams :" + mMsg);
        // A revoked message returns null before the cache is consulted, whatever was stored for
        // its id.
        boolean revoke = mMsg.getBooleanAttribute("em_revoke", false);
        if(revoke) {
            return null;
        } else {
            MessageGame childInfoItem = sChildInfoItemHashMap.get(mMsg.getMsgId());
            if(childInfoItem == null) {
                String data = IMExInfoHelper.getStringAttribute(mMsg, SHARE_DATA);
                if(!TextUtils.isEmpty(data)) {
                    Gson gson = new Gson();
                    try {
                        MessageGame childInfo = gson.fromJson(data, MessageGame.class);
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
