/*
 * Writes and reads user and group details that travel as extension attributes on Hyphenate chat
 * messages. setBaseAttribute stamps an outgoing message with the peer's details under plain keys
 * such as userId and nickName, and the sender's own details under from-prefixed keys.
 * setGroupChatBaseAttribute adds group id, name and logo. getConversationInfoFromMsg reverses
 * this, choosing the plain or the from-prefixed set by who sent the message, so each side sees the
 * other party. getStringAttribute wraps the SDK lookup and returns null on failure.
 */
package com.lanlatra.matchmake.ui.msg.im;

import android.text.TextUtils;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.lanlatra.matchmake.usercenter.entity.MyGroupInfo;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.Logs;

/**
 * im扩展消息辅助工具类
 */
public class IMExInfoHelper {
    public static final String TAG = IMExInfoHelper.class.getSimpleName();

    /**
     * Builds the profile of the other party from a message's attributes. If fromMemberNo equals
     * the logged-in member number, this device sent the message: the peer's details come from the
     * plain keys and its Hyphenate id from getTo. Otherwise they come from the from-prefixed keys
     * and getFrom.
     */
    public static UserInfoBean getConversationInfoFromMsg(EMMessage msg) {
        String memberNo = null;
        UserInfoBean conversationItem = new UserInfoBean();
        try {
            // If this lookup fails, memberNo stays null, the equals check below is false, and the
            // sender branch is used.
            memberNo = msg.getStringAttribute("fromMemberNo");
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        String portraitUrl;
        String nickName;
        String isCompanyAuth;
        String userId;
        if (BoxUtil.getInstance().getUserInfoBean().getMemberNo().equals(memberNo)) {
            portraitUrl = getStringAttribute(msg, "headFilePath");
            nickName = getStringAttribute(msg, "nickName");
            isCompanyAuth = getStringAttribute(msg, "isCompanyAuth");
            userId = getStringAttribute(msg, "userId");
            getStringAttribute(msg, "sex");

            conversationItem.setMemberNo(getStringAttribute(msg, "memberNo"));
            conversationItem.setHuanxinId(msg.getTo());
            conversationItem.setIsMatchmaker(getStringAttribute(msg, "isHn"));
        } else {
            memberNo = getStringAttribute(msg, "fromMemberNo");
            userId = getStringAttribute(msg, "fromUserId");
            getStringAttribute(msg, "fromSex");
            nickName = getStringAttribute(msg, "fromNickName");
            isCompanyAuth = getStringAttribute(msg, "fromIsCompanyAuth");
            portraitUrl = getStringAttribute(msg, "fromHeadFilePath");

            conversationItem.setMemberNo(memberNo);
            conversationItem.setHuanxinId(msg.getFrom());
            conversationItem.setIsMatchmaker(getStringAttribute(msg, "fromIsHn"));
        }
        conversationItem.setPortraitUrl(portraitUrl);
        conversationItem.setUserId(userId);
        conversationItem.setNickname(nickName);
        // Accepts both encodings that setBaseAttribute writes: "1" for the sender flag and "true"
        // for the peer flag, which comes from string concatenation of a boolean. For example, "0",
        // "false" or null all give false.
        conversationItem.setIsCompanyAuth("1".equals(isCompanyAuth) || Boolean.parseBoolean(isCompanyAuth));

        return conversationItem;
    }

    /**
     * 设置会话详情
     */
    public static void setBaseAttribute(EMMessage msg, UserInfoBean toConversationUserInfo) {
        // Sender fields come from the cached local profile and are written even when the peer
        // profile is null, so every message stamped here carries the from-prefixed keys.
        UserInfoBean fromSelfInfo = BoxUtil.getInstance().getUserInfoBean();
        if (toConversationUserInfo != null) {
            // The EaseUI user lookup is only used as a fallback source for userId when the peer
            // profile has none.
            EaseUser user = EaseUserUtils.getUserInfo(toConversationUserInfo.getHuanxinId());
            if (toConversationUserInfo.getUserId() != null) {
                msg.setAttribute("userId", toConversationUserInfo.getUserId());
            } else if (user != null)
                msg.setAttribute("userId", user.getUsername());
            if (toConversationUserInfo.getMemberNo() != null) {
                msg.setAttribute("memberNo", toConversationUserInfo.getMemberNo());
            }
            // Written without a null check, as the text that concatenation produces from the
            // value.
            msg.setAttribute("sex", "" + toConversationUserInfo.getSex());

            if (toConversationUserInfo.getPortraitUrl() != null) {
                msg.setAttribute("headFilePath", toConversationUserInfo.getPortraitUrl());
            }
            if (toConversationUserInfo.getNickname() != null) {
                msg.setAttribute("nickName", toConversationUserInfo.getNickname());
            }
            // Stored as "true" or "false", unlike the sender flag below, which uses "1" or "0".
            // getConversationInfoFromMsg accepts both.
            msg.setAttribute("isCompanyAuth", "" + toConversationUserInfo.isIsCompanyAuth());
        }

        msg.setAttribute("fromUserId", fromSelfInfo.getUserId());
        msg.setAttribute("fromMemberNo", fromSelfInfo.getMemberNo());
        msg.setAttribute("fromSex", "" + fromSelfInfo.getSex());
        msg.setAttribute("fromHeadFilePath", fromSelfInfo.getAuthPortraitUrl());
        // An empty nickname falls back to the member number, so fromNickName is always set.
        if (!TextUtils.isEmpty(fromSelfInfo.getNickname())) {
            msg.setAttribute("fromNickName", fromSelfInfo.getNickname());
        } else {
            msg.setAttribute("fromNickName", fromSelfInfo.getMemberNo());
        }
        if (fromSelfInfo.isIsCompanyAuth()) {
            msg.setAttribute("fromIsCompanyAuth", "1");
        } else
            msg.setAttribute("fromIsCompanyAuth", "0");
    }


    /**
     * Each group field is written only when it is non-null, so an absent value leaves no key on
     * the message.
     */
    public static void setGroupChatBaseAttribute(EMMessage message, MyGroupInfo info) {
        if (info != null) {
            if (info.getGroupId() != null) {
                message.setAttribute("groupId",info.getGroupId());
            }
            if(info.getGroupName()!=null){
                message.setAttribute("groupName",info.getGroupName());
            }
            if (info.getPicPath() != null) {
                message.setAttribute("groupLogo", info.getPicPath());
            }
        }
    }


    /**
     * Returns null instead of throwing when the SDK cannot supply the key, and logs the SDK's
     * message. The helpers in this package treat that null as an absent attribute.
     */
    public static String getStringAttribute(EMMessage message, String key) {
        String value = null;
        try {
            value = message.getStringAttribute(key);
        } catch (HyphenateException e) {

            Logs.e(TAG, e.getMessage());
        }
        return value;
    }


}
