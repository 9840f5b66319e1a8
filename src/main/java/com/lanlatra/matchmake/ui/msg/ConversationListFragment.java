/*
 * Adds four things to the IM conversation list: a connection-error banner, tap routing, a
 * long-press menu and a forwarding mode. A tap in forwarding mode shows a ForwardDialog for the
 * chosen conversation. Otherwise the tap opens the official screen, a system-message screen or
 * ChatActivity, chosen by the peer's IM id. A long press shows a bubble menu that deletes the
 * conversation or toggles do-not-disturb in BoxUtil. When the arguments carry "forward", setUpView
 * adds a header for picking a contact, builds the dialog that sends the FORWARD_* payload and
 * closes the host, and fills the dialog's preview.
 */
package com.lanlatra.matchmake.ui.msg;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.util.NetUtils;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.CharacterShareBean;
import com.lanlatra.matchmake.bean.NoDisturbChatGroupBean;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.bean.ZYShareParams;
import com.lanlatra.matchmake.dialog.ForwardDialog;
import com.lanlatra.matchmake.events.HuanxinConnectEvent;
import com.lanlatra.matchmake.events.LoadUnreadCountEvent;
import com.lanlatra.matchmake.ui.msg.adapter.EaseConversationRVAdapter;
import com.lanlatra.matchmake.ui.msg.im.SysMsgHelper;
import com.lanlatra.matchmake.ui.msg.system.SysMsgChatActivity;
import com.lanlatra.matchmake.ui.msg.util.ChatUtil;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.Constant;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.view.BubblePopupView;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConversationListFragment extends EaseConversationListFragment {

    /**
     * This is the banner text that onConnectionDisconnected rewrites for the current network
     * state.
     */
    private TextView errorText;
    private View errorView;
    /**
     * The dialog is created only in forwarding mode. The tap handler uses it only when the same
     * "forward" argument is true.
     */
    private ForwardDialog forwardDialog;

    @Override
    protected void initView() {
        super.initView();
        // errorText has to be found here, because onConnectionDisconnected writes to it without a
        // null check.
        errorView = (LinearLayout) View.inflate(getActivity(), R.layout.em_chat_neterror_item, null);
        errorItemContainer.addView(errorView);
        errorText = (TextView) errorView.findViewById(R.id.tv_connect_errormsg);
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        registerForContextMenu(conversationListView);
        conversationListView.setOnConversationItemClick(new EaseConversationRVAdapter.OnConversationItemClick() {
            @Override
            public void onItemClick(int position, UserInfoBean conversationInfo) {
                // Adapter positions count header rows, so the header count is subtracted to index
                // the conversations. In forwarding mode one header is added, so tapping position 1
                // selects conversation 0.
                EMConversation conversation = conversationListView.getItem(position - conversationListView.getAdapter().getHeaderLayoutCount());
                // In forwarding mode a tap only picks the target and opens the dialog. The dialog
                // then sends to the chosen conversation's type.
                if (getArguments() != null && getArguments().getBoolean("forward", false)) {
                    forwardDialog.show(conversationInfo, conversation.getType());
                    return;
                }
                String toChatUsername = conversationInfo.getHuanxinId();
                // A conversation with no IM id is ignored.
                if (TextUtils.isEmpty(toChatUsername)) {
                    return;
                }
                // The user's own IM id gets a toast instead of a chat.
                if (TextUtils.equals(toChatUsername, BoxUtil.getInstance().getUserInfoBean().getHuanxinId())) {
                    Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT)
                            .show();
                } else {
                    // The "admin" id opens ZYOfficialActivity with no extras.
                    if (TextUtils.equals(toChatUsername, "admin")) {
                        Intent intent = new Intent(getActivity(), ZYOfficialActivity.class);
                        startActivity(intent);
                    } else if (SysMsgHelper.getInstance().isXiaoYuan(toChatUsername)) {
                        Intent intent = new Intent(getActivity(), SysMsgChatActivity.class);
                        intent.putExtra("userId", toChatUsername);
                        intent.putExtra("ex_info", conversationInfo);
                        startActivity(intent);
                    } else if (SysMsgHelper.getInstance().isOutlineActive(toChatUsername)) {
                        Intent intent = new Intent(getActivity(), SysMsgChatActivity.class);
                        intent.putExtra("userId", toChatUsername);
                        intent.putExtra("ex_info", conversationInfo);
                        startActivity(intent);
                    } else if(TextUtils.equals(toChatUsername, "116105966321665")){
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("chatType", 2);
                        if (conversationInfo!=null){
                            intent.putExtra("group_id",conversationInfo.getUserId());
                            intent.putExtra("group_logo",conversationInfo.getPortraitUrl());
                            intent.putExtra("group_name",conversationInfo.getNickname());
                        }
                        intent.putExtra("huanxinId", toChatUsername);
                        intent.putExtra("ex_info", conversationInfo);
                        startActivity(intent);
                    }else {
                        // 进入聊天页面
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        // Chat rooms get chatType 3. Other groups get 2 and the group_* extras.
                        // One-to-one chats get no chatType extra at all.
                        if (conversation.isGroup()) {
                            if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                                intent.putExtra("chatType", 3);
                            } else {
                                intent.putExtra("chatType", 2);
                                if (conversationInfo!=null){
                                    intent.putExtra("group_id",conversationInfo.getUserId());
                                    intent.putExtra("group_logo",conversationInfo.getPortraitUrl());
                                    intent.putExtra("group_name",conversationInfo.getNickname());
                                }
                            }
                            // For groups, ex_info is sent as null, so the group's details travel
                            // only in group_id, group_logo and group_name.
                            conversationInfo = null;
                        }
                        intent.putExtra("huanxinId", toChatUsername);
                        intent.putExtra("ex_info", conversationInfo);
                        startActivity(intent);
                    }
                }
            }
        });

        // The theme's selectable background is resolved once, so the row's normal look can be
        // restored when the popup is dismissed.
        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        conversationListView.setOnItemLongClick(new EaseConversationRVAdapter.OnConversationItemLongClick() {
            @Override
            public void onItemLongClick(int position, View view, UserInfoBean conversationInfo) {
                // A long press does nothing for "admin", for the service account, or in forwarding
                // mode.
                if (!TextUtils.equals(conversationInfo.getHuanxinId(), "admin")&&!TextUtils.equals(conversationInfo.getHuanxinId(), Constant.ChatAccount.mg_zy_service) &&(getArguments() == null || !getArguments().getBoolean("forward", false))) {
                    // The row stays highlighted while the popup is open. The dismiss listener set
                    // below undoes this.
                    view.setBackgroundColor(getResources().getColor(R.color.view_bg));
                    EMConversation conversation = conversationListView.getItem(position - conversationListView.getAdapter().getHeaderLayoutCount());
                    List<String> operationList;
                    // Menus by type: the fixed group id gets only the do-not-disturb toggle, with
                    // no delete; other groups get delete plus the toggle; one-to-one chats get
                    // only delete. The toggle's label reflects whether the group is muted now.
                    if (conversation.isGroup()) {
                        if (TextUtils.equals(conversationInfo.getHuanxinId(), "116105966321665")) {
                            operationList = Arrays.asList(BoxUtil.getInstance().isNoDisturbGroup(conversation.conversationId()) ? "取消免打扰" : "免打扰");
                        } else {
                            operationList = Arrays.asList("删除", BoxUtil.getInstance().isNoDisturbGroup(conversation.conversationId()) ? "取消免打扰" : "免打扰");
                        }
                    } else {
                        operationList = Collections.singletonList("删除对话");
                    }

                    BubblePopupView presentInformation =
                            new BubblePopupView(view.getContext());
                    presentInformation.setShowTouchLocation(false);
                    presentInformation.setmReversalHeight(80);
                    presentInformation.showPopupListWindow(view, position, view.getX(), view.getY(), operationList, new BubblePopupView.PopupListListener() {
                        @Override
                        public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                            return true;
                        }

                        @Override
                        public void onPopupListClick(TextView contextView, int contextPosition, int position) {
                            // The action is chosen by comparing the tapped label text, so these
                            // strings must match the ones built above. Passing true to
                            // deleteConversation also removes the stored messages.
                            if (TextUtils.equals("删除", contextView.getText()) || TextUtils.equals("删除对话", contextView.getText())) {
                                EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(), true);
                                refresh();
                            } else {
                                // toggle no-disturb and update unread count
                                if (BoxUtil.getInstance().isNoDisturbGroup(conversation.conversationId())) {
                                    BoxUtil.getInstance().removeNoDisturbGroup(conversation.conversationId());
                                } else {
                                    NoDisturbChatGroupBean bean = new NoDisturbChatGroupBean();
                                    bean.setGroupId(conversationInfo.getUserId());
                                    bean.setGroupHuanxinId(conversation.conversationId());
                                    BoxUtil.getInstance().addNoDisturbChatGroupBean(bean);
                                }
                                // LoadUnreadCountEvent tells listeners to recount unread messages
                                // now that the muted set has changed. The list is then redrawn so
                                // the label and badge follow.
                                EventBus.getDefault().post(new LoadUnreadCountEvent());
                                refresh();

                            }
                        }
                    });

                    // When the popup is dismissed, the row gets back the resolved selectable
                    // background.
                    presentInformation.getmPopupWindow().setOnDismissListener(() -> view.setBackgroundResource(typedValue.resourceId));
                }
            }
        });

        // Forwarding mode setup: a header row, a dialog that sends the payload, and a preview
        // filled from the same arguments.
        if (getArguments() != null && getArguments().getBoolean("forward")) {
            LinearLayout headImg = (LinearLayout) View.inflate(getActivity(), R.layout.list_head_choose_chat, null);
            conversationListView.getAdapter().addHeaderView(headImg);
            headImg.findViewById(R.id.tv_create_chat).setOnClickListener(new OnClickViewListener() {
                @Override
                public void presentClick(View view) {
                    // The header opens AttentionListActivity with request code 0, passing on all
                    // forward extras plus is_choose 3. onActivityResult closes this screen's host
                    // when that picker returns result code 1.
                    Intent intent = new Intent(getContext(), AttentionListActivity.class);
                    intent.putExtras(getArguments());
                    intent.putExtra("is_choose", 3);
                    startActivityForResult(intent, 0);
                }
            });
            forwardDialog = new ForwardDialog(getContext()) {
                @Override
                protected void onOnePersonForward(UserInfoBean userInfoBean, EMConversation.EMConversationType type) {
                    if (!TextUtils.isEmpty(getArguments().getString(ChooseChatActivity.FORWARD_PIC_PATH))) {
                        EMMessage vMessage = EMMessage
                                .createImageSendMessage(getArguments()
                                        .getString(ChooseChatActivity.FORWARD_PIC_PATH), false, userInfoBean.getHuanxinId());
                        // Group targets need ChatType GroupChat, and they carry groupId, groupLogo
                        // and groupName taken from the chosen UserInfoBean.
                        if (type == EMConversation.EMConversationType.GroupChat) {
                            vMessage.setChatType(EMMessage.ChatType.GroupChat);// 必须设置聊天类型
                            vMessage.setAttribute("groupId", userInfoBean.getUserId());
                            vMessage.setAttribute("groupLogo", userInfoBean.getPortraitUrl());
                            vMessage.setAttribute("groupName", userInfoBean.getNickname());
                        }
                        ChatUtil.getInstance().sendMessage(vMessage, userInfoBean);
                        getBaseActivity().finish();
                    } else if (!TextUtils.isEmpty(getArguments().getString(ChooseChatActivity.FORWARD_PIC_PATH_HEPAI))) {
                        EMMessage vMessage = EMMessage
                                .createImageSendMessage(getArguments()
                                        .getString(ChooseChatActivity.FORWARD_PIC_PATH_HEPAI), false, userInfoBean.getHuanxinId());
                        if (type == EMConversation.EMConversationType.GroupChat) {
                            vMessage.setChatType(EMMessage.ChatType.GroupChat);// 必须设置聊天类型
                            vMessage.setAttribute("groupId", userInfoBean.getUserId());
                            vMessage.setAttribute("groupLogo", userInfoBean.getPortraitUrl());
                            vMessage.setAttribute("groupName", userInfoBean.getNickname());
                        }
                        ChatUtil.getInstance().sendMessage(vMessage, userInfoBean);
                        getBaseActivity().finish();
                    } else if (getArguments().getParcelable(ChooseChatActivity.FORWARD_CHARACTER_TEST) != null) {
                        ChatUtil.getInstance().sendCharacterShareMessage((CharacterShareBean) getArguments().getParcelable(ChooseChatActivity.FORWARD_CHARACTER_TEST), userInfoBean, type);
                        getBaseActivity().finish();
                    } else if (getArguments().getSerializable(ChooseChatActivity.FORWARD_ACTIVITY) != null) {
                        ChatUtil.getInstance().sendShareActivityMessage((ZYShareParams)getArguments().getSerializable(ChooseChatActivity.FORWARD_ACTIVITY), userInfoBean, type);
                        getBaseActivity().finish();
                    } else if (!TextUtils.isEmpty(getArguments().getString(ChooseChatActivity.FORWARD_MESSAGE))) {
                        // The stored message is looked up by id and rebuilt as a new outgoing
                        // message to the target. Only text, image and location are handled. Any
                        // other type leaves tempMessage null, so nothing is sent and the host
                        // stays open.
                        EMMessage message = EMClient.getInstance().chatManager().getMessage(getArguments().getString(ChooseChatActivity.FORWARD_MESSAGE));
                        EMMessage tempMessage = null;
                        switch (message.getType()) {
                            case TXT:
                                EMTextMessageBody textMessageBody = (EMTextMessageBody) message.getBody();
                                tempMessage = EMMessage.createTxtSendMessage(textMessageBody.getMessage(), userInfoBean.getHuanxinId());
                                break;
                            case IMAGE:
                                EMImageMessageBody imgBody = (EMImageMessageBody) message.getBody();
                                String imagePath = imgBody.getLocalUrl();
                                // If the image has no local URL, nothing is sent. If the full
                                // image file is gone, the thumbnail's local path is sent instead.
                                if (imagePath != null) {
                                    File file = new File(imagePath);
                                    if (!file.exists()) {
                                        // 不存在大图发送缩略图
                                        imagePath = imgBody.thumbnailLocalPath();
                                    }
                                    tempMessage = EMMessage.createImageSendMessage(imagePath, false, userInfoBean.getHuanxinId());
                                }
                                break;
                            case LOCATION:
                                EMLocationMessageBody locationBody = (EMLocationMessageBody) message.getBody();
                                tempMessage = EMMessage.createLocationSendMessage(locationBody.getLatitude(),
                                        locationBody.getLongitude(), locationBody.getAddress(), userInfoBean.getHuanxinId());
                                break;
                            case VOICE:
                            case VIDEO:
                            case FILE:
                            case CMD:
                            default:
                                break;
                        }
                        if (tempMessage != null) {
                            if (type == EMConversation.EMConversationType.GroupChat) {
                                tempMessage.setChatType(EMMessage.ChatType.GroupChat);// 必须设置聊天类型
                                tempMessage.setAttribute("groupId", userInfoBean.getUserId());
                                tempMessage.setAttribute("groupLogo", userInfoBean.getPortraitUrl());
                                tempMessage.setAttribute("groupName", userInfoBean.getNickname());
                            }
                            ChatUtil.getInstance().sendMessage(tempMessage, userInfoBean);
                            getBaseActivity().finish();
                        }
                    }
                }
            };

            // The preview checks the same keys in the same order as sending. Here the plain
            // picture path is tested with a null check rather than an emptiness check.
            if (getArguments().getString(ChooseChatActivity.FORWARD_PIC_PATH) != null) {
                forwardDialog.dataBinding.tvContent
                        .setText("分享图片");
                GlideUtils.loadLocalImage(getBaseActivity(), getArguments().getString(ChooseChatActivity.FORWARD_PIC_PATH),
                        forwardDialog.dataBinding.ivImage);
            } else if (getArguments().getParcelable(ChooseChatActivity.FORWARD_CHARACTER_TEST) != null) {
                forwardDialog.dataBinding.tvContent
                        .setText("分享我的性格测试结果");
            } else if (getArguments().getSerializable(ChooseChatActivity.FORWARD_ACTIVITY) != null) {
                ZYShareParams shareParams = (ZYShareParams)getArguments().getSerializable(ChooseChatActivity.FORWARD_ACTIVITY);
                forwardDialog.dataBinding.tvContent
                        .setText("「"+(shareParams.getIdentityType()==2?"活动":"约伴")+"」"+shareParams.getTitle());
            } else if (!TextUtils.isEmpty(getArguments().getString(ChooseChatActivity.FORWARD_MESSAGE))) {
                EMMessage message = EMClient.getInstance().chatManager().getMessage(getArguments().getString(ChooseChatActivity.FORWARD_MESSAGE));
                // The forwarded message's preview mirrors the send branches: text shows the
                // message body, an image shows the picture, and a location shows only a label.
                switch (message.getType()) {
                    case TXT:
                        EMTextMessageBody textMessageBody = (EMTextMessageBody) message.getBody();
                        forwardDialog.dataBinding.tvContent
                                .setText("分享:" + textMessageBody.getMessage());
                        break;
                    case IMAGE:
                        EMImageMessageBody imgBody = (EMImageMessageBody) message.getBody();
                        String imagePath = imgBody.getLocalUrl();
                        if (imagePath != null) {
                            File file = new File(imagePath);
                            if (!file.exists()) {
                                // 不存在大图时显示缩略图
                                imagePath = imgBody.thumbnailLocalPath();
                            }
                            // The image preview follows the same thumbnail fallback as sending. If
                            // the local URL is null, no picture is shown but the label is still
                            // set.
                            Glide.with(this).load(imagePath).into(forwardDialog.dataBinding.ivImage);
                        }
                        forwardDialog.dataBinding.tvContent
                                .setText("分享图片");
                        break;
                    case LOCATION:
                        forwardDialog.dataBinding.tvContent
                                .setText("分享地址");
                        break;
                    case VOICE:
                    case VIDEO:
                    case FILE:
                    case CMD:
                    default:
                        break;
                }
            } else {
                // If no other payload matched, the hepai picture path is assumed and its image is
                // loaded as the preview.
                GlideUtils.loadLocalImage(getBaseActivity(), getArguments().getString(ChooseChatActivity.FORWARD_PIC_PATH_HEPAI),
                        forwardDialog.dataBinding.ivImage);
            }
        }
    }

    @Override
    protected void onConnectionDisconnected() {
        super.onConnectionDisconnected();
        // With a network available, the banner offers a retry that posts HuanxinConnectEvent on
        // tap. Without one, a different message is shown and the click listener is cleared, so no
        // stale retry remains.
        if (NetUtils.hasNetwork(getActivity())) {
            errorText.setText(R.string.can_not_connect_chat_server_connection);
            errorText.setOnClickListener(new OnClickViewListener() {
                @Override
                public void presentClick(View view) {
                    EventBus.getDefault().post(new HuanxinConnectEvent());
                }
            });
        } else {
            errorText.setText(R.string.the_current_network);
            errorText.setOnClickListener(null);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 comes from the header's contact picker. A result code of 1 from it closes
        // the host activity as well.
        if (requestCode == 0 && resultCode == 1) {
            getBaseActivity().finish();
        }
    }
}
