/*
 * Builds Hyphenate chat messages for single and group conversations and sends them all through one
 * path. The messages are plain text, image, location, and custom cards marked by a SHARE_TYPE
 * attribute whose payload is serialized with Gson. Each send method creates an EMMessage addressed
 * to a Huanxin id, sets its own attributes, then calls sendMessage. sendMessage adds sender and
 * recipient profile attributes via setEMMessageAttributeSend, hands the message to EMClient's chat
 * manager and posts a RefreshMsgEvent. Sender data is read from BoxUtil's stored UserInfoBean on
 * every send, so that bean must be available first. setImage separately chooses the avatar for an
 * account.
 */
package com.lanlatra.matchmake.ui.msg.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.CharacterShareBean;
import com.lanlatra.matchmake.bean.GroupInfo;
import com.lanlatra.matchmake.common.bean.message.InviteGroupItem;
import com.lanlatra.matchmake.bean.JoinGroupItem;
import com.lanlatra.matchmake.common.bean.message.RecommendItem;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.bean.ZYShareParams;
import com.lanlatra.matchmake.events.RefreshMsgEvent;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.Constant;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatUtil {

    /**
     * Single shared instance, created by getInstance on its first call and reused afterwards.
     */
    private static ChatUtil instance;

    public static ChatUtil getInstance() {
        if (instance == null) instance = new ChatUtil();
        return instance;
    }

    public void sendLocationMessage(UserInfoBean toUserBean, double latitude, double longitude, String locationAddress){
        EMMessage message = EMMessage.createLocationSendMessage(latitude, longitude, locationAddress, toUserBean.getHuanxinId());
        sendMessage(message, toUserBean);
    }

    /**
     * 发送名片（推荐名片）
     */
    public void sendCardMessage(UserInfoBean toUserBean, RecommendItem recommendItem) {
        // Sender's stored profile; the greeting text uses the nickname and falls back to the
        // member number when the nickname is empty.
        UserInfoBean userSelfBean = BoxUtil.getInstance().getUserInfoBean();

        String sendTxt;
        if (!TextUtils.isEmpty(userSelfBean.getNickname())) {
            sendTxt = userSelfBean.getNickname() + "向你打了个招呼";
        } else {
            sendTxt = userSelfBean.getMemberNo() + "向你打了个招呼";
        }

        // The text body is what a client shows when it does not handle the card; a client that
        // recognises the SHARE_TYPE value can instead build the card from the RecommendItem JSON
        // stored under NotifyData.
        EMMessage message = EMMessage.createTxtSendMessage(sendTxt, toUserBean.getHuanxinId());
        message.setAttribute("SHARE_TYPE", "SHARE_TYPE_RECOMMEND_CARD");
        message.setAttribute("NotifyData", new Gson().toJson(recommendItem));
        sendMessage(message, toUserBean);
    }

    /**
     * Same pattern as the recommend card: the body names the inviter and group and asks the reader
     * to update to join, while Invite_DATA carries the serialized InviteGroupItem.
     */
    public void sendInviteGroupMessage(UserInfoBean toUserBean, InviteGroupItem inviteGroupItem, String groupName) {
        UserInfoBean userSelfBean = BoxUtil.getInstance().getUserInfoBean();

        String sendTxt;
        if (!TextUtils.isEmpty(userSelfBean.getNickname())) {
            sendTxt = "\"" + userSelfBean.getNickname() + "\" 邀请你加入 \"" + groupName + "\" 群组，请更新至最新版本方可加入群聊";
        } else {
            sendTxt = "\"" + userSelfBean.getMemberNo() + "\" 邀请你加入 \"" + groupName + "\" 群组，请更新至最新版本方可加入群聊";
        }

        EMMessage message = EMMessage.createTxtSendMessage(sendTxt, toUserBean.getHuanxinId());
        message.setAttribute("SHARE_TYPE", "SHARE_TYPE_INVITE_CARD");
        message.setAttribute("Invite_DATA", new Gson().toJson(inviteGroupItem));
        sendMessage(message, toUserBean);
    }


    /**
     * Addressed to the group's Huanxin group id; the given member number is stored as the invite
     * name inside the JOIN_DATA JSON.
     */
    public void sendJoinGroupMessage(GroupInfo groupInfo, String inviteMemberNo) {
        JoinGroupItem joinGroupItem = new JoinGroupItem();
        joinGroupItem.setInviteName(inviteMemberNo);

        String sendTxt = "Hi~大家好~";
        EMMessage message = EMMessage.createTxtSendMessage(sendTxt, groupInfo.getHuanxinGroupId());
        message.setAttribute("SHARE_TYPE", "SHARE_TYPE_JOIN_CARD");
        message.setAttribute("JOIN_DATA", new Gson().toJson(joinGroupItem));

        // GroupChat makes the SDK deliver to the group; groupId holds the app's own group id, not
        // the Huanxin id. Null is passed as recipient, so only sender attributes are added.
        message.setChatType(EMMessage.ChatType.GroupChat);
        message.setAttribute("groupId", groupInfo.getId());
        message.setAttribute("groupName", groupInfo.getGroupName());
        message.setAttribute("groupLogo", groupInfo.getPicPath());
        sendMessage(message, null);
    }

    /**
     * Group notice whose custom text travels in the content attribute; the body is a fixed
     * greeting.
     */
    public void sendJoinOutlineMessage(GroupInfo groupInfo, String outlineTxt) {
        String sendTxt = "Hi~大家好~";
        EMMessage message = EMMessage.createTxtSendMessage(sendTxt, groupInfo.getHuanxinGroupId());
        message.setAttribute("SHARE_TYPE", "SHARE_TYPE_JOIN_OUTLINE");
        message.setAttribute("content", outlineTxt);

        message.setChatType(EMMessage.ChatType.GroupChat);
        message.setAttribute("groupId", groupInfo.getId());
        message.setAttribute("groupName", groupInfo.getGroupName());
        message.setAttribute("groupLogo", groupInfo.getPicPath());
        sendMessage(message, null);
    }

    /**
     * For group conversations the UserInfoBean's huanxinId is the group address and its userId,
     * portraitUrl and nickname are written as groupId, groupLogo and groupName. Unlike the other
     * group sends, the bean is passed on, so recipient attributes are also added.
     */
    public void sendCharacterShareMessage(CharacterShareBean shareBean, UserInfoBean toUserBean, EMConversation.EMConversationType type) {
        String sendTxt = "Hi~大家好~";
        EMMessage message = EMMessage.createTxtSendMessage(sendTxt, toUserBean.getHuanxinId());
        message.setAttribute("SHARE_TYPE", "SHARE_TYPE_CHARACTER_TEST_CARD");
        if (type == EMConversation.EMConversationType.GroupChat) {
            message.setChatType(EMMessage.ChatType.GroupChat);
            message.setAttribute("groupId", toUserBean.getUserId());
            message.setAttribute("groupLogo", toUserBean.getPortraitUrl());
            message.setAttribute("groupName", toUserBean.getNickname());
        }
        message.setAttribute("CharacterTest", new Gson().toJson(shareBean));
        sendMessage(message, toUserBean);
    }


    public void sendShareActivityMessage(ZYShareParams shareParams, UserInfoBean toUserBean, EMConversation.EMConversationType type) {
        String sendTxt;
        // Share type 4 gets a link label. Otherwise identityType 1 selects the 约伴 label and any
        // other value 活动; e.g. shareType 2, identityType 1, title "Hike" gives "[约伴分享]Hike".
        if (4 == shareParams.getShareType()){
            sendTxt = "[链接]" + shareParams.getTitle();
        }else {
            sendTxt = "[" + (shareParams.getIdentityType() == 1 ? "约伴" : "活动") + "分享]" + shareParams.getTitle();
        }
        EMMessage message = EMMessage.createTxtSendMessage(sendTxt, toUserBean.getHuanxinId());
        if (type == EMConversation.EMConversationType.GroupChat) {
            message.setChatType(EMMessage.ChatType.GroupChat);
            message.setAttribute("groupId", toUserBean.getUserId());
            message.setAttribute("groupLogo", toUserBean.getPortraitUrl());
            message.setAttribute("groupName", toUserBean.getNickname());
        }
        // No SHARE_TYPE is set here; receivers get the full parameters from the ShareData JSON.
        message.setAttribute("ShareData", new Gson().toJson(shareParams));
        sendMessage(message, toUserBean);
    }

    /**
     * Group notice carrying the group's current name in groupName; null recipient means only
     * sender attributes are added.
     */
    public void sendChangeGroupNameMessage(GroupInfo groupInfo) {
        String sendTxt = "Hi~大家好~";
        EMMessage message = EMMessage.createTxtSendMessage(sendTxt, groupInfo.getHuanxinGroupId());
        message.setAttribute("SHARE_TYPE", "SHARE_TYPE_CHANGE_GROUP_NAME");
        Gson gson = new Gson();

        message.setChatType(EMMessage.ChatType.GroupChat);
        message.setAttribute("groupId", groupInfo.getId());
        message.setAttribute("groupName", groupInfo.getGroupName());
        message.setAttribute("groupLogo", groupInfo.getPicPath());
        sendMessage(message, null);
    }

    public void sendTextMessage(String content, UserInfoBean toUserBean) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toUserBean.getHuanxinId());
        sendMessage(message, toUserBean);
    }

    public void sendImageMessage(String imagePath, UserInfoBean toUserBean) {
        // The false argument tells the SDK not to send the original full-size image.
        EMMessage message = EMMessage.createImageSendMessage(imagePath, false, toUserBean.getHuanxinId());
        sendMessage(message, toUserBean);
    }

    /**
     * Attributes must be set before the SDK takes the message. The refresh event is posted as soon
     * as the message is handed over, without waiting for a send result.
     */
    public void sendMessage(EMMessage message, UserInfoBean toUserBean) {
        setEMMessageAttributeSend(message, toUserBean);
        EMClient.getInstance().chatManager().sendMessage(message);
        EventBus.getDefault().post(new RefreshMsgEvent());
    }


    /**
     * Fills in sender style, recipient profile, sender profile and push fields. Missing style
     * values are written as empty strings, so receivers always find those keys.
     */
    private void setEMMessageAttributeSend(EMMessage message, UserInfoBean toUserBean) {
        UserInfoBean userInfoBean = BoxUtil.getInstance().getUserInfoBean();
        if (null != userInfoBean.getMessageBoxPic() && !"".equals(userInfoBean.getMessageBoxPic())) {
            // The stored value is comma-separated and only its first part is sent. For example,
            // "l.png,r.png" sends "l.png", while a value without a comma sends "".
            String[] messageBoxPic = userInfoBean.getMessageBoxPic().split(",");
            if (messageBoxPic.length >= 2 && null != messageBoxPic[0] && null != messageBoxPic[1]) {
                message.setAttribute("messageBoxPicLeft", messageBoxPic[0]);//要发送的
            } else {
                message.setAttribute("messageBoxPicLeft", "");//要发送的
            }
        } else {
            message.setAttribute("messageBoxPicLeft", "");//要发送的
        }

        if (null != userInfoBean.getPortraitBoxPic() && !"".equals(userInfoBean.getPortraitBoxPic())) {
            message.setAttribute("portraitBoxPic", userInfoBean.getPortraitBoxPic());//头像框地址
        } else {
            message.setAttribute("portraitBoxPic", "");//头像框地址
        }

        if (null != userInfoBean.getMessageBoxColor() && !"".equals(userInfoBean.getMessageBoxColor())) {
            message.setAttribute("messageBoxColor", userInfoBean.getMessageBoxColor());//要发送的
        } else {
            message.setAttribute("messageBoxColor", "");//要发送的
        }

        // Recipient fields are added only for one-to-one sends. userId falls back to the id held
        // by EaseUI's cached profile, and empty fields are omitted rather than blanked.
        if(toUserBean != null){

            EaseUser toEaseUser = com.hyphenate.easeui.utils.EaseUserUtils.getUserInfo(toUserBean.getHuanxinId());

            if (toUserBean.getUserId() != null) message.setAttribute("userId", toUserBean.getUserId());
            else if (toEaseUser != null) message.setAttribute("userId", toEaseUser.getUserId());

            if(toUserBean.getMemberNo()!=null)message.setAttribute("memberNo",toUserBean.getMemberNo());

            // String concatenation turns the value into text even when it is missing.
            message.setAttribute("sex",""+toUserBean.getSex());//性别

            if(toUserBean.getPortraitUrl()!=null)message.setAttribute("headFilePath",toUserBean.getPortraitUrl());

            if(toUserBean.getNickname()!=null)message.setAttribute("nickName",toUserBean.getNickname());

            message.setAttribute("isCompanyAuth", "" + toUserBean.isIsCompanyAuth());//是否认证

            // isHn is written only when either matchmaker flag is "1"; otherwise the key is
            // absent.
            if ("1".equals(toUserBean.getIsMatchmaker())||"1".equals(toUserBean.getPublicMatchmakerStatus())){
                message.setAttribute("isHn", "1");
            }
        }

        //自定义属性
        message.setAttribute("fromUserId", userInfoBean.getUserId());
        message.setAttribute("fromMemberNo", userInfoBean.getMemberNo());
        message.setAttribute("fromSex", "" + userInfoBean.getSex());//性别
        // An approved portrait is sent with VERIFY_PASS. Without one, the raw portrait is sent and
        // marked ON_VERIFY.
        if (TextUtils.isEmpty(userInfoBean.getAuthPortraitUrl())){
            message.setAttribute("fromHeadFilePath", userInfoBean.getPortraitUrl());//头像地址
            message.setAttribute("fromPortraitShowStatus", "ON_VERIFY");
        }else {
            message.setAttribute("fromHeadFilePath", userInfoBean.getAuthPortraitUrl());//头像地址
            message.setAttribute("fromPortraitShowStatus", "VERIFY_PASS");
        }
        if (!TextUtils.isEmpty(userInfoBean.getNickname())) {
            message.setAttribute("fromNickName", userInfoBean.getNickname());//姓名
        } else {
            message.setAttribute("fromNickName", userInfoBean.getMemberNo());//姓名
        }
        //判断用户是否为合作伙伴，如果是，去存MatchmakerStatus这个字段，
        if ("1".equals(userInfoBean.getIsMatchmaker())) {//合作伙伴
            //是否认证,根据认证起的规则，如果是合伙人账号，就用matchmakerStatus这个字段判断是否认证
            if ("1".equals(userInfoBean.getMatchmakerStatus())) {//合伙人账号是否认证
                message.setAttribute("fromIsCompanyAuth", "1");
            } else {
                message.setAttribute("fromIsCompanyAuth", "0");
            }
            message.setAttribute("fromCompanyName", userInfoBean.getCompanyName());//公司名称
        } else {
            // For non-partners, the auth flag mirrors isIsCompanyAuth. A company name is attached
            // only when authenticated: the concealed name when companyNameStatus is "0" and
            // concealName is non-null, otherwise the real name.
            if (userInfoBean.isIsCompanyAuth()) {
                message.setAttribute("fromIsCompanyAuth", "1");
            } else {
                message.setAttribute("fromIsCompanyAuth", "0");
            }
            if (userInfoBean.isIsCompanyAuth()) {
                if ("0".equals(userInfoBean.getCompanyNameStatus())) {//这个传的是是否开放信息，如果是可以开放的，就传原来的，如果是不开放的，就传隐藏后的名称
                    if (null != userInfoBean.getConcealName()) {
                        message.setAttribute("fromCompanyName", userInfoBean.getConcealName());//公司名称
                    } else {
                        message.setAttribute("fromCompanyName", userInfoBean.getCompanyName());//公司名称
                    }
                } else {
                    message.setAttribute("fromCompanyName", userInfoBean.getCompanyName());//公司名称
                }

            }
        }
        // Raw isMatchmaker string; a null value is sent as the text "null".
        message.setAttribute("fromIsHn", "" + userInfoBean.getIsMatchmaker());
        message.setAttribute("zy_revoke", false);
        // Push extension: notifications show a fixed title and content instead of the message
        // text, and em_force_notification asks for a notification to be shown.
        JSONObject pushData = new JSONObject();

        try {
            pushData.put("em_huawei_push_badge_class", "com.lanlatra.matchmake.ui.login.SplashActivity");
            pushData.put("em_push_name", "你有一条新消息");
            pushData.put("em_push_content", "你有一条新消息");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        message.setAttribute("em_apns_ext", pushData);
        message.setAttribute("em_force_notification", true);
    }

    /**
     * The service account and the mg_xiaoyuan account get bundled icons. Any other id loads
     * portraitUrl through WebAddressAdapter.toPicUrl, with the defeat mipmap passed to GlideUtils.
     */
    public void setImage(Context context, String userId, String portraitUrl, ImageView imageView) {
        if (TextUtils.equals(userId, Constant.ChatAccount.mg_zy_service)) {
            imageView.setImageResource(R.mipmap.ic_msg_kefu);
        } else if (TextUtils.equals(userId, "mg_xiaoyuan")){
            imageView.setImageResource(R.mipmap.ic_circle_logo);
        }
        else {
            GlideUtils.loadImageNormal(context, WebAddressAdapter.toPicUrl(portraitUrl), imageView, R.mipmap.defeat);
        }
    }

}
