/*
 * Lazily created singleton that tells whether a chat account id is the customer-service account
 * defined in Constant.ChatAccount.
 */
package com.lanlatra.matchmake.ui.msg.im;

import com.lanlatra.matchmake.utils.Constant;

public class KeFuMsgHelper {

    private static KeFuMsgHelper sInstance;

    /**
     * Creates the instance on the first call, under a class-level lock, and checks again for null
     * inside the lock before creating it.
     */
    public static KeFuMsgHelper getInstance() {
        if (sInstance == null) {
            synchronized (SysMsgHelper.class) {
                if (sInstance == null) {
                    sInstance = new KeFuMsgHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Exact string comparison, so a null uid gives false.
     */
    public boolean isKeFu(String uid) {
        if (Constant.ChatAccount.mg_zy_service.equals(uid)) {
            return true;
        } else {
            return false;
        }
    }
}
