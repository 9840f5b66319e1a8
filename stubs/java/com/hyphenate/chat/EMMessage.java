// Stand-in for the Hyphenate IM SDK 3.x (io.hyphenate:hyphenate-chat), whose native code cannot load on the JVM.
// A message of the in-process IM (see EMClient for how a message from another user arrives).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD, CUSTOM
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

    private final Type type;
    private EMMessageBody body;
    private String msgId;
    private String from;
    private String to;
    private Direct direct;
    private ChatType chatType = ChatType.Chat;
    private Status status = Status.CREATE;
    private long msgTime;
    private boolean unread;
    private boolean acked;
    private boolean delivered;
    private int progress;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    EMCallBack messageStatusCallback;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        this.msgTime = System.currentTimeMillis();
        // This stub builds ids from the creation time in milliseconds, a dash and a counter shared
        // by every message in the process (the third message created ends in -3); the SDK assigns
        // its own ids instead.
        this.msgId = msgTime + "-" + SEQUENCE.incrementAndGet();
        if (direct == Direct.SEND) {
            from = EMClient.getInstance().getCurrentUser();
        } else {
            unread = true;
            to = EMClient.getInstance().getCurrentUser();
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
        message.addBody(new EMTextMessageBody(content));
        message.setTo(username);
        return message;
    }

    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String username) {
        EMMessage message = createSendMessage(Type.IMAGE);
        EMImageMessageBody body = new EMImageMessageBody(new File(filePath));
        body.setSendOriginalImage(sendOriginalImage);
        message.addBody(body);
        message.setTo(username);
        return message;
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String locationAddress, String username) {
        EMMessage message = createSendMessage(Type.LOCATION);
        message.addBody(new EMLocationMessageBody(locationAddress, latitude, longitude));
        message.setTo(username);
        return message;
    }

    public static EMMessage createFileSendMessage(String filePath, String username) {
        EMMessage message = createSendMessage(Type.FILE);
        message.addBody(new EMFileMessageBody(new File(filePath)));
        message.setTo(username);
        return message;
    }

    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int timeLength, String username) {
        EMMessage message = createSendMessage(Type.VIDEO);
        message.addBody(new EMVideoMessageBody(videoPath, thumbPath, timeLength, new File(videoPath).length()));
        message.setTo(username);
        return message;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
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

    public void setTo(String to) {
        this.to = to;
    }

    public String getUserName() {
        return conversationId();
    }

    /** The peer for a one-to-one chat, the group id for a group chat. */
    public String conversationId() {
        if (chatType != ChatType.Chat || direct == Direct.SEND) {
            return to;
        }
        return from;
    }

    public Direct direct() {
        return direct;
    }

    public void setDirection(Direct direct) {
        this.direct = direct;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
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

    public boolean isAcked() {
        return acked;
    }

    public void setAcked(boolean acked) {
        this.acked = acked;
    }

    public boolean isDelivered() {
        return delivered;
    }

    public void setDelivered(boolean delivered) {
        this.delivered = delivered;
    }

    public int progress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallback = callback;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, long value) {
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

    private Object require(String key) throws HyphenateException {
        Object value = attributes.get(key);
        if (value == null) {
            throw new HyphenateException(1, "attribute " + key + " not found");
        }
        return value;
    }

    public String getStringAttribute(String key) throws HyphenateException {
        return String.valueOf(require(key));
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public int getIntAttribute(String key) throws HyphenateException {
        Object value = require(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            throw new HyphenateException(1, "attribute " + key + " is not an int");
        }
    }

    public int getIntAttribute(String key, int defaultValue) {
        try {
            return getIntAttribute(key);
        } catch (HyphenateException e) {
            return defaultValue;
        }
    }

    public boolean getBooleanAttribute(String key) throws HyphenateException {
        Object value = require(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        return Boolean.parseBoolean(String.valueOf(value));
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        try {
            return getBooleanAttribute(key);
        } catch (HyphenateException e) {
            return defaultValue;
        }
    }

    public JSONObject getJSONObjectAttribute(String key) throws HyphenateException {
        Object value = require(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        try {
            return new JSONObject(String.valueOf(value));
        } catch (JSONException e) {
            throw new HyphenateException(1, "attribute " + key + " is not a json object");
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
        json.put("acked", acked);
        json.put("delivered", delivered);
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
                    : value instanceof Boolean ? "b" : value instanceof Integer ? "i" : value instanceof Long ? "l" : "s");
            typed.put("v", value instanceof JSONObject || value instanceof JSONArray ? value.toString() : value);
            attrs.put(entry.getKey(), typed);
        }
        json.put("attrs", attrs);
        return json;
    }

    static EMMessage fromJson(JSONObject json) throws JSONException {
        Type type = Type.valueOf(json.getString("type"));
        EMMessage message = new EMMessage(type, Direct.valueOf(json.getString("direct")));
        message.msgId = json.getString("id");
        message.from = json.optString("from", null);
        message.to = json.optString("to", null);
        message.chatType = ChatType.valueOf(json.getString("chatType"));
        message.status = Status.valueOf(json.getString("status"));
        message.msgTime = json.getLong("time");
        message.unread = json.optBoolean("unread");
        message.acked = json.optBoolean("acked");
        message.delivered = json.optBoolean("delivered");
        JSONObject b = json.getJSONObject("body");
        switch (type) {
            case TXT:
                message.body = new EMTextMessageBody(b.optString("message", ""));
                break;
            case CMD:
                message.body = new EMCmdMessageBody(b.optString("action", ""));
                break;
            case LOCATION:
                message.body = new EMLocationMessageBody(b.optString("address", ""), b.optDouble("lat"), b.optDouble("lng"));
                break;
            case IMAGE:
                EMImageMessageBody image = new EMImageMessageBody((File) null);
                image.read(b);
                message.body = image;
                break;
            case VIDEO:
                EMVideoMessageBody video = new EMVideoMessageBody(null, null, 0, 0);
                video.read(b);
                message.body = video;
                break;
            // In this stub, voice, custom and file messages all come back with a plain file body,
            // whereas the SDK reads voice messages into its own EMVoiceMessageBody.
            default:
                EMFileMessageBody file = new EMFileMessageBody((File) null);
                file.read(b);
                message.body = file;
                break;
        }
        JSONObject attrs = json.getJSONObject("attrs");
        Iterator<String> keys = attrs.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject typed = attrs.getJSONObject(key);
            String kind = typed.getString("k");
            switch (kind) {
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
                case "l":
                    message.attributes.put(key, typed.getLong("v"));
                    break;
                default:
                    message.attributes.put(key, typed.getString("v"));
                    break;
            }
        }
        return message;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + " body:" + body + "}";
    }
}
