/*
 * These helpers write and read the profile data that rides on each chat message as string
 * attributes. setBaseAttribute stamps an outgoing message with both parties.
 * getConversationInfoFromMsg reads the other party back, choosing the key set by the message's
 * direction. getStringAttribute turns a missing attribute into null. setGroupChatBaseAttribute
 * adds the group's id, name and logo for group chats.
 */
package com.lanlatra.matchmake.common.im;

import android.text.TextUtils;

import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.usercenter.entity.MyGroupInfo;
import com.lanlatra.matchmake.utils.Logs;

/**
 * The extension attributes of the older chat's messages: the sender's profile under from* keys,
 * the receiver's under plain keys, the group under group* keys.
 */
public class IMExInfoHelper {
    public static final String TAG = IMExInfoHelper.class.getSimpleName();

    /** The attribute as text, or null when the message has none. */
    public static String getStringAttribute(EMMessage message, String key) {
        try {
            return message.getStringAttribute(key);
        } catch (EaseMobException e) {
            // The exception is logged and becomes null, so callers such as
            // getConversationInfoFromMsg get null fields instead of a thrown error.
            Logs.e(TAG, e.getMessage());
            return null;
        }
    }

    /** The other side of a one-to-one chat as its last message describes them. */
    public static UserInfoItem getConversationInfoFromMsg(EMMessage msg) {
        UserInfoItem item = new UserInfoItem();
        // On a sent message the other party is the receiver, stored under plain keys. On a
        // received message it is the sender, whose own setBaseAttribute call stored them under
        // from* keys.
        if (msg.direct == EMMessage.Direct.SEND) {
            item.setHuanxinId(msg.getTo());
            item.setUserId(getStringAttribute(msg, "userId"));
            item.setMemberNo(getStringAttribute(msg, "memberNo"));
            item.setNickname(getStringAttribute(msg, "nickName"));
            item.setPortraitUrl(getStringAttribute(msg, "headFilePath"));
            item.setIsCompanyAuth(getStringAttribute(msg, "isCompanyAuth"));
        } else {
            item.setHuanxinId(msg.getFrom());
            item.setUserId(getStringAttribute(msg, "fromUserId"));
            item.setMemberNo(getStringAttribute(msg, "fromMemberNo"));
            item.setNickname(getStringAttribute(msg, "fromNickName"));
            item.setPortraitUrl(getStringAttribute(msg, "fromHeadFilePath"));
            item.setIsCompanyAuth(getStringAttribute(msg, "fromIsCompanyAuth"));
        }
        return item;
    }

    /** Describes the receiver under plain keys and the signed-in user under from* keys. */
    public static void setBaseAttribute(EMMessage msg, UserInfoItem toConversationUserInfo) {
        if (toConversationUserInfo != null) {
            if (toConversationUserInfo.getUserId() != null) {
                msg.setAttribute("userId", toConversationUserInfo.getUserId());
            }
            if (toConversationUserInfo.getMemberNo() != null) {
                msg.setAttribute("memberNo", toConversationUserInfo.getMemberNo());
            }
            // Unlike the null-checked keys, sex and isCompanyAuth are always written, as the text
            // of the value; a true isCompanyAuth goes out as "true".
            msg.setAttribute("sex", "" + toConversationUserInfo.getSex());
            if (toConversationUserInfo.getPortraitUrl() != null) {
                msg.setAttribute("headFilePath", toConversationUserInfo.getPortraitUrl());
            }
            if (toConversationUserInfo.getNickname() != null) {
                msg.setAttribute("nickName", toConversationUserInfo.getNickname());
            }
            msg.setAttribute("isCompanyAuth", "" + toConversationUserInfo.getIsCompanyAuth());
        }
        UserInfoItem self = BaseInfo.getInstance().getmUserInfo();
        // Without a signed-in profile the from* keys stay unset, and the receiver reads null for
        // them.
        if (self == null) {
            return;
        }
        msg.setAttribute("fromUserId", self.getUserId());
        msg.setAttribute("fromMemberNo", self.getMemberNo());
        msg.setAttribute("fromSex", "" + self.getSex());
        msg.setAttribute("fromHeadFilePath", self.getPortraitUrl());
        // An empty nickname falls back to the member number, so the receiver still has a name to
        // show; with nickname "" and member number "1001" the value is "1001".
        msg.setAttribute("fromNickName", TextUtils.isEmpty(self.getNickname()) ? self.getMemberNo() : self.getNickname());
        // Only Boolean.TRUE gives "1"; false or null gives "0".
        msg.setAttribute("fromIsCompanyAuth", Boolean.TRUE.equals(self.getIsCompanyAuth()) ? "1" : "0");
    }

    /** Names the group the message goes to. */
    public static void setGroupChatBaseAttribute(EMMessage message, MyGroupInfo info) {
        // Without group info the message is left as it is; each group key is set only when its
        // value is non-null.
        if (info == null) {
            return;
        }
        if (info.getGroupId() != null) {
            message.setAttribute("groupId", info.getGroupId());
        }
        if (info.getGroupName() != null) {
            message.setAttribute("groupName", info.getGroupName());
        }
        if (info.getPicPath() != null) {
            message.setAttribute("groupLogo", info.getPicPath());
        }
    }
}
