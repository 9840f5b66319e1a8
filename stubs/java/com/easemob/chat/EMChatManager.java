// Stand-in for the Easemob IM SDK 2.x (a jar that no registry serves): part of the in-process IM.
//
// The 2.x API shares the login of the 3.x stand-in (com.hyphenate.chat.EMClient, set up by the app's start through
// DemoHelper.init) and keeps its own messages in <files dir>/easemob/<user>.json, so they outlive a restart.
// Sending succeeds at once. A message from another user arrives through the call the server's push would make:
//     EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
//     m.setFrom("otherUser");                  // for a group: m.setChatType(GroupChat); m.setReceipt(groupId)
//     m.addBody(new TextMessageBody("hello"));
//     EMChatManager.getInstance().receiveMessage(m);
// It is stored as unread in its conversation and every registered EMEventListener hears EventNewMessage.
package com.easemob.chat;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.exceptions.EaseMobException;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseUI;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private static final EMChatManager INSTANCE = new EMChatManager();

    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMEventListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<EMEventListener, List<EMNotifierEvent.Event>> filters = new LinkedHashMap<>();
    private final EMChatOptions options = new EMChatOptions();
    private final Map<String, EMChatRoom> chatRooms = new LinkedHashMap<>();
    private String openUser;
    private File file;
    private String nick;

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    static Context context() {
        return EaseUI.getInstance().getContext();
    }

    /** Logs in through the shared client, then opens this user's messages. */
    public void login(final String username, String password, final EMCallBack callback) {
        EMClient.getInstance().login(username, password, new com.hyphenate.EMCallBack() {
            @Override
            public void onSuccess() {
                open();
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String error) {
                callback.onError(code, error);
            }

            @Override
            public void onProgress(int progress, String status) {
                callback.onProgress(progress, status);
            }
        });
    }

    public void logout() {
        EMClient.getInstance().logout(true);
        open();
    }

    public String getCurrentUser() {
        return EMClient.getInstance().getCurrentUser();
    }

    public EMChatOptions getChatOptions() {
        return options;
    }

    /**
     * The nick is only kept in a field in this stub and is not sent anywhere, unlike the SDK,
     * which sends it to the server; the result only reports whether a user is logged in.
     */
    public boolean updateCurrentUserNick(String nick) {
        this.nick = nick;
        return getCurrentUser() != null;
    }

    /** Opens the store of the user now logged in (none when logged out). */
    private void open() {
        String user = getCurrentUser();
        if (user != null && user.equals(openUser)) {
            return;
        }
        conversations.clear();
        openUser = user;
        file = user == null || context() == null ? null
                : new File(context().getFilesDir(), "easemob/" + user.replaceAll("[^A-Za-z0-9_.@-]", "_") + ".json");
        if (file == null || !file.exists()) {
            return;
        }
        try {
            JSONArray list = new JSONArray(new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8"));
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                EMConversation conversation = new EMConversation(item.getString("id"), null,
                        EMConversation.EMConversationType.valueOf(item.getString("type")), 0L);
                JSONArray messages = item.getJSONArray("messages");
                for (int j = 0; j < messages.length(); j++) {
                    conversation.messages.add(EMMessage.fromJson(messages.getJSONObject(j)));
                }
                conversations.put(conversation.getUserName(), conversation);
            }
        } catch (Exception e) {
            com.easemob.util.EMLog.e("EMChatManager", "cannot read " + file + ": " + e);
        }
    }

    void save() {
        open();
        if (file == null) {
            return;
        }
        try {
            JSONArray list = new JSONArray();
            for (EMConversation conversation : conversations.values()) {
                JSONObject item = new JSONObject();
                item.put("id", conversation.getUserName());
                item.put("type", conversation.getType().name());
                JSONArray messages = new JSONArray();
                for (EMMessage message : conversation.messages) {
                    messages.put(message.toJson());
                }
                item.put("messages", messages);
                list.put(item);
            }
            file.getParentFile().mkdirs();
            java.nio.file.Files.write(file.toPath(), list.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            com.easemob.util.EMLog.e("EMChatManager", "cannot write " + file + ": " + e);
        }
    }

    public void loadAllConversations() {
        open();
    }

    private EMConversation conversationFor(EMMessage message) {
        String id = message.getUserName();
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.GroupChat
                    ? EMConversation.EMConversationType.GroupChat : message.getChatType() == EMMessage.ChatType.ChatRoom
                    ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
            conversation = new EMConversation(id, null, type, 0L);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /** Stores the message in its conversation and reports success: there is no server to wait for. */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        open();
        if (getCurrentUser() == null) {
            message.status = EMMessage.Status.FAIL;
            if (callback != null) {
                callback.onError(201, "not logged in");
            }
            return;
        }
        if (message.from == null) {
            message.from = getCurrentUser();
        }
        message.direct = EMMessage.Direct.SEND;
        message.unread = false;
        if (message.getType() != EMMessage.Type.CMD) {
            conversationFor(message).addMessage(message);
        }
        message.status = EMMessage.Status.SUCCESS;
        message.isDelivered = true;
        save();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void sendMessage(EMMessage message) {
        sendMessage(message, null);
    }

    /**
     * Delivers a message from another user, as the server's push does: it goes into its conversation as unread
     * (a command message does not), then the registered listeners hear of it.
     */
    public void receiveMessage(EMMessage message) {
        open();
        message.direct = EMMessage.Direct.RECEIVE;
        if (message.to == null) {
            message.to = getCurrentUser();
        }
        message.status = EMMessage.Status.SUCCESS;
        EMNotifierEvent.Event kind;
        if (message.getType() == EMMessage.Type.CMD) {
            kind = EMNotifierEvent.Event.EventNewCMDMessage;
        } else {
            message.unread = true;
            conversationFor(message).addMessage(message);
            save();
            kind = EMNotifierEvent.Event.EventNewMessage;
        }
        EMNotifierEvent event = new EMNotifierEvent(kind, message);
        for (EMEventListener listener : listeners) {
            List<EMNotifierEvent.Event> wanted = filters.get(listener);
            if (wanted == null || wanted.contains(kind)) {
                listener.onEvent(event);
            }
        }
    }

    public void registerEventListener(EMEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        filters.remove(listener);
    }

    public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        registerEventListener(listener);
        filters.put(listener, Arrays.asList(events));
    }

    public void unregisterEventListener(EMEventListener listener) {
        listeners.remove(listener);
        filters.remove(listener);
    }

    /** The conversation with this user or group, made when there is none yet. */
    public EMConversation getConversation(String username) {
        open();
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation(username);
            conversations.put(username, conversation);
        }
        return conversation;
    }

    public Hashtable<String, EMConversation> getAllConversations() {
        open();
        return new Hashtable<>(conversations);
    }

    public boolean deleteConversation(String username) {
        open();
        boolean removed = conversations.remove(username) != null;
        save();
        return removed;
    }

    /** Removes the conversation from the list; its messages stay unless deleteMessages is set. */
    public boolean deleteConversation(String username, boolean isGroup, boolean deleteMessages) {
        open();
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            return false;
        }
        if (deleteMessages) {
            conversation.messages.clear();
        }
        conversations.remove(username);
        save();
        return true;
    }

    public boolean clearConversation(String username) {
        open();
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            return false;
        }
        conversation.messages.clear();
        save();
        return true;
    }

    public boolean deleteAllConversation() {
        open();
        conversations.clear();
        save();
        return true;
    }

    public int getUnreadMsgsCount() {
        open();
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /** Marks the received message read and acknowledged. */
    public void ackMessageRead(String username, String msgId) throws EaseMobException {
        open();
        EMConversation conversation = conversations.get(username);
        EMMessage message = conversation == null ? null : conversation.getMessage(msgId);
        if (message == null) {
            throw new EaseMobException(500, "no message " + msgId);
        }
        message.isAcked = true;
        message.unread = false;
        save();
    }

    /** Saves a changed message (its attributes or body). */
    public void updateMessageBody(EMMessage message) {
        open();
        conversationFor(message).addMessage(message);
        save();
    }

    /** The room, once the current user has joined it. */
    public EMChatRoom getChatRoom(String roomId) {
        return chatRooms.get(roomId);
    }

    /**
     * No server is asked in this stub, unlike the SDK, which joins the room through the server and
     * calls back later; here the callback runs on the calling thread before this method returns.
     */
    public void joinChatRoom(String roomId, com.easemob.EMValueCallBack<EMChatRoom> callback) {
        String me = getCurrentUser();
        if (me == null) {
            if (callback != null) {
                callback.onError(201, "not logged in");
            }
            return;
        }
        EMChatRoom room = chatRooms.get(roomId);
        if (room == null) {
            room = new EMChatRoom(roomId);
            chatRooms.put(roomId, room);
        }
        if (!room.members.contains(me)) {
            room.members.add(me);
        }
        if (callback != null) {
            callback.onSuccess(room);
        }
    }

    public void leaveChatRoom(String roomId) {
        EMChatRoom room = chatRooms.get(roomId);
        if (room != null) {
            room.members.remove(getCurrentUser());
            if (room.members.isEmpty()) {
                chatRooms.remove(roomId);
            }
        }
    }

    /** Attachments are local files here, so there is nothing to fetch. */
    public void asyncFetchMessage(EMMessage message) {
    }
}
