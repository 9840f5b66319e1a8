/*
 * Lazily created singleton that reports whether a chat account name equals the mg_zy_service
 * constant.
 */
package com.lanlatra.matchmake.message;

import com.lanlatra.matchmake.common.Constant;

public class KeFuMsgHelper {

    private static KeFuMsgHelper sInstance;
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
     * Exact, case-sensitive match; a null name returns false.
     */
    public boolean isKeFu(String userName) {
        return Constant.ChatAccount.mg_zy_service.equals(userName);
    }
}
