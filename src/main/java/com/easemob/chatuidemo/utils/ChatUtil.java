/*
 * Builds chat messages, sends them through EMChatManager, and picks the screen to open after
 * fetching recommended users. Each public send method creates a text message addressed to a user's
 * huanxin id or a group's huanxin group id. It tags the message with a SHARE_TYPE value and a
 * Gson-serialized payload, then passes it to sendMessage, which adds sender and recipient
 * attributes before sending. The current user's profile is read from BaseInfo on each send, so it
 * must be loaded before any message goes out. getRecommendData stands apart: it requests
 * recommendations on an io thread and starts an activity on the main thread depending on the
 * result.
 */
package com.easemob.chatuidemo.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.domain.EaseUser;
import com.easemob.easeui.utils.EaseUserUtils;
import com.google.gson.Gson;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.bean.GroupInfo;
import com.lanlatra.matchmake.common.bean.message.InviteGroupItem;
import com.lanlatra.matchmake.common.bean.message.JoinGroupItem;
import com.lanlatra.matchmake.common.bean.message.RecommendItem;
import com.lanlatra.matchmake.common.bean.pay.QueryRelationRequest;
import com.lanlatra.matchmake.common.bean.pay.QueryRelationResponse;
import com.lanlatra.matchmake.common.bean.user.UserRecommendRequest;
import com.lanlatra.matchmake.common.bean.user.UserRecommendResponse;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.OkHttpHelper;
import com.lanlatra.matchmake.login.UserRecommendActivity;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ChatUtil {
    private static ChatUtil instance;
    private HttpProxy mHttpProxy;
    private QueryRelationRequest queryRelationRequest;
    private QueryRelationResponse queryRelationResponse;

    /**
     * Returns the shared instance, creating it on the first call and reusing it afterwards.
     */
    public static ChatUtil getInstance() {
        if (instance == null) {
            instance = new ChatUtil();
        }
        return instance;
    }

    // 发送文本
    public void sendTextMessage(UserInfoItem conversationInfo) {
        // The body is the item's content, and the recipient is its huanxin id rather than its user
        // id.
        EMMessage message = EMMessage.createTxtSendMessage(conversationInfo
                .getContent(), conversationInfo.getHuanxinId());
        sendMessage(message, conversationInfo);
    }

    // 发送名片
    public void sendCardMessage(UserInfoItem conversationInfo,
                                RecommendItem recommendItem) {
        // TextUtils.isEmpty covers both null and "", so a missing nickname falls back to the
        // member number; for example, nickname "" and member number "1024" give "1024向你打了个招呼".
        String recommendMsg;
        UserInfoItem userInfo = BaseInfo.getInstance().getmUserInfo();
        if (!TextUtils.isEmpty(userInfo.getNickname())) {
            recommendMsg = userInfo.getNickname() + "向你打了个招呼";
        } else {
            recommendMsg = userInfo.getMemberNo() + "向你打了个招呼";
        }
        EMMessage toShareMsg = EMMessage.createTxtSendMessage(recommendMsg,
                conversationInfo.getHuanxinId());
        // The text body is only a greeting; the recommended item itself travels as JSON under
        // NotifyData, and SHARE_TYPE names the message kind.
        toShareMsg.setAttribute("SHARE_TYPE", "SHARE_TYPE_RECOMMEND_CARD");
        toShareMsg.setAttribute("NotifyData",
                new Gson().toJson(recommendItem));
        sendMessage(toShareMsg, conversationInfo);
    }

    /**
     * 发送邀请加入群组消息
     *
     * @param conversationInfo 好友信息
     * @param inviteGroupItem  群信息
     * @param groupName        群名字
     */
    public void sendInviteGroupMessage(UserInfoItem conversationInfo,
                                       InviteGroupItem inviteGroupItem, String groupName) {
        UserInfoItem userInfo = BaseInfo.getInstance().getmUserInfo();
        String inviteMsg;
        // The sender name uses the same nickname-or-member-number fallback as the card message,
        // and the group name is wrapped in quotes inside the text.
        if (!TextUtils.isEmpty(userInfo.getNickname())) {
            inviteMsg = "\"" + userInfo.getNickname() + "\" 邀请你加入 \""
                    + groupName + "\" 群组，请更新至最新版本方可加入群聊";
        } else {
            inviteMsg = "\"" + userInfo.getMemberNo() + "\" 邀请你加入 \""
                    + groupName + "\" 群组，请更新至最新版本方可加入群聊";
        }
        EMMessage toShareMsg = EMMessage.createTxtSendMessage(inviteMsg,
                conversationInfo.getHuanxinId());
        toShareMsg.setAttribute("SHARE_TYPE", "SHARE_TYPE_INVITE_CARD");
        // The structured invite travels as JSON under Invite_DATA, while the text body itself asks
        // the reader to update before joining.
        toShareMsg.setAttribute("Invite_DATA",
                new Gson().toJson(inviteGroupItem));
        sendMessage(toShareMsg, conversationInfo);
    }

    // 发送加入群组
    public void sendJoinGroupMessage(GroupInfo groupInfo, String inviteName) {
        // Only the inviter name is filled in, so the JOIN_DATA JSON carries just that field.
        JoinGroupItem joinGroupItem = new JoinGroupItem();
        joinGroupItem.setInviteName(inviteName);
        EMMessage toShareMsg = EMMessage.createTxtSendMessage("Hi~大家好~",
                groupInfo.getHuanxinGroupId());

        toShareMsg.setAttribute("SHARE_TYPE", "SHARE_TYPE_JOIN_CARD");

        toShareMsg.setAttribute("JOIN_DATA", new Gson().toJson(joinGroupItem));
        // Marks the message as a group chat so that the huanxin group id above is treated as a
        // group recipient.
        toShareMsg.setChatType(EMMessage.ChatType.GroupChat);
        toShareMsg.setAttribute("groupId", groupInfo.getId());
        toShareMsg.setAttribute("groupName", groupInfo.getGroupName());
        toShareMsg.setAttribute("groupLogo", groupInfo.getPicPath());
        // No recipient info is passed, so setEMMessageAttributeSend skips its recipient block and
        // writes only the style and sender attributes.
        sendMessage(toShareMsg, null);
    }

    private void sendMessage(EMMessage message, UserInfoItem conversationInfo) {
        // Attributes must be set before the send call, or the outgoing message would go without
        // them; the null callback means no send result is reported back here.
        setEMMessageAttributeSend(message, conversationInfo);
        EMChatManager.getInstance().sendMessage(message, null);
    }

    // 设置发送消息的扩展属性（对方信息与自己的信息）
    private void setEMMessageAttributeSend(EMMessage message,
                                           UserInfoItem conversationInfo) {
        // The style keys messageBoxPicLeft, portraitBoxPic and messageBoxColor are always written,
        // as "" when there is no value, so every message carries all three.
        UserInfoItem userInfo = BaseInfo.getInstance().getmUserInfo();
        if (userInfo.getMessageBoxPic() != null
                && !userInfo.getMessageBoxPic().equals("")) {
            // Only the first part of a comma-separated value is used, and only when there are at
            // least two parts: "a.png,b.png" gives "a.png". Both "a.png" and "a.png," give "",
            // because split drops trailing empty strings.
            String[] bunbble = userInfo.getMessageBoxPic().split(",");
            if (bunbble.length >= 2 && bunbble[0] != null && bunbble[1] != null) {
                message.setAttribute("messageBoxPicLeft", bunbble[0]);
            } else {
                message.setAttribute("messageBoxPicLeft", "");
            }
        } else {
            message.setAttribute("messageBoxPicLeft", "");
        }
        if (userInfo.getPortraitBoxPic() != null
                && !userInfo.getPortraitBoxPic().equals("")) {
            message.setAttribute("portraitBoxPic", userInfo.getPortraitBoxPic());
        } else {
            message.setAttribute("portraitBoxPic", "");
        }
        if (userInfo.getMessageBoxColor() != null
                && !userInfo.getMessageBoxColor().equals("")) {
            message.setAttribute("messageBoxColor", userInfo.getMessageBoxColor());
        } else {
            message.setAttribute("messageBoxColor", "");
        }
        // Recipient attributes are written only for one-to-one sends; group join messages pass
        // null.
        if (conversationInfo != null) {
            // The userId comes from the item when it is set, otherwise from the EaseUserUtils
            // lookup by huanxin id. When both are missing, the key is left out.
            EaseUser user = EaseUserUtils.getUserInfo(conversationInfo.getHuanxinId());
            if (conversationInfo.getUserId() != null) {
                message.setAttribute("userId", conversationInfo.getUserId());
            } else if (user != null) {
                message.setAttribute("userId", user.getUserId());
            }
            if (conversationInfo.getMemberNo() != null) {
                message.setAttribute("memberNo", conversationInfo.getMemberNo());
            }
            // Sex and isCompanyAuth are always written as strings through concatenation, whereas
            // memberNo, headFilePath and nickName are only written when not null.
            message.setAttribute("sex", conversationInfo.getSex() + "");
            if (conversationInfo.getPortraitUrl() != null) {
                message.setAttribute("headFilePath",
                        conversationInfo.getPortraitUrl());
            }
            if (conversationInfo.getNickname() != null) {
                message.setAttribute("nickName", conversationInfo.getNickname());
            }
            message.setAttribute("isCompanyAuth",
                    conversationInfo.getIsCompanyAuth() + "");
            // Either flag equal to "1" counts as a matchmaker here; when neither is, fromIsHn is
            // not set in this block.
            if ("1".equals(conversationInfo.getIsMatchmaker()) ||
                    "1".equals(conversationInfo.getPublicMatchmakerStatus())) {
                message.setAttribute("fromIsHn", "1");
            }
        }

        message.setAttribute("fromUserId", userInfo.getUserId());
        message.setAttribute("fromMemberNo", userInfo.getMemberNo());
        message.setAttribute("fromSex", userInfo.getSex() + "");
        // The sender's portrait comes from the auth portrait URL, not from the regular portrait
        // used for recipients.
        message.setAttribute("fromHeadFilePath", userInfo.getAuthPortraitUrl());
        if (!TextUtils.isEmpty(userInfo.getNickname())) {
            message.setAttribute("fromNickName", userInfo.getNickname());
        } else {
            message.setAttribute("fromNickName", userInfo.getMemberNo());
        }

        // For a matchmaker, company verification follows matchmakerStatus and the company name is
        // always sent. For anyone else, both come from the boolean isCompanyAuth.
        if ("1".equals(userInfo.getIsMatchmaker())) {
            // 我是婚介时要拿我公司的认证状态
            if ("1".equals(userInfo.getMatchmakerStatus())) {
                message.setAttribute("fromIsCompanyAuth", "1");
            } else {
                message.setAttribute("fromIsCompanyAuth", "0");
            }
            // 我是婚介时要拿我公司的名称
            message.setAttribute("fromCompanyName", userInfo.getCompanyName());
        } else {
            // 1, 是否是单位认证
            if (userInfo.getIsCompanyAuth()) {
                message.setAttribute("fromIsCompanyAuth", "1");
            } else {
                message.setAttribute("fromIsCompanyAuth", "0");
            }
            // 2, 单位名称
            if (userInfo.getIsCompanyAuth()) {
                if ("0".equals(BaseInfo.getInstance().getmUserInfo()
                        .getCompanyNameStatus())) {
                    if (userInfo.getConcealName() != null) {
                        message.setAttribute("fromCompanyName",
                                userInfo.getConcealName());
                    } else {
                        message.setAttribute("fromCompanyName",
                                userInfo.getCompanyName());
                    }
                } else {
                    message.setAttribute("fromCompanyName",
                            userInfo.getCompanyName());
                }
            }
        }
        // This line runs after all other branches, so this sender value is the one the message
        // carries for fromIsHn.
        message.setAttribute("fromIsHn", userInfo.getIsMatchmaker() + "");
    }

    // 获取推荐用户：有则进入推荐页，否则进入主页
    public void getRecommendData(final Context context) {

        // The request carries only the stored user token.
        UserRecommendRequest mRecommendRequest = new UserRecommendRequest();
        mRecommendRequest.setUserToken(BaseInfo.getUserToken());
        // The network call runs on the io scheduler, and the result is delivered on the Android
        // main thread, where activities can be started.
        OkHttpHelper
                .instance(context)
                .createObservable(mRecommendRequest,
                        UserRecommendResponse.class,
                        UserRecommendActivity.class.getSimpleName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserRecommendResponse>() {
                               @Override
                               public void call(UserRecommendResponse result) {
                                   // The list is cast to ArrayList so that it can be put into the
                                   // Intent as a serializable extra.
                                   ArrayList<UserInfoItem> mRecommendUserList = (ArrayList<UserInfoItem>) result
                                           .getRecommendUserList();
                                   // A null or empty list sends the user to MainActivity instead
                                   // of the recommendation screen, so every successful response
                                   // ends with one of these two screens opening.
                                   if (mRecommendUserList != null && mRecommendUserList.size() > 0) {
                                       Intent intent = new Intent(context, UserRecommendActivity.class);
                                       intent.putExtra("RECOMMEND_DATA", mRecommendUserList);
                                       context.startActivity(intent);
                                   } else {
                                       Intent intent = new Intent(context, MainActivity.class);
                                       context.startActivity(intent);
                                   }

                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable mThrowable) {
                                   // On failure, MainActivity is started.
                                   Intent intent = new Intent(context, MainActivity.class);
                                   context.startActivity(intent);
                               }
                           }
                );

    }

}
