/*
 * Builds the chat screen in code as a vertical stack: the title bar, then the message list taking
 * the remaining height, then the input menu. onActivityCreated reads the arguments and setUpView
 * wires everything together. Outgoing text first passes isNeedToLimitOrPrompt and then goes
 * through sendMessage, which lets the host listener add attributes and sets the chat type from
 * chatType. Incoming messages and commands arrive through onEvent between onResume and onStop, and
 * a revoke command there removes the named message. The host must set chatFragmentListener before
 * onActivityCreated, because setUpView reads the custom row provider only once.
 */
package com.lanlatra.matchmake.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.domain.EaseEmojicon;
import com.easemob.easeui.widget.EaseChatInputMenu;
import com.easemob.easeui.widget.EaseTitleBar;
import com.lanlatra.matchmake.common.view.CheckStatusCommonUtil;
import com.lanlatra.matchmake.common.view.im.chatrow.EaseChatRow;
import com.lanlatra.matchmake.common.view.im.chatrow.EaseCustomChatRowProvider;

/**
 * The chat screen of the older pages: title bar, message list and input menu for the
 * conversation named by the "userId" argument ("chatType" 1 one-to-one, 2 group, 3 room;
 * "title" the title). The host screen takes part through EaseChatFragmentListener.
 */
public class EaseChatFragment extends Fragment implements EMEventListener {
    /** Messages can be taken back within two minutes of sending. */
    static final long REVOKE_LIMIT_MILLIS = 2 * 60 * 1000;
    /**
     * Must match on both sides: revokeMessage sends it and onEvent looks for it.
     */
    static final String REVOKE_ACTION = "zy_revoke";

    /**
     * Never null after onActivityCreated, because missing arguments become an empty Bundle.
     */
    protected Bundle fragmentArgs;
    /**
     * Only 2 (group) and 3 (room) change the chat type in sendMessage; every other value leaves
     * the type the message was created with.
     */
    protected int chatType;
    protected String toChatUsername;
    protected EaseTitleBar titleBar;
    public EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected EMConversation conversation;
    protected EaseChatFragmentListener chatFragmentListener;
    /**
     * Consulted only for the right title button in one-to-one chats (chatType 1).
     */
    private TitleBarRightClickListener titleBarRightClickListener;

    /** What the host screen adds. */
    public interface EaseChatFragmentListener {
        /** Sets the attributes every outgoing message carries. */
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        /** A tap on the avatar of a message; isHn is the sender's matchmaker flag ("1"). */
        default void onAvatarClick(String username, EMMessage message, String isHn) {
            onAvatarClick(username);
        }

        /** True when the click was handled. */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        /** True when the base screen should not handle the item too. */
        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    public interface TitleBarRightClickListener {
        void onRightClick();
    }

    public void setChatFragmentListener(EaseChatFragmentListener chatFragmentListener) {
        this.chatFragmentListener = chatFragmentListener;
    }

    public void setOnTitleBarRightClickListener(TitleBarRightClickListener listener) {
        this.titleBarRightClickListener = listener;
    }

    public EaseTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new EaseTitleBar(getActivity());
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        messageList = new EaseChatMessageList(getActivity());
        // A height of 0 with weight 1 gives the list all the height that the title bar and input
        // menu leave.
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        inputMenu = new EaseChatInputMenu(getActivity());
        root.addView(inputMenu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments the chat defaults to one-to-one with a null userId.
        fragmentArgs = getArguments() == null ? new Bundle() : getArguments();
        chatType = fragmentArgs.getInt("chatType", 1);
        toChatUsername = fragmentArgs.getString("userId");
        setUpView();
    }

    protected void setUpView() {
        String title = fragmentArgs.getString("title");
        // Falls back to the peer's id when the title is null or empty.
        titleBar.setTitle(TextUtils.isEmpty(title) ? toChatUsername : title);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A one-to-one chat with a right-click listener goes to that listener; groups,
                // rooms, or the absence of that listener open the host's chat details instead, if
                // a host is set.
                if (titleBarRightClickListener != null && chatType == 1) {
                    titleBarRightClickListener.onRightClick();
                } else if (chatFragmentListener != null) {
                    chatFragmentListener.onEnterToChatDetails();
                }
            }
        });
        // Marking everything read lowers the unread count that the conversation rows display for
        // this chat.
        conversation = EMChatManager.getInstance().getConversation(toChatUsername);
        conversation.markAllMessagesAsRead();
        // init must come before setItemClickListener, because the list ignores a listener while it
        // has no adapter.
        messageList.init(toChatUsername, chatFragmentListener != null ? chatFragmentListener.onSetCustomChatRowProvider() : null);
        messageList.setItemClickListener(new EaseChatRow.MessageListItemClickListener() {
            @Override
            public void onResendClick(EMMessage message) {
                // The failed message is put back to CREATE before it is sent again, and the list
                // is refreshed to show its new state.
                message.status = EMMessage.Status.CREATE;
                EMChatManager.getInstance().sendMessage(message, null);
                messageList.refresh();
            }

            @Override
            public boolean onBubbleClick(EMMessage message) {
                // Without a host, the tap is reported as unhandled.
                return chatFragmentListener != null && chatFragmentListener.onMessageBubbleClick(message);
            }

            @Override
            public void onBubbleLongClick(EMMessage message) {
                if (chatFragmentListener != null) {
                    chatFragmentListener.onMessageBubbleLongClick(message);
                }
            }

            @Override
            public void onUserAvatarClick(String username, EMMessage message) {
                if (chatFragmentListener != null) {
                    // The sender's "fromIsHn" attribute is passed through, or null when the
                    // message lacks it.
                    chatFragmentListener.onAvatarClick(username, message, message.getStringAttribute("fromIsHn", null));
                }
            }
        });
        inputMenu.init(null);
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                // When the check returns true, the typed text is not sent.
                if (!isNeedToLimitOrPrompt()) {
                    sendTextMessage(content);
                }
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * True (after prompting) when the user may not send here: outside the service account's
     * chat, sending needs the company (or matchmaker) authentication.
     */
    public boolean isNeedToLimitOrPrompt() {
        // Chats for which KeFuMsgHelper.isKeFu returns true are never limited.
        if (KeFuMsgHelper.getInstance().isKeFu(toChatUsername)) {
            return false;
        }
        return !CheckStatusCommonUtil.isCompanyAuth(getActivity());
    }

    public void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    /** Adds the host's attributes, sends, and shows the message at the end of the list. */
    public void sendMessage(EMMessage message) {
        // The host's attributes go on before the type is set and the message is sent; revoke
        // commands bypass this method and so carry no host attributes.
        if (chatFragmentListener != null) {
            chatFragmentListener.onSetMessageAttributes(message);
        }
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == 3) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        EMChatManager.getInstance().sendMessage(message, null);
        // Refreshes and scrolls to the just-sent message at the end.
        messageList.refreshSelectLast();
    }

    public void refreshTitle(String title) {
        titleBar.setTitle(title);
    }

    public void deleteMessage(EMMessage message) {
        // Removes the message from the local conversation only; the peer keeps its copy.
        conversation.removeMessage(message.getMsgId());
        messageList.refresh();
    }

    /** Takes back a message sent within two minutes: the other side gets a command naming it. */
    public void revokeMessage(EMMessage message) {
        // Only sent messages at most REVOKE_LIMIT_MILLIS old pass: a message sent 119000 ms ago is
        // revoked, one sent 121000 ms ago is refused. Received messages get the same toast.
        if (message.direct != EMMessage.Direct.SEND || System.currentTimeMillis() - message.getMsgTime() > REVOKE_LIMIT_MILLIS) {
            Toast.makeText(getActivity(), "发送时间超过两分钟的消息,不能被撤回。", Toast.LENGTH_SHORT).show();
            return;
        }
        // The command names the revoked message through the "msgId" attribute, and the peer's
        // onEvent removes that id from its conversation.
        EMMessage cmd = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmd.addBody(new CmdMessageBody(REVOKE_ACTION));
        cmd.setReceipt(toChatUsername);
        cmd.setChatType(message.getChatType());
        cmd.setAttribute("msgId", message.getMsgId());
        EMChatManager.getInstance().sendMessage(cmd, null);
        // After the command has been sent, the message is removed locally as well.
        deleteMessage(message);
    }

    /** Clears the conversation's messages. */
    public void emptyHistory() {
        // Clears the stored conversation by its user name, then redraws the now empty list.
        EMChatManager.getInstance().clearConversation(toChatUsername);
        messageList.refresh();
    }

    public void onBackPressed() {
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        messageList.refresh();
        // Registered on every resume and removed on stop; messages for other chats are filtered
        // out in onEvent.
        EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[]{
                EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventNewCMDMessage});
    }

    @Override
    public void onStop() {
        super.onStop();
        EMChatManager.getInstance().unregisterEventListener(this);
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        final EMMessage message = (EMMessage) event.getData();
        // Events for other conversations, or arriving once the fragment has no activity, are
        // dropped.
        if (!TextUtils.equals(message.getUserName(), toChatUsername) || getActivity() == null) {
            return;
        }
        // Posted to the UI thread because the work changes the conversation and the list's views.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (message.getType() == EMMessage.Type.CMD) {
                    String msgId = message.getStringAttribute("msgId", null);
                    // Only a revoke command that carries a msgId removes a message; any other
                    // command just refreshes the list.
                    if (REVOKE_ACTION.equals(((CmdMessageBody) message.getBody()).action) && msgId != null) {
                        conversation.removeMessage(msgId);
                    }
                }
                // Runs for every accepted event, so a new message also scrolls the list to the
                // end.
                messageList.refreshSelectLast();
            }
        });
    }
}
