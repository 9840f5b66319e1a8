/*
 * Gate for chat actions: both overloads return true for the current user, and the one-argument
 * form passes -1 as quanType.
 */
package com.lanlatra.matchmake.ui.msg.im;

import android.content.Context;
import android.text.TextUtils;

import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.utils.BoxUtil;

/**
 * 聊天权限控制类
 */
public class ChatPermissionHelper {


    public static final boolean isCanOrPrompt(Context context) {
        return isCanOrPrompt(context, -1);
    }

    public static final boolean isCanOrPrompt(Context context, int quanType) {
        // Requires BoxUtil to already hold the logged-in user's profile, because a field is read
        // from it directly.
        UserInfoBean userInfoBean = BoxUtil.getInstance().getUserInfoBean();
        if (TextUtils.equals("2", userInfoBean.getCompanyAuthStatus())) {

        }
        return true;
    }
}
