// Stand-in for the Easemob IM SDK 2.x (a jar that no registry serves): part of the in-process IM, see EMChatManager.
package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.easemob.exceptions.EaseMobException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage implements Parcelable {
    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    private static final AtomicLong SEQUENCE = new AtomicLong();

    Type type;
    public Direct direct;
    public Status status = Status.CREATE;
    public boolean isAcked;
    public boolean isDelivered;
    boolean unread;
    MessageBody body;
    String msgId;
    String from;
    String to;
    ChatType chatType = ChatType.Chat;
    long msgTime;
    final Map<String, Object> attributes = new LinkedHashMap<>();

    EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        this.msgTime = System.currentTimeMillis();
        this.msgId = msgTime + "-" + SEQUENCE.incrementAndGet();
        String me = EMChatManager.getInstance().getCurrentUser();
        if (direct == Direct.SEND) {
            from = me;
        } else {
            to = me;
            unread = true;
        }
    }

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type, Direct.SEND);
    }

    public static EMMessage createReceiveMessage(Type type) {
        return new EMMessage(type, Direct.RECEIVE);
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = createSendMessage(Type.TXT);
        message.addBody(new TextMessageBody(content));
        message.setReceipt(username);
        return message;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public MessageBody getBody() {
        return body;
    }

    public Type getType() {
        return type;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setReceipt(String to) {
        this.to = to;
    }

    /** The peer for a one-to-one chat, the group id for a group chat. */
    public String getUserName() {
        if (chatType != ChatType.Chat || direct == Direct.SEND) {
            return to;
        }
        return from;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, JSONObject value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, JSONArray value) {
        attributes.put(key, value);
    }

    private Object require(String key) throws EaseMobException {
        Object value = attributes.get(key);
        if (value == null) {
            throw new EaseMobException("attribute " + key + " not found");
        }
        return value;
    }

    public String getStringAttribute(String key) throws EaseMobException {
        return String.valueOf(require(key));
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public int getIntAttribute(String key) throws EaseMobException {
        Object value = require(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            throw new EaseMobException("attribute " + key + " is not an int");
        }
    }

    public int getIntAttribute(String key, int defaultValue) {
        try {
            return getIntAttribute(key);
        } catch (EaseMobException e) {
            return defaultValue;
        }
    }

    public boolean getBooleanAttribute(String key) throws EaseMobException {
        Object value = require(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return Boolean.parseBoolean(String.valueOf(value));
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        try {
            return getBooleanAttribute(key);
        } catch (EaseMobException e) {
            return defaultValue;
        }
    }

    public JSONObject getJSONObjectAttribute(String key) throws EaseMobException {
        Object value = require(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        try {
            return new JSONObject(String.valueOf(value));
        } catch (JSONException e) {
            throw new EaseMobException("attribute " + key + " is not a json object");
        }
    }

    JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", msgId);
        json.put("type", type.name());
        json.put("from", from);
        json.put("to", to);
        json.put("direct", direct.name());
        json.put("chatType", chatType.name());
        json.put("status", status.name());
        json.put("time", msgTime);
        json.put("unread", unread);
        json.put("acked", isAcked);
        json.put("delivered", isDelivered);
        JSONObject bodyJson = new JSONObject();
        if (body != null) {
            body.write(bodyJson);
        }
        json.put("body", bodyJson);
        JSONObject attrs = new JSONObject();
        for (Map.Entry<String, Object> entry : attributes.entrySet()) {
            Object value = entry.getValue();
            JSONObject typed = new JSONObject();
            typed.put("k", value instanceof JSONObject ? "o" : value instanceof JSONArray ? "a"
                    : value instanceof Boolean ? "b" : value instanceof Integer ? "i" : "s");
            typed.put("v", value instanceof JSONObject || value instanceof JSONArray ? value.toString() : value);
            attrs.put(entry.getKey(), typed);
        }
        json.put("attrs", attrs);
        return json;
    }

    static EMMessage fromJson(JSONObject json) throws JSONException {
        EMMessage message = new EMMessage(Type.valueOf(json.getString("type")), Direct.valueOf(json.getString("direct")));
        message.msgId = json.getString("id");
        message.from = json.optString("from", null);
        message.to = json.optString("to", null);
        message.chatType = ChatType.valueOf(json.getString("chatType"));
        message.status = Status.valueOf(json.getString("status"));
        message.msgTime = json.getLong("time");
        message.unread = json.optBoolean("unread");
        message.isAcked = json.optBoolean("acked");
        message.isDelivered = json.optBoolean("delivered");
        JSONObject b = json.getJSONObject("body");
        // Only IMAGE and CMD messages get their own body class back here. Every other type,
        // including VOICE, VIDEO, LOCATION and FILE, comes back with a TextMessageBody holding the
        // stored "message" text, or "" when there is none. The Easemob SDK differs: it has a
        // separate body class for each of these types.
        if (message.type == Type.IMAGE) {
            ImageMessageBody image = new ImageMessageBody((File) null);
            image.read(b);
            message.body = image;
        } else if (message.type == Type.CMD) {
            message.body = new CmdMessageBody(b.optString("action", ""));
        } else {
            message.body = new TextMessageBody(b.optString("message", ""));
        }
        JSONObject attrs = json.getJSONObject("attrs");
        Iterator<String> keys = attrs.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject typed = attrs.getJSONObject(key);
            switch (typed.getString("k")) {
                case "o":
                    message.attributes.put(key, new JSONObject(typed.getString("v")));
                    break;
                case "a":
                    message.attributes.put(key, new JSONArray(typed.getString("v")));
                    break;
                case "b":
                    message.attributes.put(key, typed.getBoolean("v"));
                    break;
                case "i":
                    message.attributes.put(key, typed.getInt("v"));
                    break;
                default:
                    message.attributes.put(key, typed.getString("v"));
                    break;
            }
        }
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            dest.writeString(toJson().toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel source) {
            try {
                return fromJson(new JSONObject(source.readString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
