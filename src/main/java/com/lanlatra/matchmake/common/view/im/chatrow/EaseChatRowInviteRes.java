/*
 * Renders a chat row for a group-invite message and lets the receiver join the group from it. The
 * layout is chosen by message direction, and `onFindViewById` greys out the button when the
 * message already carries `IS_INVITED` = "true". `onSetUpView` parses an `InviteGroupItem` from
 * the message. Received invites show the inviter's name and wire the button to post the reused
 * `mAddUserGroupRequest` through a lazily built `HttpProxy`. On success the flag is stored on the
 * message, a join message is sent and the group chat opens. Sent invites show a "you invited" line
 * with no click action, and a message with no invite payload falls back to the parent's text
 * rendering.
 */
package com.lanlatra.matchmake.common.view.im.chatrow;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.ui.ChatActivity;
import com.easemob.chatuidemo.utils.ChatUtil;
import com.easemob.exceptions.EaseMobException;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.message.AddUserGroupRequest;
import com.lanlatra.matchmake.common.bean.message.CreateUserGroupResponse;
import com.lanlatra.matchmake.bean.GroupInfo;
import com.lanlatra.matchmake.common.bean.message.InviteGroupItem;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.message.ShareInviteGroupMsgHelper;
import com.lanlatra.matchmake.message.adapter.EaseMessageAdapter;
import com.lanlatra.matchmake.utils.Logs;

public class EaseChatRowInviteRes extends EaseChatRowText {

    public final static String TAG = EaseChatRowInviteRes.class.getSimpleName();
    private Context context;
    private EaseMessageAdapter mAdapter;

    private EMConversation conversation;

    /**
     * Message attribute key; only the exact string "true" marks the invite as accepted, and it is
     * both written on a successful join and read back when the row's views are found.
     */
    public final static String IS_INVITED = "IS_INVITED";
    private TextView invite_btn;
    private TextView invite_content;
    private View bubble;
    private String nickName;
    private HttpProxy mHttpProxy;

    private AddUserGroupRequest mAddUserGroupRequest;

    public EaseChatRowInviteRes(Context context, EMMessage message, int position, EaseMessageAdapter adapter) {
        super(context, message, position, adapter);
        Logs.i(TAG,"--- EaseChatRowShareUrl :" + message);
        this.context = context;
        mAdapter = adapter ;
    }

    @Override
    protected void onInflatView() {
        // Received and sent invites use separate layouts; both are searched for the same view ids
        // in `onFindViewById`.
        inflater.inflate(message.direct == EMMessage.Direct.RECEIVE ? R.layout.ease_row_invite_receive_msg
                : R.layout.ease_row_invite_send_msg, this);
    }

    @Override
    protected void onFindViewById() {
        super.onFindViewById();
        ButterKnife.bind(this, this);
        bubble = findViewById(R.id.bubble);
        // Assigns the inherited `progressBar` field from this row's own layout rather than
        // declaring a new one.
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        invite_content = (TextView) findViewById(R.id.invite_content);
        invite_btn = (TextView) findViewById(R.id.invite_btn);

        try {
            // The attribute is looked up twice; if it is absent the lookup throws into the catch
            // below, and the button keeps its inflated text, colour and enabled state.
            if (null != message.getStringAttribute(IS_INVITED) && message.getStringAttribute(IS_INVITED).equals("true")) {
                invite_btn.setText("已加入");
                invite_btn.setTextColor(getResources().getColor(R.color.txt_hint));
                invite_btn.setEnabled(false);
            }
        } catch (EaseMobException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到群聊页面
     */
    private void jumpChat(Context context, GroupInfo userGroupItem){
        // Records an analytics event before opening the group chat.
        CommonUtils.analytics(context, "MyGroupToChat");
        Intent intent = new Intent(context, ChatActivity.class);
        // `chatType` 2 goes with group extras: the chat target `userId` is the group's Huanxin id,
        // while the `ttj_` extras carry the app's own group id, name and logo.
        intent.putExtra("chatType", 2);
        intent.putExtra("userId", userGroupItem.getHuanxinGroupId());
        intent.putExtra("ttj_group_name", userGroupItem.getGroupName());
        intent.putExtra("ttj_group_id",userGroupItem.getId());
        intent.putExtra("ttj_group_logo",userGroupItem.getPicPath());
        context.startActivity(intent);
    }


    @Override
    protected void onUpdateView() {
        // Any view update refreshes the whole adapter, not just this row.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {

    }


    @Override
    public void onSetUpView() {
        // The text body is used only by the fallback log when no invite payload is found.
        TextMessageBody txtBody = (TextMessageBody) message.getBody();
        // The current user's id becomes the request's from-user id when the join request is filled
        // in.
        final UserInfoItem userInfo = BaseInfo.getInstance().getmUserInfo();
        // A null item means the message is not an invite payload, which sends it to the plain-text
        // branch.
        InviteGroupItem item = ShareInviteGroupMsgHelper.getShareParams(message);
        if (null != item) {

            if (message.direct == EMMessage.Direct.RECEIVE) {
                nickName = "";
                try {
                    // If fromNickName is absent, the exception is only logged and nickName stays
                    // empty.
                    nickName = message.getStringAttribute("fromNickName");
                } catch (EaseMobException e) {
                    e.printStackTrace();
                }
                // For example, nickName "Ann" and group "Hiking" give "\"Ann\"邀请你加入 Hiking 群组".
                String msg = "\"" + nickName + "\"" + "邀请你加入 " + item.getGroupName() + " 群组";
                invite_content.setText(msg);

                // The request object is created once per row and reused; token, user id and group
                // id are overwritten on every setup, so a click posts the values from the latest
                // setup.
                if (null == mAddUserGroupRequest) {
                    mAddUserGroupRequest = new AddUserGroupRequest();

                }
                mAddUserGroupRequest.setUserToken(BaseInfo.getInstance().getUserToken());
                mAddUserGroupRequest.setFromUserId(userInfo.getUserId());
                mAddUserGroupRequest.setGroupId(item.getGroupId());

                invite_btn.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The progress dialog is shown before the request and stopped in both the
                        // success and error callbacks.
                        ProgressDialogHelper.getInstance(context).startProgressBar(context, null);
                        // The proxy is built on the first click and reused for later clicks on
                        // this row.
                        if (null == mHttpProxy) {
                            mHttpProxy = new HttpProxy(context);
                        }
                        mHttpProxy.post(mAddUserGroupRequest, new HttpProxy.OnResponse<CreateUserGroupResponse>() {

                            @Override
                            public void onResponse(CreateUserGroupResponse result) {
                                Logs.v(TAG, "---- onResponse " + result);
                                ProgressDialogHelper.getInstance(context).stopProgressBar();
                                if (result.isResultOk()) {
                                    // Storing the flag and updating the message lets a rebuilt row
                                    // start with the button disabled through `onFindViewById`.
                                    message.setAttribute(IS_INVITED, "true");
                                    EMChatManager.getInstance().updateMessageBody(message);
                                    invite_btn.setText("已加入");
                                    invite_btn.setTextColor(getResources().getColor(R.color.txt_hint));
                                    invite_btn.setEnabled(false);
                                    // `nickName` here is the field set during setup, so it holds
                                    // the inviter's name from `fromNickName`.
                                    ChatUtil.getInstance().sendJoinGroupMessage(result.getUserGroupVo(), nickName);
                                    jumpChat(context,result.getUserGroupVo());
                                } else {
                                    // A non-OK result leaves the button enabled and only shows the
                                    // server's prompt text.
                                    CustomToast.showToast(context, result.getMessageToPrompt());
                                }
                            }

                            @Override
                            public void onErrorResponse(HttpResponse errorMsg) {
                                Logs.v(TAG, "---- onErrorResponse " + errorMsg.statusCode + " " + errorMsg.getMessage());
                                ProgressDialogHelper.getInstance(context).stopProgressBar();
                                CustomToast.showNetworkExceptionToast(context, null);
                            }
                        });
                    }
                });
            } else {
                try {
                    // The default of null avoids an exception when `nickName` is absent; the
                    // fallback `memberNo` lookup has no default, so if it is also missing the
                    // catch leaves `nickName` null.
                    nickName = message.getStringAttribute("nickName", null);
                    if (TextUtils.isEmpty(nickName)) {
                        nickName = message.getStringAttribute("memberNo");
                    }
                } catch (EaseMobException e) {
                    e.printStackTrace();
                }
                String msg = "";
                // With no resolved name the content stays empty rather than showing empty quotes.
                if (!TextUtils.isEmpty(nickName)) {
                    msg = "你邀请" + "\"" + nickName + "\"" + "加入 " + item.getGroupName() + " 群组";
                }
                invite_content.setText(msg);
                // Sent invites get no click action.
                invite_btn.setOnClickListener(null);
            }
        } else {
            // Logs the attribute under that key, or, if it is absent, a string built from the text
            // body; the parent then renders the row as ordinary text.
            Logs.e(TAG, message.getStringAttribute("---- ShareData",
                    "txtBody : " + txtBody + " " + txtBody.getMessage()));
            super.onSetUpView();
        }
        // Runs in both branches, after the row content has been set.
        handleTextMessage();
    }
}
