/*
 * Recognises chat messages whose SHARE_TYPE attribute marks a group-name change and turns their
 * JOIN_DATA JSON attribute into a JoinGroupItem. is2Share only compares the type string.
 * getShareParams returns null for recalled messages, then checks a cache keyed by message id, and
 * on a miss parses the JSON with Gson and stores the result.
 */
package com.lanlatra.matchmake.ui.msg.im;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.lanlatra.matchmake.bean.JoinGroupItem;

import java.util.HashMap;

public class ChangeGroupNameMsgHelper {

    public static final String SHARE_TYPE = "SHARE_TYPE";
    public static final String SHARE_TYPE_CHANGE_GROUP_NAME = "SHARE_TYPE_CHANGE_GROUP_NAME";
    public static final String JOIN_DATA = "JOIN_DATA";

    private static final String TAG = ShareUserRecommendMsgHelper.class.getSimpleName();

    /**
     * Parsed items keyed by message id, kept for the life of the process and shared by every
     * caller of getShareParams.
     */
    private static HashMap<String, JoinGroupItem> sChildInfoItemHashMap = new HashMap<>();

    public static boolean is2Share(EMMessage msg) {
        String str = IMExInfoHelper.getStringAttribute(msg, SHARE_TYPE);
        if (SHARE_TYPE_CHANGE_GROUP_NAME.equals(str)) {
            return true;
        }
        return false;
    }

    public static JoinGroupItem getShareParams(EMMessage msg) {
        // A missing zy_revoke flag defaults to false. A recalled message yields null before the
        // cache is consulted, so an item cached earlier is not returned after a recall.
        boolean recallMessage = msg.getBooleanAttribute("zy_revoke", false);
        if (recallMessage) {
            return null;
        }
        JoinGroupItem childInfoItem = sChildInfoItemHashMap.get(msg.getMsgId());
        if (childInfoItem != null) {
            return childInfoItem;
        }
        // When IMExInfoHelper gives null or an empty string, parsing is skipped and the method
        // falls through to null. Malformed JSON is caught and also gives null, with nothing
        // cached, so a later call parses again.
        String str = IMExInfoHelper.getStringAttribute(msg, JOIN_DATA);
        if (!TextUtils.isEmpty(str)) {
            Gson gson = new Gson();
            try {
                JoinGroupItem item = gson.fromJson(str, JoinGroupItem.class);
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
