/*
 * Detects game messages whose SHARE_TYPE is MESSAGE_GAME_TYPE and decodes their Message_Game JSON
 * into a MessageGame. Decoded objects are cached by message id in a static map, so repeated calls
 * for the same message return the same instance without parsing again.
 */
package com.lanlatra.matchmake.ui.msg.im;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.lanlatra.matchmake.bean.MessageGame;

import java.util.HashMap;

public class ShareMessageGameHelper {

    public static final String SHARE_TYPE = "SHARE_TYPE";
    public static final String SHARE_TYPE_CARD = "MESSAGE_GAME_TYPE";
    public static final String SHARE_DATA = "Message_Game";

    private static final String TAG = ShareMessageGameHelper.class.getSimpleName();

    private static HashMap<String, MessageGame> sChildInfoItemHashMap = new HashMap<>();

    public static boolean is2Share(EMMessage msg) {
        String str = IMExInfoHelper.getStringAttribute(msg, SHARE_TYPE);
        if (SHARE_TYPE_CARD.equals(str)) {
            return true;
        }
        return false;
    }

    public static MessageGame getShareParams(EMMessage msg) {
        // The recall check comes first, so a recalled message returns null even if its game was
        // cached earlier.
        boolean recallMessage = msg.getBooleanAttribute("zy_revoke", false);
        if (recallMessage) {
            return null;
        }
        MessageGame childInfoItem = sChildInfoItemHashMap.get(msg.getMsgId());
        if (childInfoItem != null) {
            return childInfoItem;
        }
        // Parsing happens only for a non-empty payload. A failure prints the stack trace and
        // returns null, caching nothing.
        String str = IMExInfoHelper.getStringAttribute(msg, SHARE_DATA);
        if (!TextUtils.isEmpty(str)) {
            Gson gson = new Gson();
            try {
                MessageGame item = gson.fromJson(str, MessageGame.class);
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
