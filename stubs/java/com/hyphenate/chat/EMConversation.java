// Stand-in for the Hyphenate IM SDK 3.x (io.hyphenate:hyphenate-chat), whose native code cannot load on the JVM.
// A conversation keeps its messages in time order; EMChatManager saves them to the app's files dir.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds all of a conversation's messages in memory and has EMChatManager rewrite its file after
 * each read mark, update or removal, while the SDK keeps messages in its local database.
 */
public class EMConversation {
    public enum EMConversationType {
        Chat, GroupChat, ChatRoom, DiscussionGroup, HelpDesk
    }

    private final String conversationId;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    static EMConversationType typeOf(EMMessage.ChatType chatType) {
        switch (chatType) {
            case GroupChat:
                return EMConversationType.GroupChat;
            case ChatRoom:
                return EMConversationType.ChatRoom;
            default:
                return EMConversationType.Chat;
        }
    }

    List<EMMessage> messages() {
        return messages;
    }

    void add(EMMessage message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(message.getMsgId())) {
                messages.set(i, message);
                return;
            }
        }
        int index = messages.size();
        while (index > 0 && messages.get(index - 1).getMsgTime() > message.getMsgTime()) {
            index--;
        }
        messages.add(index, message);
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type == EMConversationType.GroupChat || type == EMConversationType.ChatRoom;
    }

    public int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.isUnread() && message.direct() == EMMessage.Direct.RECEIVE) {
                count++;
            }
        }
        return count;
    }

    public void markAllMessagesAsRead() {
        boolean changed = false;
        for (EMMessage message : messages) {
            if (message.isUnread()) {
                message.setUnread(false);
                changed = true;
            }
        }
        if (changed) {
            EMClient.getInstance().chatManager().save();
        }
    }

    public void markMessageAsRead(String messageId) {
        EMMessage message = getMessage(messageId, false);
        if (message != null && message.isUnread()) {
            message.setUnread(false);
            EMClient.getInstance().chatManager().save();
        }
    }

    public int getAllMsgCount() {
        return messages.size();
    }

    /**
     * Gives every stored message, while the SDK gives only the messages loaded into memory.
     */
    public List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public EMMessage getMessage(String messageId, boolean markAsRead) {
        for (EMMessage message : messages) {
            if (message.getMsgId().equals(messageId)) {
                if (markAsRead && message.isUnread()) {
                    message.setUnread(false);
                    EMClient.getInstance().chatManager().save();
                }
                return message;
            }
        }
        return null;
    }

    /** The up to pageSize messages older than startMsgId (the newest ones when it is null or empty), oldest first. */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = messages.size();
        if (startMsgId != null && !startMsgId.isEmpty()) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getMsgId().equals(startMsgId)) {
                    end = i;
                    break;
                }
            }
        }
        int start = Math.max(0, end - pageSize);
        return new ArrayList<>(messages.subList(start, end));
    }

    public boolean updateMessage(EMMessage message) {
        if (getMessage(message.getMsgId(), false) == null) {
            return false;
        }
        add(message);
        EMClient.getInstance().chatManager().save();
        return true;
    }

    public void removeMessage(String messageId) {
        EMMessage message = getMessage(messageId, false);
        if (message != null) {
            messages.remove(message);
            EMClient.getInstance().chatManager().save();
        }
    }

    public void clearAllMessages() {
        messages.clear();
        EMClient.getInstance().chatManager().save();
    }

    public void clear() {
        // Also wipes the saved messages, while the SDK's clear() empties only the in-memory list
        // and clearAllMessages also deletes them from the database.
        clearAllMessages();
    }
}
