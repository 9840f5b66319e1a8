/*
 * Renders a chat row for group-invitation messages and lets the recipient accept the invite.
 * onSetUpView reads the invite payload through ShareInviteGroupMsgHelper. Received invites show
 * the inviter and the group with a join button, and sent ones show whom the user invited. Messages
 * without a payload fall back to plain text rendering. Accepting calls userAgreeAddUserGroup,
 * which posts the AddUserGroupRequest prepared during setup, so setup has to run before a click;
 * on success the message is flagged with IS_INVITED and saved, the button is disabled, a join
 * notice is sent and the group chat opens.
 */
package com.lanlatra.matchmake.ui.msg.chatrow;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.GroupInfo;
import com.lanlatra.matchmake.common.bean.message.InviteGroupItem;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.common.http.HttpManager;
import com.lanlatra.matchmake.common.bean.message.AddUserGroupRequest;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.CreateUserGroupResponse;
import com.lanlatra.matchmake.ui.msg.ChatActivity;
import com.lanlatra.matchmake.ui.msg.im.ShareInviteGroupMsgHelper;
import com.lanlatra.matchmake.ui.msg.util.ChatUtil;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.CommonUtils;

public class EaseChatRowInviteRes extends EaseChatRowText {
    public static final String TAG = EaseChatRowInviteRes.class.getSimpleName();

    private View bubble;
    /**
     * Request body built in onSetUpView and reused by this row; its token, fromUserId and groupId
     * are overwritten on each received-invite setup, and userAgreeAddUserGroup sends it as is.
     */
    private AddUserGroupRequest mAddUserGroupRequest;
    private TextView invite_content;
    private TextView invite_btn;//邀请相关的内容
    private String nickName;//名字
    private Context context;

    /**
     * Message attribute key whose string value "true" marks an invite as already accepted;
     * onFindViewById and onSetUpView read it and userAgreeAddUserGroup writes it.
     */
    public static final String IS_INVITED = "IS_INVITED";

    public EaseChatRowInviteRes(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        this.context = context;
    }

    @Override
    protected void onInflateView() {
        // Received and sent invites inflate different layouts, but the same view ids are looked up
        // in both cases below.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                        R.layout.ease_row_invite_receive_msg : R.layout.ease_row_invite_send_msg
                , this);
    }

    @Override
    protected void onFindViewById() {
        super.onFindViewById();
        bubble = findViewById(R.id.bubble);
        // Re-points the inherited progressBar field at this layout's bar.
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        invite_content = (TextView) findViewById(R.id.invite_content);
        invite_btn = (TextView) findViewById(R.id.invite_btn);

        // Early check for the accepted state. onSetUpView repeats it for received invites and,
        // when the invite is not accepted, restores the enabled join button.
        try {
            // If the attribute read throws HyphenateException, it is only logged and the button
            // keeps its inflated state.
            if (message.getStringAttribute(IS_INVITED) != null && "true".equals(message.getStringAttribute(IS_INVITED))) {
                invite_btn.setText("已加入");
                invite_btn.setTextColor(getResources().getColor(R.color.txt_hint));
                invite_btn.setEnabled(false);
            }
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens ChatActivity on the joined group. It passes the group's Hyphenate id, server id, name
     * and logo, plus a from_invite flag.
     */
    private void jumpChat(Context context, GroupInfo groupInfo) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatType", 2);
        intent.putExtra("huanxinId", groupInfo.getHuanxinGroupId());
        intent.putExtra("from_invite", true);
        intent.putExtra("group_name", groupInfo.getGroupName());
        intent.putExtra("group_id", groupInfo.getId());
        intent.putExtra("group_logo", groupInfo.getPicPath());
        context.startActivity(intent);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        super.onViewUpdate(msg);
        // After the base update, refreshes the whole adapter, so every visible row is rebound, not
        // only this one.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSetUpView() {
        EMTextMessageBody textBody = (EMTextMessageBody) message.getBody();
        //获取用户信息
        UserInfoBean sender = BoxUtil.getInstance().getUserInfoBean();
        // Null means the message carries no invite payload, and the row then renders as plain text
        // via super.onSetUpView.
        InviteGroupItem shareInviteGroupItem = ShareInviteGroupMsgHelper.getShareParams(message);
        if (shareInviteGroupItem != null) {
            if (message.direct() == EMMessage.Direct.RECEIVE) {
                nickName = "";
                try {
                    //获取邀请人的昵称
                    nickName = message.getStringAttribute("fromNickName");

                    // Only the exact value "true" shows the disabled joined label; any other value
                    // puts the button in its enabled state with a click listener.
                    if (message.getStringAttribute(IS_INVITED) != null && "true".equals(message.getStringAttribute(IS_INVITED))) {
                        invite_btn.setText("已加入");
                        invite_btn.setTextColor(getResources().getColor(R.color.txt_hint));
                        invite_btn.setEnabled(false);
                    } else {
                        invite_btn.setEnabled(true);
                        invite_btn.setText("加入群聊");
                        invite_btn.setTextColor(getResources().getColor(R.color.tag_red));
                        invite_btn.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Admin accounts never send the request; other accounts send it
                                // only if checkCanMakeFriend allows it.
                                if (!CommonUtils.checkIsAdmin(context)) {
                                    if (CommonUtils.checkCanMakeFriend(context)) {
                                        userAgreeAddUserGroup();
                                    }
                                }
                            }
                        });
                    }
                } catch (HyphenateException e) {
                    // The catch repeats the enabled-button setup, so a failed attribute read still
                    // offers the join action instead of leaving the button unconfigured.
                    e.printStackTrace();

                    invite_btn.setEnabled(true);
                    invite_btn.setText("加入群聊");
                    invite_btn.setTextColor(getResources().getColor(R.color.tag_red));
                    invite_btn.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!CommonUtils.checkIsAdmin(context)) {
                                if (CommonUtils.checkCanMakeFriend(context)) {
                                    userAgreeAddUserGroup();
                                }
                            }
                        }
                    });
                }

                // If the fromNickName read failed, nickName stays empty.
                String contentTxt = "\"" + nickName + "\"" + "邀请你加入" + " " + shareInviteGroupItem.getGroupName() + " " + "群组";
                invite_content.setText(contentTxt);

                // Created once per row instance and refilled on each received-invite setup, so all
                // three fields always match the invite currently bound.
                if (mAddUserGroupRequest == null) {
                    mAddUserGroupRequest = new AddUserGroupRequest();
                }
                mAddUserGroupRequest.setUserToken(ZYApp.getInstance().getToken());
                // fromUserId comes from the user held by BoxUtil, not from the message.
                mAddUserGroupRequest.setFromUserId(sender.getUserId());
                mAddUserGroupRequest.setGroupId(shareInviteGroupItem.getGroupId());
            } else {
                try {
                    // Passing null as the default lets an absent nickName give null rather than an
                    // exception; memberNo is then tried, and that read can throw.
                    nickName = message.getStringAttribute("nickName", null);
                    //获取不到的情况，用memberNo
                    if (TextUtils.isEmpty(nickName)) {
                        nickName = message.getStringAttribute("memberNo");
                    }
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }

                String contentTxt = "";
                // With neither name available the text is left blank, instead of showing an empty
                // quoted name.
                if (!TextUtils.isEmpty(nickName)) {
                    contentTxt = "你邀请" + "\"" + nickName + "\"" + "加入" + " " + shareInviteGroupItem.getGroupName() + " " + "群组";
                }
                invite_content.setText(contentTxt);
                // Clearing the listener makes sure a sent invite never starts a join request.
                invite_btn.setOnClickListener(null);
            }

        } else {
            super.onSetUpView();
        }
    }

    /**
     * 同意加入群聊
     */
    private void userAgreeAddUserGroup() {
        // Posts the prepared request through the activity's apply() transformer. activity is cast
        // to BaseActivity, which throws ClassCastException for any other type.
        HttpManager.getInstance().getHttpService().userAgreeAddUserGroup(
                new BaseRequest<AddUserGroupRequest>(mAddUserGroupRequest).getData())
                .compose(((BaseActivity) activity).apply())
                .subscribe(new BaseSubscriber<CreateUserGroupResponse>() {
                    @Override
                    protected void onDoNext(CreateUserGroupResponse vo) {
                        // Persisting the flag with updateMessage lets later renders of this
                        // message show the joined state without a new server call.
                        message.setAttribute(IS_INVITED, "true");
                        EMClient.getInstance().chatManager().updateMessage(message);

                        invite_btn.setText("已加入");
                        invite_btn.setTextColor(getResources().getColor(R.color.txt_hint));
                        invite_btn.setEnabled(false);
                        //发送加入群聊的信息
                        ChatUtil.getInstance().sendJoinGroupMessage(vo.getUserGroupVo(), nickName);
                        jumpChat(context, vo.getUserGroupVo());
                    }
                });
    }
}
