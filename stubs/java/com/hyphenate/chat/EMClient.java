// Stand-in for the Hyphenate IM SDK 3.x (io.hyphenate:hyphenate-chat), whose native code cannot load on the JVM.
//
// A small in-process IM: login/logout as any named user, messages kept per user in
// <files dir>/hyphenate/<user>.json (so they outlive a restart of the app), groups in
// <files dir>/hyphenate/groups.json, the blacklist in shared preferences. Sending succeeds at once.
//
// A message from another user arrives through the call the server's push would make:
//     EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
//     m.setFrom("otherUser");                  // for a group: m.setChatType(GroupChat); m.setTo(groupId)
//     m.addBody(new EMTextMessageBody("hello"));
//     EMClient.getInstance().chatManager().receiveMessage(m);
// It is stored as unread in its conversation and every registered EMMessageListener hears of it.
// A group that the server made, and each member it adds, arrives through
//     EMClient.getInstance().groupManager().pushGroupMember(groupId, groupName, member);
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    Context context;
    private EMOptions options = new EMOptions();
    private String currentUser;
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final EMContactManager contactManager = new EMContactManager(this);
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private String pushToken;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Opens the store; with auto login the user who was logged in before the restart is logged in again. */
    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (options != null) {
            this.options = options;
        }
        groupManager.open(new File(dir(), "groups.json"));
        String last = prefs().getString("current_user", null);
        if (last != null && this.options.getAutoLogin()) {
            open(last);
        } else {
            currentUser = null;
            chatManager.close();
        }
    }

    public EMOptions getOptions() {
        return options;
    }

    private File dir() {
        return new File(context.getFilesDir(), "hyphenate");
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("hyphenate_client", Context.MODE_PRIVATE);
    }

    private void open(String user) {
        currentUser = user;
        chatManager.open(new File(dir(), user.replaceAll("[^A-Za-z0-9_.@-]", "_") + ".json"));
    }

    public void login(String username, String password, EMCallBack callback) {
        if (context == null) {
            callback.onError(EMError.GENERAL_ERROR, "EMClient.init was not called");
            return;
        }
        if (username == null || username.trim().isEmpty()) {
            callback.onError(EMError.INVALID_USER_NAME, "invalid user name");
            return;
        }
        if (password == null || password.isEmpty()) {
            callback.onError(EMError.GENERAL_ERROR, "invalid password");
            return;
        }
        if (currentUser != null && !currentUser.equals(username)) {
            callback.onError(EMError.USER_ALREADY_LOGIN, "already logged in as " + currentUser);
            return;
        }
        open(username);
        prefs().edit().putString("current_user", username).commit();
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        callback.onSuccess();
    }

    public int logout(boolean unbindToken) {
        if (context != null) {
            prefs().edit().remove("current_user").commit();
        }
        boolean wasIn = currentUser != null;
        currentUser = null;
        chatManager.close();
        if (wasIn) {
            for (EMConnectionListener listener : connectionListeners) {
                listener.onDisconnected(EMError.USER_NOT_LOGIN);
            }
        }
        return EMError.EM_NO_ERROR;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public boolean isConnected() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /** Keeps the push token; there is no push server to hand it to. */
    public void sendHMSPushTokenToServer(String token) {
        pushToken = token;
    }
}
