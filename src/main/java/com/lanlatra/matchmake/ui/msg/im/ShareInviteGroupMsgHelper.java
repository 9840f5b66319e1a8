/*
 * Detects group-invite card messages by SHARE_TYPE and decodes their Invite_DATA JSON into an
 * InviteGroupItem. getShareParams does not check SHARE_TYPE, so callers pair it with is2Share.
 * Decoded items are kept in a static map keyed by message id and reused on later calls.
 */
package com.lanlatra.matchmake.ui.msg.im;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.lanlatra.matchmake.common.bean.message.InviteGroupItem;
import java.util.HashMap;

public class ShareInviteGroupMsgHelper {

    public static final String SHARE_TYPE = "SHARE_TYPE";
    public static final String SHARE_TYPE_CARD = "SHARE_TYPE_INVITE_CARD";
    public static final String Invite_DATA = "Invite_DATA";

    private static final String TAG = ShareInviteGroupMsgHelper.class.getSimpleName();

    private static HashMap<String, InviteGroupItem> sChildInfoItemHashMap = new HashMap<>();

    public static boolean is2Share(EMMessage msg) {
        String str = IMExInfoHelper.getStringAttribute(msg, SHARE_TYPE);
        if (SHARE_TYPE_CARD.equals(str)) {
            return true;
        }
        return false;
    }

    public static InviteGroupItem getShareParams(EMMessage msg) {
        // The recall flag is checked before the cache, so a recalled invite returns null.
        boolean recallMessage = msg.getBooleanAttribute("zy_revoke", false);
        if (recallMessage) {
            return null;
        }
        InviteGroupItem childInfoItem = sChildInfoItemHashMap.get(msg.getMsgId());
        if (childInfoItem != null) {
            return childInfoItem;
        }
        // Only a non-empty payload is parsed. A parse failure prints the stack trace and returns
        // null without caching, so the next call tries again.
        String str = IMExInfoHelper.getStringAttribute(msg, Invite_DATA);
        if (!TextUtils.isEmpty(str)) {
            Gson gson = new Gson();
            try {
                InviteGroupItem item = gson.fromJson(str, InviteGroupItem.class);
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
