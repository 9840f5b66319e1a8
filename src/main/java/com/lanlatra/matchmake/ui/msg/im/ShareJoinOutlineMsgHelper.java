/*
 * Recognises join-outline messages by SHARE_TYPE and returns their plain-text content attribute,
 * with no JSON parsing or caching.
 */
package com.lanlatra.matchmake.ui.msg.im;

import com.hyphenate.chat.EMMessage;

public class ShareJoinOutlineMsgHelper {

    public static final String SHARE_TYPE = "SHARE_TYPE";
    public static final String SHARE_TYPE_CARD = "SHARE_TYPE_JOIN_OUTLINE";
    public static final String JOIN_DATA = "content";

    private static final String TAG = ShareJoinOutlineMsgHelper.class.getSimpleName();

    public static boolean is2Share(EMMessage msg) {
        String str = IMExInfoHelper.getStringAttribute(msg, SHARE_TYPE);
        if (SHARE_TYPE_CARD.equals(str)) {
            return true;
        }
        return false;
    }

    /**
     * Returns null for recalled messages. It also returns null when the content attribute cannot
     * be read, because getStringAttribute maps lookup failures to null.
     */
    public static String getShareParams(EMMessage msg) {
        boolean recallMessage = msg.getBooleanAttribute("zy_revoke", false);
        if (recallMessage) {
            return null;
        }
        return IMExInfoHelper.getStringAttribute(msg, JOIN_DATA);
    }
}
