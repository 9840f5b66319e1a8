// Stand-in for the EaseUI 3.x source module (com.hyphenate.easeui) that the code was built with; the served
// io.hyphenate:ease-im-kit has another API, so it is not used.
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUserUtils {
    /** The user the app's profile provider knows under this IM name, or null. */
    public static EaseUser getUserInfo(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        return provider == null ? null : provider.getUser(username);
    }
}
