/*
 * Recognises game-agree messages by comparing their SHARE_TYPE attribute with
 * MESSAGE_PRIVATE_GAME_AGREE. There is no payload to parse.
 */
package com.lanlatra.matchmake.ui.msg.im;

import com.hyphenate.chat.EMMessage;

public class ShareGameAgreeMsgHelper {

    public static final String SHARE_TYPE = "SHARE_TYPE";
    public static final String SHARE_TYPE_CARD = "MESSAGE_PRIVATE_GAME_AGREE";

    private static final String TAG = ShareGameAgreeMsgHelper.class.getSimpleName();

    public static boolean is2Share(EMMessage msg) {
        // A missing attribute comes back as null, fails the equals check and gives false.
        String str = IMExInfoHelper.getStringAttribute(msg, SHARE_TYPE);
        if (SHARE_TYPE_CARD.equals(str)) {
            return true;
        }
        return false;
    }
}
