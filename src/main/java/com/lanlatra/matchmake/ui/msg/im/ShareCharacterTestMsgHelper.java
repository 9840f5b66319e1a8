/*
 * Turns a message's CharacterTest JSON attribute into a CharacterShareBean and caches parsed
 * results by message id. is2Share decides by payload rather than by SHARE_TYPE: any message whose
 * payload parses to a non-null bean counts as a character-test share, and the check itself fills
 * the cache.
 */
package com.lanlatra.matchmake.ui.msg.im;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.lanlatra.matchmake.bean.CharacterShareBean;

import java.util.HashMap;

public class ShareCharacterTestMsgHelper {

    public static final String SHARE_TYPE = "SHARE_TYPE";
    public static final String SHARE_TYPE_CARD = "SHARE_TYPE_CHARACTER_TEST_CARD";
    public static final String JOIN_DATA = "CharacterTest";

    private static final String TAG = ShareUserRecommendMsgHelper.class.getSimpleName();

    private static HashMap<String, CharacterShareBean> sChildInfoItemHashMap = new HashMap<>();

    public static boolean is2Share(EMMessage msg) {
        // Recalled messages report false here because getShareParams returns null for them.
        return getShareParams(msg) != null;
    }


    public static CharacterShareBean getShareParams(EMMessage msg) {
        boolean recallMessage = msg.getBooleanAttribute("zy_revoke", false);
        if (recallMessage) {
            return null;
        }
        CharacterShareBean childInfoItem = sChildInfoItemHashMap.get(msg.getMsgId());
        if (childInfoItem != null) {
            return childInfoItem;
        }
        // An empty or absent payload, or JSON that fails to parse, yields null and leaves the
        // cache untouched.
        String str = IMExInfoHelper.getStringAttribute(msg, JOIN_DATA);
        if (!TextUtils.isEmpty(str)) {
            Gson gson = new Gson();
            try {
                CharacterShareBean item = gson.fromJson(str, CharacterShareBean.class);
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
