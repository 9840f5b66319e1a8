// Stand-in for the Hyphenate IM SDK 3.x (io.hyphenate:hyphenate-chat), whose native code cannot load on the JVM.
// Keeps the logged-in user's conversations in <files dir>/hyphenate/<user>.json. Sending succeeds at once (there is
// no server); receiveMessage is the call the server's push would make (see EMClient).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Stores the message in its conversation and reports success: the in-process IM has no server to wait for. */
    public void sendMessage(EMMessage message) {
        if (client.getCurrentUser() == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (message.messageStatusCallback != null) {
                message.messageStatusCallback.onError(com.hyphenate.EMError.USER_NOT_LOGIN, "not logged in");
            }
            return;
        }
        if (message.getFrom() == null) {
            message.setFrom(client.getCurrentUser());
        }
        message.setDirection(EMMessage.Direct.SEND);
        message.setUnread(false);
        message.setStatus(EMMessage.Status.INPROGRESS);
        if (message.getType() != EMMessage.Type.CMD) {
            conversationFor(message).add(message);
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        message.setDelivered(true);
        message.setProgress(100);
        save();
        // These callbacks run on the caller's thread before sendMessage returns; the library
        // reports from its own thread after the server answers.
        EMCallBack callback = message.messageStatusCallback;
        if (callback != null) {
            callback.onProgress(100, "");
            callback.onSuccess();
        }
    }

    /**
     * Delivers messages from other users, as the server's push does: non-command messages go into their
     * conversations as unread, then every registered EMMessageListener hears of them.
     */
    public void receiveMessages(List<EMMessage> messages) {
        List<EMMessage> normal = new ArrayList<>();
        List<EMMessage> cmd = new ArrayList<>();
        for (EMMessage message : messages) {
            message.setDirection(EMMessage.Direct.RECEIVE);
            if (message.getTo() == null) {
                message.setTo(client.getCurrentUser());
            }
            message.setStatus(EMMessage.Status.SUCCESS);
            if (message.getType() == EMMessage.Type.CMD) {
                cmd.add(message);
            } else {
                message.setUnread(true);
                conversationFor(message).add(message);
                normal.add(message);
            }
        }
        save();
        // Listeners run synchronously on the thread that called receiveMessages; the library calls
        // them from its own background thread.
        for (EMMessageListener listener : listeners) {
            if (!normal.isEmpty()) {
                listener.onMessageReceived(normal);
            }
            if (!cmd.isEmpty()) {
                listener.onCmdMessageReceived(cmd);
            }
        }
    }

    public void receiveMessage(EMMessage message) {
        receiveMessages(Collections.singletonList(message));
    }

    private EMConversation conversationFor(EMMessage message) {
        return getConversation(message.conversationId(), EMConversation.typeOf(message.getChatType()), true);
    }

    public EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists && id != null) {
            conversation = new EMConversation(id, type == null ? EMConversation.EMConversationType.Chat : type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    /**
     * Empty here because open already reads every conversation when the user's file is opened; the
     * library loads them from its local database on this call.
     */
    public void loadAllConversations() {
    }

    public boolean deleteConversation(String id, boolean deleteMessages) {
        EMConversation removed = conversations.remove(id);
        if (removed != null && deleteMessages) {
            removed.messages().clear();
        }
        save();
        return removed != null;
    }

    public EMMessage getMessage(String messageId) {
        for (EMConversation conversation : conversations.values()) {
            EMMessage message = conversation.getMessage(messageId, false);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    public boolean updateMessage(EMMessage message) {
        for (EMConversation conversation : conversations.values()) {
            if (conversation.getMessage(message.getMsgId(), false) != null) {
                return conversation.updateMessage(message);
            }
        }
        return false;
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public int getUnreadMsgsCount() {
        return getUnreadMessageCount();
    }

    /** Marks the received message as read and acknowledged. */
    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        if (client.getCurrentUser() == null) {
            throw new HyphenateException(com.hyphenate.EMError.USER_NOT_LOGIN, "not logged in");
        }
        EMMessage message = getMessage(messageId);
        if (message == null) {
            throw new HyphenateException(com.hyphenate.EMError.MESSAGE_INVALID, "no message " + messageId);
        }
        // No read receipt reaches the sender here; the library sends one over its connection,
        // while this stub only updates and saves the local copy.
        message.setAcked(true);
        message.setUnread(false);
        save();
    }

    /** Attachments are local files here, so the thumbnail is already there. */
    public void downloadThumbnail(EMMessage message) {
        if (message.messageStatusCallback != null) {
            message.messageStatusCallback.onSuccess();
        }
    }

    // ---- persistence ----

    private File file;

    void open(File file) {
        this.file = file;
        conversations.clear();
        if (file == null || !file.exists()) {
            return;
        }
        try {
            JSONObject root = new JSONObject(new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8"));
            JSONArray list = root.getJSONArray("conversations");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                EMConversation conversation = new EMConversation(item.getString("id"),
                        EMConversation.EMConversationType.valueOf(item.getString("type")));
                JSONArray messages = item.getJSONArray("messages");
                for (int j = 0; j < messages.length(); j++) {
                    conversation.messages().add(EMMessage.fromJson(messages.getJSONObject(j)));
                }
                conversations.put(conversation.conversationId(), conversation);
            }
        } catch (Exception e) {
            com.hyphenate.util.EMLog.e("EMChatManager", "cannot read " + file + ": " + e);
        }
    }

    void close() {
        file = null;
        conversations.clear();
    }

    /**
     * The whole store is rewritten as one JSON file on the calling thread after each change; the
     * library keeps messages in a local database instead.
     */
    void save() {
        if (file == null) {
            return;
        }
        try {
            JSONArray list = new JSONArray();
            for (EMConversation conversation : conversations.values()) {
                JSONObject item = new JSONObject();
                item.put("id", conversation.conversationId());
                item.put("type", conversation.getType().name());
                JSONArray messages = new JSONArray();
                for (EMMessage message : conversation.messages()) {
                    messages.put(message.toJson());
                }
                item.put("messages", messages);
                list.put(item);
            }
            JSONObject root = new JSONObject();
            root.put("conversations", list);
            file.getParentFile().mkdirs();
            java.nio.file.Files.write(file.toPath(), root.toString().getBytes("UTF-8"));
        } catch (JSONException | java.io.IOException e) {
            com.hyphenate.util.EMLog.e("EMChatManager", "cannot write " + file + ": " + e);
        }
    }
}
