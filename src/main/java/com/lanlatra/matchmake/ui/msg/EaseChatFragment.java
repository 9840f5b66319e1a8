/*
 * Runs one chat conversation on the Hyphenate EMClient SDK: it resolves the peer id from the
 * arguments, opens the local conversation, and wires the message list and input menu. Each send
 * helper builds an EMMessage addressed to toChatUsername and funnels into sendMessage, which
 * applies the helper's attributes and the chat type, sends, refreshes the list and posts a
 * RefreshMsgEvent. The fragment is a message listener only between onResume and onStop and
 * refreshes the list on SDK events. init runs initView before setUpView, so the list view exists
 * before onMessageListInit sets it up.
 */
package com.lanlatra.matchmake.ui.msg;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseFragment;
import com.lanlatra.matchmake.databinding.EaseFragmentChatBinding;
import com.lanlatra.matchmake.events.RefreshMsgEvent;
import com.lanlatra.matchmake.ui.msg.chatrow.EaseCustomChatRowProvider;
import com.lanlatra.matchmake.ui.msg.im.ShareGameAgreeMsgHelper;
import com.lanlatra.matchmake.ui.msg.view.EaseChatInputMenu;
import com.lanlatra.matchmake.ui.msg.view.EaseChatMessageList;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.EaseConstant;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

/**
 * The chat screen of one conversation: the message list, the input menu, sending and the
 * live update when a message of this conversation arrives. Screens customise it through
 * EaseChatFragmentHelper.
 */
public class EaseChatFragment extends BaseFragment<EaseFragmentChatBinding> implements EMMessageListener {
    /**
     * Request code of the system image picker, matched in onActivityResult.
     */
    protected static final int REQUEST_CODE_LOCAL = 3;
    /**
     * Id of the picture item in the extend menu.
     */
    protected static final int ITEM_PICTURE = 2;

    /**
     * The fragment arguments, or an empty Bundle so every read below falls back to its default.
     */
    protected Bundle fragmentArgs;
    protected int chatType;
    protected String toChatUsername;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected EMConversation conversation;
    protected ClipboardManager clipboard;
    /**
     * The message last long-pressed in the list.
     */
    protected EMMessage contextMenuMessage;
    /**
     * False until onMessageListInit has run; every refresh call is guarded by it so the list is
     * never refreshed before it is set up.
     */
    protected boolean isMessageListInited;
    /**
     * The member's own Huanxin id joined directly with the peer id, so "a1" and "b2" give "a1b2";
     * it stays null when no user info is stored.
     */
    public String messageGameIdKey;
    /**
     * May be null; each call into it is null-checked.
     */
    protected EaseChatFragmentHelper chatFragmentHelper;

    /** What a chat screen adds to the base one. */
    public interface EaseChatFragmentHelper {
        /** Sets the attributes every outgoing message carries. */
        void onSetMessageAttributes(EMMessage message);

        /**
         * Called when the title bar's right button is tapped.
         */
        void onEnterToChatDetails();

        void onAvatarClick(EMMessage message);

        void onAvatarLongClick(String username);

        /** True when the click was handled. */
        boolean onMessageBubbleClick(EMMessage message);

        /**
         * Called after contextMenuMessage is set to the pressed message.
         */
        void onMessageBubbleLongClick(EMMessage message, View view, int position);

        /** True when the base screen should not handle the item too. */
        boolean onExtendMenuItemClick(int itemId, View view);

        /**
         * Read once, when the message list is set up.
         */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();

        /**
         * Called on a successful return from request code 13.
         */
        void updateGroupInfo();
    }

    /**
     * Must be set before init runs for the custom row provider to take effect, because that
     * provider is read only once in onMessageListInit; the other callbacks are read at each event.
     */
    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ease_fragment_chat;
    }

    @Override
    protected void init() {
        fragmentArgs = getArguments() == null ? new Bundle() : getArguments();
        // Without the extra the screen is a one-to-one chat.
        chatType = fragmentArgs.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        // The peer id prefers the Huanxin id and falls back to EXTRA_USER_ID when that is empty.
        toChatUsername = fragmentArgs.getString(EaseConstant.EXTRA_HUANXIN_ID);
        if (TextUtils.isEmpty(toChatUsername)) {
            toChatUsername = fragmentArgs.getString(EaseConstant.EXTRA_USER_ID);
        }
        initView();
        setUpView();
    }

    /** The list and the input menu; both are added when the layout has none. */
    protected void initView() {
        messageList = (EaseChatMessageList) findViewById(R.id.message_list);
        inputMenu = (EaseChatInputMenu) findViewById(R.id.input_menu);
        ViewGroup root = (ViewGroup) mDataBinding.getRoot();
        if (messageList == null) {
            messageList = new EaseChatMessageList(getContext());
            // Height 0 with weight 1 lets the list take whatever height the input menu leaves.
            root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        if (inputMenu == null) {
            inputMenu = new EaseChatInputMenu(getContext());
            root.addView(inputMenu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        registerExtendMenuItem();
        inputMenu.init(null);
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
                sendBigExpressionMessage(emojicon.getName(), emojicon.getIdentityCode());
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, android.view.MotionEvent event) {
                // The voice button is not handled here; false leaves the touch unconsumed.
                return false;
            }

            @Override
            public void onTyping(CharSequence s, int start, int before, int count) {
            }
        });
        clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        mDataBinding.titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onEnterToChatDetails();
                }
            }
        });
    }

    protected void setUpView() {
        if (BoxUtil.getInstance().getUserInfoBean() != null) {
            messageGameIdKey = BoxUtil.getInstance().getUserInfoBean().getHuanxinId() + toChatUsername;
        }
        onConversationInit();
        onMessageListInit();
    }

    protected void onConversationInit() {
        // Anything other than a group or chat room is treated as a one-to-one chat.
        EMConversation.EMConversationType type = chatType == EaseConstant.CHATTYPE_GROUP ? EMConversation.EMConversationType.GroupChat
                : chatType == EaseConstant.CHATTYPE_CHATROOM ? EMConversation.EMConversationType.ChatRoom
                : EMConversation.EMConversationType.Chat;
        // The last argument asks the SDK to create the conversation when it does not exist
        // locally.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, type, true);
        if (conversation != null) {
            // Opening the screen counts as reading every message already in the conversation.
            conversation.markAllMessagesAsRead();
        }
    }

    protected void onMessageListInit() {
        messageList.init(toChatUsername, chatType, chatFragmentHelper != null ? chatFragmentHelper.onSetCustomChatRowProvider() : null);
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onResendClick(EMMessage message) {
                // Resending is not handled here.
                return false;
            }

            @Override
            public boolean onBubbleClick(EMMessage message) {
                return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message);
            }

            @Override
            public void onBubbleLongClick(EMMessage message, View view, int position) {
                // Stored before the helper runs, so the helper can read it too.
                contextMenuMessage = message;
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(message, view, position);
                }
            }

            @Override
            public void onUserAvatarClick(EMMessage message) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarClick(message);
                }
            }

            @Override
            public void onUserAvatarLongClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarLongClick(username);
                }
            }
        });
        isMessageListInited = true;
    }

    /** The picture item; screens add theirs after calling this. */
    protected void registerExtendMenuItem() {
        inputMenu.registerExtendMenuItem(getString(R.string.attach_picture), R.drawable.ee_1, ITEM_PICTURE,
                new EaseChatInputMenu.EaseChatExtendMenuItemClickListener() {
                    @Override
                    public void onClick(int itemId, View view) {
                        // The helper gets the first say; when it returns true the base screen does
                        // nothing more.
                        if (chatFragmentHelper != null && chatFragmentHelper.onExtendMenuItemClick(itemId, view)) {
                            return;
                        }
                        if (itemId == ITEM_PICTURE) {
                            selectPicFromLocal();
                        }
                    }
                });
    }

    /** Whether the other side's typing is shown. */
    protected boolean turnOnTyping() {
        return false;
    }

    protected void selectPicFromLocal() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code, including the group
        // details return.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_LOCAL && data != null && data.getData() != null) {
            String path = getPath(data.getData());
            if (path != null) {
                sendImageMessage(path);
            }
        } else if (requestCode == 13 && chatFragmentHelper != null) {
            // Back from the group details, where name and members may have changed.
            chatFragmentHelper.updateGroupInfo();
        }
    }

    /** The file path of a picked file: the path of a file uri, the media store's path of a content uri. */
    private String getPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // A content uri is resolved through the media store's DATA column; the result is null when
        // there is no cursor or no row.
        Cursor cursor = getActivity().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // Runs on every return path, so the cursor is always closed.
            cursor.close();
        }
    }

    /** Puts "@nickname " into the text box, the "@" too unless it was typed already. */
    protected void inputAtUsername(String username, boolean autoAddAtSymbol) {
        // Nothing is inserted for an empty name or for the member's own id.
        if (TextUtils.isEmpty(username) || TextUtils.equals(username, EMClient.getInstance().getCurrentUser())) {
            return;
        }
        EaseUser user = EaseUserUtils.getUserInfo(username);
        // Falls back to the raw username when no user info is found.
        String name = user != null ? user.getNickname() : username;
        // For "u1" with nickname "Ann" and autoAddAtSymbol true, this inserts "@Ann "; with false
        // only "Ann ".
        inputMenu.getPrimaryMenu().onTextInsert((autoAddAtSymbol ? "@" : "") + name + " ");
    }

    public void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    /** The answer that agrees to a message game, marked so that it shows as an agreement. */
    public void sendMessageGameAgree(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        message.setAttribute(ShareGameAgreeMsgHelper.SHARE_TYPE, ShareGameAgreeMsgHelper.SHARE_TYPE_CARD);
        sendMessage(message);
    }

    protected void sendBigExpressionMessage(String name, String identityCode) {
        // Sent as text like "[smile]" plus attributes that mark it as a big expression; the
        // expression id is only attached when one is given.
        EMMessage message = EMMessage.createTxtSendMessage("[" + name + "]", toChatUsername);
        if (identityCode != null) {
            message.setAttribute(EaseConstant.MESSAGE_ATTR_EXPRESSION_ID, identityCode);
        }
        message.setAttribute(EaseConstant.MESSAGE_ATTR_IS_BIG_EXPRESSION, true);
        sendMessage(message);
    }

    protected void sendImageMessage(String imagePath) {
        // false asks the SDK to send a compressed image rather than the original.
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, toChatUsername));
    }

    protected void sendLocationMessage(double latitude, double longitude, String locationAddress) {
        sendMessage(EMMessage.createLocationSendMessage(latitude, longitude, locationAddress, toChatUsername));
    }

    protected void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, toChatUsername));
    }

    protected void sendVideoMessage(Uri videoUri, String thumbPath, int videoLength) {
        // A file uri is sent by its path; any other uri is passed on as its full string.
        sendVideoMessage("file".equals(videoUri.getScheme()) ? videoUri.getPath() : videoUri.toString(), thumbPath, videoLength);
    }

    protected void sendFileByUri(Uri uri) {
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : getPath(uri);
        // Stops with a toast when the uri cannot be resolved to a path or the file is not on disk.
        if (path == null || !new File(path).exists()) {
            toast(getString(R.string.File_does_not_exist));
            return;
        }
        sendMessage(EMMessage.createFileSendMessage(path, toChatUsername));
    }

    /** Adds the screen's attributes, sends, and shows the message at the end of the list. */
    protected void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        if (chatFragmentHelper != null) {
            // The helper's attributes are set before sending so they travel with the message.
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        // One-to-one messages keep the chat type they were created with.
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        // The list only refreshes once it has been set up; the message is sent either way.
        if (isMessageListInited) {
            messageList.refreshSelectLast();
        }
        // Lets EventBus subscribers refresh after every send.
        EventBus.getDefault().post(new RefreshMsgEvent());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isMessageListInited) {
            messageList.refresh();
        }
        // Registered again on every resume and removed in onStop, so events only arrive while the
        // screen is visible.
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    /** Closes the extend menu first; a second back press leaves the screen. */
    public void onBackPressed() {
        // Without an input menu the screen closes directly.
        if (inputMenu == null || inputMenu.onBackPressed()) {
            getActivity().finish();
        }
    }

    private boolean isOfThisConversation(EMMessage message) {
        // In a one-to-one chat the peer is the sender of a received message and the recipient of a
        // sent one; group and chat room messages carry the room id in getTo.
        String username = message.getChatType() == EMMessage.ChatType.Chat
                ? (message.direct() == EMMessage.Direct.RECEIVE ? message.getFrom() : message.getTo()) : message.getTo();
        return TextUtils.equals(username, toChatUsername);
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (isOfThisConversation(message)) {
                // Refreshes once per matching message and marks each one read, since the
                // conversation is on screen.
                messageList.refreshSelectLast();
                conversation.markMessageAsRead(message.getMsgId());
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
        if (isMessageListInited) {
            messageList.refresh();
        }
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
        if (isMessageListInited) {
            messageList.refresh();
        }
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        if (isMessageListInited) {
            messageList.refresh();
        }
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        if (isMessageListInited) {
            messageList.refresh();
        }
    }
}
