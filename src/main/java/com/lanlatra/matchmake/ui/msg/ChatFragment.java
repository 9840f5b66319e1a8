/*
 * Runs a chat screen for single and group conversations on top of EaseChatFragment. It registers
 * itself as the base class's helper, so the base calls back into it to stamp messages, pick custom
 * rows and handle clicks. setUpView reads the chat type and peer profile from the fragment
 * arguments. For group chats (type 2) requestGroupData fetches group data over HTTP and caches it
 * in mResponse, which then feeds the title bar and the group and nickname attributes written by
 * setEMMessageAttributeSend. Custom row types and presenters are chosen from those attributes, and
 * the long-press popup maps its chosen label to recall, copy, forward or delete. EventBus
 * subscribers keep the cached group nickname and the title in step with rename events.
 */
package com.lanlatra.matchmake.ui.msg;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.PathUtil;
import com.hyphenate.util.UriUtils;
import com.hyphenate.util.VersionUtils;
import com.lanlatra.matchmake.DemoHelper;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.CharacterShareBean;
import com.lanlatra.matchmake.bean.MessageGame;
import com.lanlatra.matchmake.bean.MessageGameBean;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.events.ChangeChatGroupMyNameEvent;
import com.lanlatra.matchmake.events.ChangeChatGroupNameEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.GetUserGroupByUserIdAndGroupIdRequest;
import com.lanlatra.matchmake.model.GetUserGroupByUserIdAndGroupIdResponse;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseCustomChatRowProvider;
import com.lanlatra.matchmake.ui.msg.group.GroupDetailsActivity;
import com.lanlatra.matchmake.ui.msg.im.ChangeGroupNameMsgHelper;
import com.lanlatra.matchmake.ui.msg.im.ShareCharacterTestMsgHelper;
import com.lanlatra.matchmake.ui.msg.im.ShareGameAgreeMsgHelper;
import com.lanlatra.matchmake.ui.msg.im.ShareInviteGroupMsgHelper;
import com.lanlatra.matchmake.ui.msg.im.ShareJoinGroupMsgHelper;
import com.lanlatra.matchmake.ui.msg.im.ShareJoinOutlineMsgHelper;
import com.lanlatra.matchmake.ui.msg.im.ShareMessageGameHelper;
import com.lanlatra.matchmake.ui.msg.im.ShareMsgHelper;
import com.lanlatra.matchmake.ui.msg.im.ShareUserRecommendMsgHelper;
import com.lanlatra.matchmake.ui.msg.presenter.EaseChatChangeGroupNamePresenter;
import com.lanlatra.matchmake.ui.msg.presenter.EaseChatCharacterTestPresenter;
import com.lanlatra.matchmake.ui.msg.presenter.EaseChatGameAgreePresenter;
import com.lanlatra.matchmake.ui.msg.presenter.EaseChatInviteResPresenter;
import com.lanlatra.matchmake.ui.msg.presenter.EaseChatJoinOutlinePresenter;
import com.lanlatra.matchmake.ui.msg.presenter.EaseChatJoinResPresenter;
import com.lanlatra.matchmake.ui.msg.presenter.EaseChatMessageGamePresenter;
import com.lanlatra.matchmake.ui.msg.presenter.EaseChatRecommendResPresenter;
import com.lanlatra.matchmake.ui.msg.presenter.EaseChatRevokePresenter;
import com.lanlatra.matchmake.ui.msg.presenter.EaseChatRowPresenter;
import com.lanlatra.matchmake.ui.msg.presenter.EaseChatShareUrlPresenter;
import com.lanlatra.matchmake.ui.persondata.UserDetailActivity;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.CommonUtils;
import com.lanlatra.matchmake.utils.Logs;
import com.lanlatra.matchmake.utils.SharedPreferencesUtil;
import com.lanlatra.matchmake.view.BubblePopupView;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * chat fragment, use {@link EaseChatFragment}
 */
public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {
    /**
     * Extended-menu item ids matched in onExtendMenuItemClick. Only ITEM_FILE, ITEM_VOICE_CALL and
     * ITEM_VIDEO_CALL have a case there; the other ids reach its default branch.
     */
    private static final int ITEM_VIDEO = 11;
    private static final int ITEM_FILE = 12;
    private static final int ITEM_VOICE_CALL = 13;
    private static final int ITEM_VIDEO_CALL = 14;
    private static final int ITEM_CONFERENCE_CALL = 15;
    private static final int ITEM_LIVE = 16;

    /**
     * Activity request codes. They reuse the numbers of the ITEM_ ids, but those are menu ids and
     * these are result codes, so the overlap never meets. onActivityResult handles only
     * SELECT_VIDEO, SELECT_FILE and SELECT_AT_USER; the rest fall to its default case.
     */
    private static final int REQUEST_CODE_SELECT_VIDEO = 11;
    private static final int REQUEST_CODE_SELECT_FILE = 12;
    private static final int REQUEST_CODE_GROUP_DETAIL = 13;
    private static final int REQUEST_CODE_CONTEXT_MENU = 14;
    private static final int REQUEST_CODE_SELECT_AT_USER = 15;

    // 单聊对方个性头像和昵称
    public static final String INTENT_DATA_EX_INFO = "ex_info";
    /**
     * Argument key for the peer's user id; the ex_info key above carries the peer's UserInfoBean.
     */
    public static final String INTENT_DATA_USER_ID = "intent_data_user_id";

    // 群ID
    public static final String INTENT_DATA_GROUP_ID = "group_id";
    /**
     * Cooperation-company keys, read only in group chats and copied into the
     * cooperation_company_id and cooperation_company_name attributes of sent messages.
     */
    public static final String INTENT_DATA_COMPANY_NAME = "intent_data_company_name";
    public static final String INTENT_DATA_COMPANY_ID = "intent_data_company_id";
    public static final String INTENT_DATA_GROUP_NAME = "group_name";
    public static final String INTENT_DATA_GROUP_LOGO = "group_logo";

    private static final int MESSAGE_TYPE_SENT_VOICE_CALL = 1;
    private static final int MESSAGE_TYPE_RECV_VOICE_CALL = 2;
    private static final int MESSAGE_TYPE_SENT_VIDEO_CALL = 3;
    private static final int MESSAGE_TYPE_RECV_VIDEO_CALL = 4;
    private static final int MESSAGE_TYPE_CONFERENCE_INVITE = 5;
    private static final int MESSAGE_TYPE_LIVE_INVITE = 6;
    private static final int MESSAGE_TYPE_RECALL = 9;

    /**
     * Group fields, filled from the arguments only when chatType is 2, so they stay null in single
     * chats; changeGroupName later overwrites groupName.
     */
    private String groupName;
    private String groupId;
    private String groupLogo;
    private String targetCooperationCompanyName;
    private String targetCooperationCompanyId;
    private String targetTtjUserId;
    private boolean isRobot;
    /**
     * Peer profile from the INTENT_DATA_EX_INFO argument; it gives the single-chat title and the
     * recipient attributes on sent messages.
     */
    public UserInfoBean conversationInfo;
    /**
     * Conversation kind from the "chatType" argument, 1 when missing. 2 turns on the group logic
     * and 3 makes "转发" (forward) a no-op.
     */
    public int chatType;
    /**
     * Latest group data from the server, null until the first requestGroupData response arrives,
     * so every reader checks it before use.
     */
    private GetUserGroupByUserIdAndGroupIdResponse mResponse;

    @Override
    protected void setUpView() {
        // The helper is registered before super.setUpView runs, so any helper callback made during
        // the base setup reaches this fragment.
        setChatFragmentHelper(this);
        super.setUpView();

        // Read after the base setup, so the type and profile are not yet set while super.setUpView
        // runs.
        chatType = getArguments().getInt("chatType", 1);
        conversationInfo = (UserInfoBean) getArguments().getSerializable(INTENT_DATA_EX_INFO);
        if (chatType == 2) {
            inputMenu.getPrimaryMenu().getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // count == 1 restricts the check to a single inserted character, which is
                    // s.charAt(start); a paste containing '@' inserts several characters and does
                    // not match.
                    if (count == 1) {
                        char c = s.charAt(start);
                        if ("@".equals(String.valueOf(c))) {
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

            });
            // getString returns null for a missing key, and the null checks in
            // setEMMessageAttributeSend then skip that group attribute.
            groupName = getArguments().getString(INTENT_DATA_GROUP_NAME);
            groupId = getArguments().getString(INTENT_DATA_GROUP_ID);
            groupLogo = getArguments().getString(INTENT_DATA_GROUP_LOGO);
            targetCooperationCompanyName = getArguments().getString(INTENT_DATA_COMPANY_NAME);
            targetCooperationCompanyId = getArguments().getString(INTENT_DATA_COMPANY_ID);
            // The argument's group name is only the first title; requestGroupData replaces it with
            // the server's name and appends the member count.
            mDataBinding.titleBar.setTitle(groupName);
            mDataBinding.titleBar.setIvRight(R.mipmap.ic_more);
            // Only for this one fixed group id does the client join the group asynchronously. All
            // three callbacks are empty, so success or failure leaves no trace here.
            if (TextUtils.equals(toChatUsername, "116105966321665")){
                EMClient.getInstance().groupManager().asyncJoinGroup(toChatUsername, new EMCallBack() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int code, String error) {

                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                });
            }
            // First fetch of the group data; nickname and group attributes on sent messages use
            // the arguments until it completes.
            requestGroupData();
            // After an invite, one extra fetch runs. interval(2, 1) emits its first tick after 2
            // seconds and take(1) completes after that tick, so requestGroupData runs exactly once
            // more, at about 2 s.
            if (getArguments().getBoolean("from_invite", false)) {
                Observable.interval(2, 1, TimeUnit.SECONDS)
                        .take(1)
                        .compose(apply())
                        .subscribe(new BaseSubscriber<Long>() {
                            @Override
                            protected void onDoNext(Long leave) {
                                Logs.v("倒计时", leave + "");
                                requestGroupData();
                            }
                        });
            }
        } else {
            // The single-chat title comes from the peer profile, so a non-group chat needs the
            // INTENT_DATA_EX_INFO argument.
            mDataBinding.titleBar.setTitle(conversationInfo.getNickname());
        }
    }

    /**
     * Builds a request from groupId and the app token, wraps it in BaseRequest and subscribes
     * through apply(). On success it caches the response, writes the server's logo and name onto
     * the conversation's last message and persists them with updateMessage, then sets the title.
     * It is also run by updateGroupInfo and by the invite timer.
     */
    private void requestGroupData() {
        GetUserGroupByUserIdAndGroupIdRequest request = new GetUserGroupByUserIdAndGroupIdRequest();
        request.setGroupId(groupId);
        request.setUserToken(ZYApp.getInstance().getToken());
        getHttpService().getUserGroupByUserIdAndGroupId(new BaseRequest<>(request).getData()).compose(apply())
                .subscribe(new BaseSubscriber<GetUserGroupByUserIdAndGroupIdResponse>() {
                    @Override
                    protected void onDoNext(GetUserGroupByUserIdAndGroupIdResponse response) {
                        mResponse = response;
                        // The conversation can be null and an empty conversation has no last
                        // message; both cases skip the message update but still set the title.
                        if (conversation != null) {
                            EMMessage message = conversation.getLastMessage();
                            if (message != null) {
                                message.setAttribute("groupLogo", response.getUserGroupMap().getPicPath());
                                message.setAttribute("groupName", response.getUserGroupMap().getGroupName());
                                EMClient.getInstance().chatManager().updateMessage(message);
                            }
                        }

                        mDataBinding.titleBar.setTitle(mResponse.getUserGroupMap().getGroupName());
                        // The member count goes into a second title view in parentheses, e.g. a
                        // count of 12 shows "(12)".
                        mDataBinding.titleBar.setmTvTitle66("(" + mResponse.getUserGroupMap().getGroupUserCount() + ")");
                    }
                });
    }

    @Override
    protected boolean turnOnTyping() {
        // Typing indicators follow the app model's setting, not a per-chat flag.
        return DemoHelper.getInstance().getModel().isShowMsgTyping();
    }


    @Override
    protected void registerExtendMenuItem() {
        //use the menu in base class
        super.registerExtendMenuItem();

        // Every branch breaks without adding items, so the menu is whatever
        // super.registerExtendMenuItem registered.
        switch (chatType) {
            case 1:
                break;
            case 2:
                break;
            case 3:
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first for every result; this method then acts only on RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_VIDEO: //send the video
                    if (data != null) {
                        // The duration defaults to 0 when the picker sets no "dur" extra. A
                        // non-empty "path" selects the file route; otherwise the "uri" string is
                        // used.
                        int duration = data.getIntExtra("dur", 0);
                        String videoPath = data.getStringExtra("path");
                        String uriString = data.getStringExtra("uri");
                        EMLog.d("EaseChatFragment", "path = " + videoPath + " uriString = " + uriString);
                        if (!TextUtils.isEmpty(videoPath)) {
                            // The thumbnail file name carries the current millisecond, so each
                            // pick writes a new file in the SDK's video directory.
                            File file = new File(PathUtil.getInstance().getVideoPath(), "thvideo" + System.currentTimeMillis());
                            try (FileOutputStream fos = new FileOutputStream(file)) {
                                // A frame thumbnail is written as JPEG at quality 100 and its path
                                // is sent with the video. Any exception, for example when no
                                // thumbnail can be made, is logged and no video message is sent.
                                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 3);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.close();
                                sendVideoMessage(videoPath, file.getAbsolutePath(), duration);
                            } catch (Exception e) {
                                e.printStackTrace();
                                EMLog.e("EaseChatFragment", e.getMessage());
                            }
                        } else {
                            // Content-URI route: MediaMetadataRetriever reads a frame straight
                            // from the URI because no file path is available; the video is sent by
                            // URI.
                            Uri uri = UriUtils.getLocalUriFromString(uriString);
                            File file = new File(PathUtil.getInstance().getVideoPath(), "thvideo" + System.currentTimeMillis());
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            try (FileOutputStream fos = new FileOutputStream(file)) {
                                retriever.setDataSource(getContext(), uri);
                                Bitmap bitmap = retriever.getFrameAtTime();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.close();
                                sendVideoMessage(uri, file.getAbsolutePath(), duration);
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    // Released in finally, so the retriever is freed whether the
                                    // frame was read or an exception was thrown.
                                    retriever.release();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }
                    break;
                case REQUEST_CODE_SELECT_FILE: //send the file
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            // Only a non-null URI is sent; a result without data does nothing.
                            sendFileByUri(uri);
                        }
                    }
                    break;
                case REQUEST_CODE_SELECT_AT_USER:
                    if (data != null) {
                        String username = data.getStringExtra("username");
                        // Inserts the chosen member's username into the input box as a mention.
                        inputAtUsername(username, false);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // Every message the base hands to this callback is stamped the same way.
        setEMMessageAttributeSend(message);
    }

    /**
     * Stamps sender styling, recipient and sender profile, company, matchmaker, group and push
     * fields on a message. Many keys get "" instead of being left out, so readers such as the row
     * presenters find each of those keys present. A null message returns at once.
     */
    public void setEMMessageAttributeSend(EMMessage message) {
        if (message == null) {
            return;
        }
        // Sender data comes from the locally stored user profile, not from the server.
        UserInfoBean userInfoBean = BoxUtil.getInstance().getUserInfoBean();
        if (userInfoBean.getMessageBoxPic() != null && !"".equals(userInfoBean.getMessageBoxPic())){
            // messageBoxPic is a comma list, and only its first part is used, and only when there
            // are at least two parts. "a.png,b.png" gives messageBoxPicLeft "a.png", while a
            // single "a.png" gives "".
            String[] picStrings = userInfoBean.getMessageBoxPic().split(",");
            if (picStrings.length >= 2 && picStrings[0] != null && picStrings[1] != null){
                message.setAttribute("messageBoxPicLeft", picStrings[0]);
            }else {
                message.setAttribute("messageBoxPicLeft", "");
            }
        }else {
            message.setAttribute("messageBoxPicLeft", "");
        }

        if (userInfoBean.getPortraitBoxPic() != null && !"".equals(userInfoBean.getPortraitBoxPic())){
            message.setAttribute("portraitBoxPic", userInfoBean.getPortraitBoxPic());
        }else {
            message.setAttribute("portraitBoxPic", "");
        }

        if (userInfoBean.getMessageBoxColor() != null && !"".equals(userInfoBean.getMessageBoxColor())){
            message.setAttribute("messageBoxColor", userInfoBean.getMessageBoxColor());
        }else {
            message.setAttribute("messageBoxColor", "");
        }

        // Recipient attributes are written only when a peer profile exists. The userId falls back
        // to the EaseUser username looked up by the chat id.
        if (conversationInfo != null) {
            EaseUser easeUser = EaseUserUtils.getUserInfo(toChatUsername);

            if (conversationInfo.getUserId() != null){
                message.setAttribute("userId", conversationInfo.getUserId());
            }else if (easeUser != null){
                message.setAttribute("userId", easeUser.getUsername());
            }
            if (conversationInfo.getMemberNo() != null){
                message.setAttribute("memberNo", conversationInfo.getMemberNo());
            }
            // Appending "" stores the value as a string, e.g. a sex of 1 is stored as "1".
            message.setAttribute("sex", conversationInfo.getSex() + "");

            if (conversationInfo.getPortraitUrl() != null) {
                message.setAttribute("headFilePath", conversationInfo.getPortraitUrl());
            }
            if (conversationInfo.getNickname() != null) {
                message.setAttribute("nickName", conversationInfo.getNickname());
            }

            // Booleans and flags are stringified too, so isCompanyAuth is stored as "true" or
            // "false".
            message.setAttribute("isCompanyAuth", conversationInfo.isIsCompanyAuth()+"");
            message.setAttribute("isHn", conversationInfo.getIsMatchmaker()+"");
        }

        // onAvatarClick reads this key as an int with default 0; a value of 1 stops the avatar
        // from opening a profile.
        message.setAttribute("fromIsCompanyAdmin", userInfoBean.getIsCompanyAdmin());

        message.setAttribute("fromUserId", userInfoBean.getUserId());
        message.setAttribute("fromMemberNo", userInfoBean.getMemberNo());
        message.setAttribute("fromSex", userInfoBean.getSex() + "");
        // With no authenticated portrait the plain portrait is sent marked ON_VERIFY; otherwise
        // the authenticated one is sent marked VERIFY_PASS.
        if (TextUtils.isEmpty(userInfoBean.getAuthPortraitUrl())){
            message.setAttribute("fromHeadFilePath", userInfoBean.getPortraitUrl());
            message.setAttribute("fromPortraitShowStatus", "ON_VERIFY");
        }else {
            message.setAttribute("fromHeadFilePath", userInfoBean.getAuthPortraitUrl());
            message.setAttribute("fromPortraitShowStatus", "VERIFY_PASS");
        }

        // Nickname precedence is the group nickname from mResponse, then the profile nickname,
        // then the member number. Until the group data arrives, group messages carry the profile
        // nickname.
        if (mResponse!=null&&mResponse.getUserGroupMap()!=null&&!TextUtils.isEmpty(mResponse.getUserGroupMap().getGroupNickName())){
            message.setAttribute("fromNickName", mResponse.getUserGroupMap().getGroupNickName());
        }else if (!TextUtils.isEmpty(userInfoBean.getNickname())){
            message.setAttribute("fromNickName", userInfoBean.getNickname());
        }else {
            message.setAttribute("fromNickName", userInfoBean.getMemberNo());
        }

        //公司认证状态
        if ("1".equals(userInfoBean.getIsMatchmaker())) {
            if ("1".equals(userInfoBean.getMatchmakerStatus())){
                message.setAttribute("fromIsCompanyAuth", "1");
            }else {
                message.setAttribute("fromIsCompanyAuth", "0");
            }
            message.setAttribute("fromCompanyName", userInfoBean.getCompanyName());
        } else {
            if (userInfoBean.isIsCompanyAuth()){
                message.setAttribute("fromIsCompanyAuth", "1");
            }else {
                message.setAttribute("fromIsCompanyAuth", "0");
            }

            if (userInfoBean.isIsCompanyAuth()){
                // When companyNameStatus is "0", a non-null concealName replaces the real company
                // name; any other status sends the real name.
                if ("0".equals(BoxUtil.getInstance().getUserInfoBean().getCompanyNameStatus())){
                    if (userInfoBean.getConcealName() != null){
                        message.setAttribute("fromCompanyName", userInfoBean.getConcealName());
                    }else {
                        message.setAttribute("fromCompanyName", userInfoBean.getCompanyName());
                    }
                }else {
                    message.setAttribute("fromCompanyName", userInfoBean.getCompanyName());
                }
            }
        }
        //红娘认证状态
        if ("1".equals(userInfoBean.getIsMatchmaker()) ||
                "1".equals(userInfoBean.getPublicMatchmakerStatus())) {
            // fromIsHn is only ever set to "1". A user who is neither matchmaker nor public
            // matchmaker gets no fromIsHn key at all.
            message.setAttribute("fromIsHn", "1");
        }
        // A company name without a company id is not sent.
        if (!TextUtils.isEmpty(targetCooperationCompanyId)) {
            message.setAttribute("cooperation_company_id", targetCooperationCompanyId);
            if (!TextUtils.isEmpty(targetCooperationCompanyName)) {
                message.setAttribute("cooperation_company_name", targetCooperationCompanyName);
            }
        }
        // In group chats the server's name and logo win over the argument values. Each is written
        // only when the argument is non-null: a null groupName argument means no groupName
        // attribute even when mResponse has one.
        if (2 == chatType) {
            if (groupId != null) {
                message.setAttribute("groupId", groupId);
            }
            if (groupName != null) {
                if (mResponse!=null&&mResponse.getUserGroupMap()!=null&&!TextUtils.isEmpty(mResponse.getUserGroupMap().getGroupName())){
                    message.setAttribute("groupName", mResponse.getUserGroupMap().getGroupName());
                }else {
                    message.setAttribute("groupName", groupName);
                }
            }
            if (groupLogo != null) {
                if (mResponse!=null&&mResponse.getUserGroupMap()!=null&&!TextUtils.isEmpty(mResponse.getUserGroupMap().getPicPath())){
                    message.setAttribute("groupLogo", mResponse.getUserGroupMap().getPicPath());
                }else {
                    message.setAttribute("groupLogo", groupLogo);
                }
            }
        }
        // Marks the message as not recalled; the row provider shows the recalled row only when
        // this attribute is true.
        message.setAttribute("zy_revoke", false);

        // Push options: a JSON extension naming the launch activity class for badge handling, and
        // a flag forcing a notification.
        JSONObject ext = new JSONObject();
        try {
            ext.put("em_huawei_push_badge_class", "com.lanlatra.matchmake.ui.login.SplashActivity");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("em_apns_ext", ext);
        message.setAttribute("em_force_notification", true);
    }

    @Override
    public void updateGroupInfo() {
        // Refreshes the cached group data and the title from the server.
        requestGroupData();
    }

    @Override
    public void onAvatarLongClick(String username) {
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        // Maps custom messages to row types and presenters. Each share kind uses a pair of types,
        // the first for received and the second for sent messages.
        return new EaseCustomChatRowProvider() {
            @Override
            public int getCustomChatRowTypeCount() {
                // Must exceed the highest type returned below: types run from 11 to 29, so the
                // count of 30 covers index 29.
                return 30;
            }

            @Override
            public int getCustomChatRowType(EMMessage message) {
                // Recalled messages are checked first and take type 29 whatever else they carry.
                // Their ChildrenData and SetMealData are blanked on the in-memory message; no
                // updateMessage is called here.
                if (message.getBooleanAttribute("zy_revoke", false)){
                    message.setAttribute("ChildrenData", "");
                    message.setAttribute("SetMealData", "");
                    return 29;
                }else if (ShareJoinOutlineMsgHelper.is2Share(message)){
                    return message.direct() == EMMessage.Direct.RECEIVE ?
                            27 : 28;
                }else if (ShareGameAgreeMsgHelper.is2Share(message)){
                    return message.direct() == EMMessage.Direct.RECEIVE ?
                            25 : 26;
                }else if (ShareMsgHelper.isShareWebPageMsg(message)){
                    return message.direct() == EMMessage.Direct.RECEIVE ?
                            23 : 24;
                }else if (ShareCharacterTestMsgHelper.is2Share(message)){
                    return message.direct() == EMMessage.Direct.RECEIVE ?
                            21 : 22;
                }else if (ChangeGroupNameMsgHelper.is2Share(message)){
                    return message.direct() == EMMessage.Direct.RECEIVE ?
                            19 : 20;
                }else if (ShareMessageGameHelper.is2Share(message)){
                    return message.direct() == EMMessage.Direct.RECEIVE ?
                            17 : 18;
                }else if (ShareUserRecommendMsgHelper.is2Share(message)){
                    // Recommendation messages reach types 11/12 either through is2Share or through
                    // parsable share params.
                    return message.direct() == EMMessage.Direct.RECEIVE ?
                            11 : 12;
                } else if(ShareUserRecommendMsgHelper.getShareParams(message) != null) {
                    return message.direct() == EMMessage.Direct.RECEIVE ?
                            11 : 12;
                }else if (ShareInviteGroupMsgHelper.is2Share(message)){
                    return message.direct() == EMMessage.Direct.RECEIVE ?
                            13 : 14;
                }else if (ShareJoinGroupMsgHelper.is2Share(message)){
                    return message.direct() == EMMessage.Direct.RECEIVE ?
                            15 : 16;
                }
                // -1 tells the caller the message has no custom row type.
                return -1;
            }

            @Override
            public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
                if (message.getBooleanAttribute("zy_revoke", false)){
                    return new EaseChatRevokePresenter();
                }else if (message.getType() == EMMessage.Type.TXT){
                    if (ShareMessageGameHelper.is2Share(message)){
                        return new EaseChatMessageGamePresenter();
                    }else if (ShareUserRecommendMsgHelper.getShareParams(message) != null){
                        return new EaseChatRecommendResPresenter();
                    }else if (ShareInviteGroupMsgHelper.getShareParams(message) != null){
                        return new EaseChatInviteResPresenter();
                    }else if (ShareJoinGroupMsgHelper.getShareParams(message) != null){
                        return new EaseChatJoinResPresenter();
                    }else if (ShareGameAgreeMsgHelper.is2Share(message)){
                        return new EaseChatGameAgreePresenter();
                    }else if (ShareJoinOutlineMsgHelper.is2Share(message)){
                        return new EaseChatJoinOutlinePresenter();
                    }else if (ChangeGroupNameMsgHelper.is2Share(message)){
                        return new EaseChatChangeGroupNamePresenter();
                    }else if (ShareMsgHelper.isShareWebPageMsg(message)){
                        return new EaseChatShareUrlPresenter();
                    }else if (ShareCharacterTestMsgHelper.getShareParams(message) != null){
                        return new EaseChatCharacterTestPresenter();
                    }
                }
                return null;
            }
        };
    }


    @Override
    public void onEnterToChatDetails() {
        // Only group chats open details. The group must be present in the local group manager,
        // otherwise a toast appears and nothing opens.
        if (chatType == 2) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
            if (group == null) {
                Toast.makeText(getActivity(), R.string.gorup_not_found, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(getContext(), GroupDetailsActivity.class);
            intent.putExtra("huanxinId", toChatUsername);
            intent.putExtra(INTENT_DATA_GROUP_NAME, groupName);
            intent.putExtra(INTENT_DATA_GROUP_ID, groupId);
            // Opened for a result, but REQUEST_CODE_GROUP_DETAIL has no case in onActivityResult.
            startActivityForResult(intent, REQUEST_CODE_GROUP_DETAIL);
        }

    }

    @Override
    public void onAvatarClick(EMMessage msg) {
        try {
            // The sender's profile opens unless the message marks the sender as company admin (1).
            // A missing fromUserId throws HyphenateException, which is logged, and nothing opens.
            if (msg.getIntAttribute("fromIsCompanyAdmin", 0) != 1) {
                Intent intent = new Intent(getActivity(),UserDetailActivity.class);
                intent.putExtra("userId",msg.getStringAttribute("fromUserId"));
                startActivity(intent);
            }
        } catch (HyphenateException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        // Each received command message is cast to EMCmdMessageBody. Those whose action is
        // "zy_revoke" are handed to receiveRevokeMessage, and the list is refreshed once after the
        // loop even when none matched.
        super.onCmdMessageReceived(messages);
        for (EMMessage message : messages){
            EMCmdMessageBody body = (EMCmdMessageBody) message.getBody();
            if ("zy_revoke".equals(body.action())){
                EaseCommonUtils.receiveRevokeMessage(getContext(), message);
            }
        }
        messageList.refresh();
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        //消息框点击事件，demo这里不做覆盖，如需覆盖，return true
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message, View view, int mPosition) {
        //消息框长按
        BubblePopupView bubblePopupView = new BubblePopupView(getContext());
        bubblePopupView.setShowTouchLocation(false);
        List<String> menuTitles = null;
        if (message.getType() == EMMessage.Type.TXT) {
            if (message.direct() == EMMessage.Direct.SEND && !message.isAcked()) {
                if (BoxUtil.getInstance().getUserInfoBean().getMakeFriendStatus() == 1){
                    menuTitles = Arrays.asList("撤回", "复制", "转发", "删除");
                }else {
                    menuTitles = Arrays.asList("撤回", "复制", "删除");
                }
            } else {
                if (BoxUtil.getInstance().getUserInfoBean().getMakeFriendStatus() == 1){
                    menuTitles = Arrays.asList("复制", "转发", "删除");
                }else {
                    menuTitles = Arrays.asList("复制", "删除");
                }
            }
            ShareUserRecommendMsgHelper.getShareParams(message);
            // Share-type text messages (group invite, character test, message game, web page)
            // replace the menu above with recall plus delete when sent and unacked, otherwise
            // delete only, so they can never be copied or forwarded.
            CharacterShareBean characterShareBean = ShareCharacterTestMsgHelper.getShareParams(message);
            if (ShareInviteGroupMsgHelper.getShareParams(message) != null || characterShareBean != null ||
                    ShareMessageGameHelper.is2Share(message) || ShareMsgHelper.isShareWebPageMsg(message)) {
                if (message.direct() == EMMessage.Direct.SEND && !message.isAcked()) {
                    menuTitles = Arrays.asList("撤回", "删除");
                }else {
                    menuTitles = Arrays.asList("删除");
                }
            }
        } else if (message.getType() == EMMessage.Type.VOICE) {
            // For voice messages both makeFriendStatus branches give the same list; only direction
            // and ack state matter.
            if (message.direct() == EMMessage.Direct.SEND) {
                if (!message.isAcked()){
                    if (BoxUtil.getInstance().getUserInfoBean().getMakeFriendStatus() == 1){
                        menuTitles = Arrays.asList("撤回", "删除");
                    }else {
                        menuTitles = Arrays.asList("撤回", "删除");
                    }
                }else {
                    if (BoxUtil.getInstance().getUserInfoBean().getMakeFriendStatus() == 1){
                        menuTitles = Arrays.asList("删除");
                    }else {
                        menuTitles = Arrays.asList("删除");
                    }
                }
            }else {
                menuTitles = Arrays.asList("删除");
            }
        } else {
            // Other types get no copy. Received ones always offer forward and delete, whatever
            // makeFriendStatus is.
            if (message.direct() == EMMessage.Direct.SEND) {
                if (!message.isAcked()){
                    if (BoxUtil.getInstance().getUserInfoBean().getMakeFriendStatus() == 1){
                        menuTitles = Arrays.asList("撤回", "转发", "删除");
                    }else {
                        menuTitles = Arrays.asList("撤回", "删除");
                    }
                }else {
                    if (BoxUtil.getInstance().getUserInfoBean().getMakeFriendStatus() == 1){
                        menuTitles = Arrays.asList("转发", "删除");
                    }else {
                        menuTitles = Arrays.asList("删除");
                    }
                }
            }else {
                menuTitles = Arrays.asList("转发", "删除");
            }
        }

        bubblePopupView.setDividerWidth(0);
        bubblePopupView.setShowTopImage(true);
        // The popup is anchored at the long-pressed view's position; the chosen entry is handled
        // below against contextMenuMessage.
        bubblePopupView.showPopupListWindow(view, mPosition, view.getX(), view.getY(), menuTitles,
                new BubblePopupView.PopupListListener() {
                    @Override
                    public boolean showPopupList(View adapterView, View parentView, int position) {
                        return true;
                    }

                    @Override
                    public void onPopupListClick(TextView contextView, int contextPosition, int position) {
                        // Actions are chosen by the displayed label, so these strings must match
                        // the menuTitles entries exactly.
                        if (TextUtils.equals(contextView.getText(), "撤回")){
                            // Recalling a sent message-game message first rolls back the stored
                            // game state before the recall. The bean is read from shared
                            // preferences, its last receive time is reset, the secret time is
                            // reset when isRemoteQuestion is "0", the first recorded time is
                            // dropped, and the bean is saved. Read or deserialize errors are
                            // swallowed.
                            if (ShareMessageGameHelper.is2Share(contextMenuMessage)){
                                MessageGame messageGame = ShareMessageGameHelper.getShareParams(contextMenuMessage);
                                if (messageGame != null && contextMenuMessage.direct() == EMMessage.Direct.SEND){
                                    SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil();
                                    String str = sharedPreferencesUtil.getString(getBaseActivity(), "MESSAGE_GAME_DB_KEY",
                                            messageGameIdKey, null);
                                    if (str != null){
                                        try {
                                            MessageGameBean messageGameBean = (MessageGameBean) CommonUtils.readObjectFromShared(str).readObject();
                                            messageGameBean.setLastReceiveMessageTime(0L);
                                            if ("0".equals(messageGame.isRemoteQuestion())){
                                                messageGameBean.setLastSecrectTime(0L);
                                            }
                                            if (messageGameBean.getLastTwoMessageTimeList().size() > 0){
                                                messageGameBean.getLastTwoMessageTimeList().remove(0);
                                            }
                                            CommonUtils.saveMessageGameBean(getBaseActivity(), messageGameBean, sharedPreferencesUtil, messageGameIdKey);
                                        } catch (ClassNotFoundException | IOException e) {
                                        }

                                    }
                                }
                            }
                            // The recall is attempted whether or not the game state was rolled
                            // back.
                            revokeMessage(contextMenuMessage);
                        }else if (TextUtils.equals(contextView.getText(), "复制")){
                            if (contextMenuMessage != null) {
                                // The body is cast to a text body; copy is only offered for TXT
                                // messages.
                                ClipData clipData = ClipData.newPlainText("Label", ((EMTextMessageBody) contextMenuMessage.getBody()).getMessage());
                                clipboard.setPrimaryClip(clipData);
                            }
                        }else if (TextUtils.equals(contextView.getText(), "转发")){
                            // Type 3 chats ignore forward; otherwise the message id is passed to
                            // the chat chooser.
                            if (chatType == 3) {
                                return;
                            }else {
                                Intent intent = new Intent(getContext(), ChooseChatActivity.class);
                                intent.putExtra("forward_chat_message", contextMenuMessage.getMsgId());
                                startActivity(intent);
                            }
                        }else if (TextUtils.equals(contextView.getText(), "删除")){
                            deleteMessage(contextMenuMessage);
                        }
                    }
                });
    }

    /**
     * Sends a recall for the message through EaseCommonUtils. Success refreshes the list; an error
     * shows a toast on the UI thread. The error text "maxtime" gives the message that messages
     * sent over two minutes ago cannot be recalled, and any other error gives a generic failure
     * toast.
     */
    public void revokeMessage(EMMessage contextMenuMessage){
        EaseCommonUtils.sendRevokeMessage(getActivity(), contextMenuMessage, new EMCallBack() {
            @Override
            public void onSuccess() {
                messageList.refresh();
            }

            @Override
            public void onError(int i, String s) {
                getBaseActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if ("maxtime".equals(s)){
                            toast("发送时间超过两分钟的消息,不能被撤回。");
                        }else {
                            toast("撤回失败");
                        }
                    }
                });
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
    }

    /**
     * Removes the message only from the local conversation by id and refreshes the list; nothing
     * is sent to the other side.
     */
    public void deleteMessage(EMMessage contextMenuMessage) {
        conversation.removeMessage(contextMenuMessage.getMsgId());
        messageList.refresh();
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        // Returns false in every case, so the base class still handles the click after these
        // actions.
        switch (itemId) {
            case ITEM_FILE: //file
                selectFileFromLocal();
                break;
            case ITEM_VOICE_CALL: //voice call
                startVoiceCall();
                break;
            case ITEM_VIDEO_CALL: //video call
                startVideoCall();
                break;
            default:
                break;
        }
        //不覆盖已有的点击事件
        return false;
    }

    protected void selectFileFromLocal() {
        Intent intent = new Intent();
        // Apps targeting Android Q use ACTION_OPEN_DOCUMENT, older targets use ACTION_GET_CONTENT.
        // Either way any openable MIME type is accepted, and the result returns under
        // REQUEST_CODE_SELECT_FILE to sendFileByUri.
        if (VersionUtils.isTargetQ(getActivity())) {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        } else {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        }
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
    }

    protected void startVoiceCall() {
        // When disconnected, only a toast is shown. When connected, this method logs and hides the
        // extended menu container.
        if (!EMClient.getInstance().isConnected()) {
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        } else {
            EMLog.i("EaseChatFragment", "Intent to the ding-msg send activity.");
            inputMenu.hideExtendMenuContainer();
        }
    }

    protected void startVideoCall() {
        // Same connection check as startVoiceCall; when connected it only hides the extended menu
        // container.
        if (!EMClient.getInstance().isConnected()) {
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        } else {
            inputMenu.hideExtendMenuContainer();
        }
    }


    /**
     * 更新自己在群内的昵称
     */
    @Subscribe
    public void changeMyName(ChangeChatGroupMyNameEvent event) {
        // Updates the cached group nickname so that later messages use it as fromNickName. Without
        // cached group data the event is ignored; the default thread mode runs this on the posting
        // thread.
        if (mResponse != null && mResponse.getUserGroupMap() != null) {
            mResponse.getUserGroupMap().setGroupNickName(event.myName);
        }
    }


    /**
     * 接收到修改群名称通知后，更改群名称显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeGroupName(ChangeChatGroupNameEvent event) {
        // Runs on the main thread and takes the new title from the last message's groupName
        // attribute. A missing attribute throws HyphenateException, which is logged, and the title
        // is left unchanged.
        try {
            EMMessage message = conversation.getLastMessage();
            groupName = message.getStringAttribute("groupName");
            EMClient.getInstance().groupManager().getGroup(toChatUsername);
            mDataBinding.titleBar.setTitle(groupName);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        // Only delegates to the base class.
        super.onDestroy();
    }
}
