// Stand-in for the Easemob IM SDK 2.x (a jar that no registry serves): part of the in-process IM, see EMChatManager.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    private final String username;
    private final EMConversationType type;
    final List<EMMessage> messages = new ArrayList<>();

    public EMConversation(String username) {
        this(username, false);
    }

    public EMConversation(String username, boolean group) {
        this(username, null, group ? EMConversationType.GroupChat : EMConversationType.Chat, 0L);
    }

    /**
     * The unreadCount argument is ignored in this stub, unlike the SDK, which starts the
     * conversation with that count; here the unread count is always computed from the messages'
     * unread flags.
     */
    public EMConversation(String username, List<EMMessage> msgList, EMConversationType type, Long unreadCount) {
        this.username = username;
        this.type = type == null ? EMConversationType.Chat : type;
        if (msgList != null) {
            for (EMMessage message : msgList) {
                addMessage(message);
            }
        }
    }

    public String getUserName() {
        return username;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type != EMConversationType.Chat;
    }

    /** Keeps the messages in time order; a message with a known id replaces the old copy. */
    public void addMessage(EMMessage message) {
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

    public int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.unread && message.direct == EMMessage.Direct.RECEIVE) {
                count++;
            }
        }
        return count;
    }

    public void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.unread = false;
        }
        EMChatManager.getInstance().save();
    }

    public void resetUnreadMsgCount() {
        markAllMessagesAsRead();
    }

    public List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public int getAllMsgCount() {
        return messages.size();
    }

    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public EMMessage getMessage(int position) {
        return messages.get(position);
    }

    public EMMessage getMessage(String msgId) {
        for (EMMessage message : messages) {
            if (message.getMsgId().equals(msgId)) {
                return message;
            }
        }
        return null;
    }

    public void removeMessage(String msgId) {
        EMMessage message = getMessage(msgId);
        if (message != null) {
            messages.remove(message);
            EMChatManager.getInstance().save();
        }
    }

    /** The up to pageSize messages older than startMsgId, oldest first. */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = messages.size();
        for (int i = 0; startMsgId != null && i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(startMsgId)) {
                end = i;
                break;
            }
        }
        return new ArrayList<>(messages.subList(Math.max(0, end - pageSize), end));
    }

    public List<EMMessage> loadMoreGroupMsgFromDB(String startMsgId, int pageSize) {
        return loadMoreMsgFromDB(startMsgId, pageSize);
    }

    public void clear() {
        messages.clear();
        EMChatManager.getInstance().save();
    }
}
