// Stand-in for the old EaseUI 2.x source module (com.easemob.easeui), which no registry serves.
package com.easemob.easeui.utils;

import com.easemob.easeui.domain.EaseUser;

public class EaseUserUtils {
    /** Gives the chat user of an IM name; the app sets it up. */
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    private static EaseUserProfileProvider userProvider;

    public static void setUserProfileProvider(EaseUserProfileProvider provider) {
        userProvider = provider;
    }

    public static EaseUser getUserInfo(String username) {
        return userProvider == null ? null : userProvider.getUser(username);
    }
}
