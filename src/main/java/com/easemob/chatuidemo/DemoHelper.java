package com.easemob.chatuidemo;

import android.content.Context;
import android.content.SharedPreferences;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.easeui.domain.EaseUser;
import com.easemob.easeui.utils.EaseUserUtils;
import com.easemob.easeui.ui.EaseGroupRemoveListener;
import com.hyphenate.easeui.EaseUI;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The chat helper of the older screens: the signed-in user, the saved contacts (kept per user in
 * shared preferences) and the chat settings. It works on the context the app's start gave the
 * chat SDK.
 */
public class DemoHelper {
    private static DemoHelper instance;

    private DemoModel demoModel;
    private String currentUserName;
    private Map<String, EaseUser> contactList;
    private final UserProfileManager userProfileManager = new UserProfileManager();
    private boolean groupListenerRegistered;

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
            EaseUserUtils.setUserProfileProvider(new EaseUserUtils.EaseUserProfileProvider() {
                @Override
                public EaseUser getUser(String username) {
                    return instance.getContactList().get(username);
                }
            });
        }
        return instance;
    }

    private static Context context() {
        return EaseUI.getInstance().getContext();
    }

    public DemoModel getModel() {
        if (demoModel == null) {
            demoModel = new DemoModel(context());
        }
        return demoModel;
    }

    public void setCurrentUserName(String username) {
        if (username != null && !username.equals(currentUserName)) {
            contactList = null;
        }
        currentUserName = username;
    }

    public boolean isLoggedIn() {
        return EMChatManager.getInstance().getCurrentUser() != null;
    }

    /** Closes the chat session and forgets the user's contacts in memory. */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        EMChatManager.getInstance().logout();
        currentUserName = null;
        contactList = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Drops the saved group conversation when the user leaves a group or it is dissolved. */
    public void registerGroupAndContactListener() {
        if (groupListenerRegistered) {
            return;
        }
        groupListenerRegistered = true;
        EMGroupManager.getInstance().addGroupChangeListener(new EaseGroupRemoveListener() {
            @Override
            public void onUserRemoved(String groupId, String groupName) {
                EMChatManager.getInstance().deleteConversation(groupId);
            }

            @Override
            public void onGroupDestroy(String groupId, String groupName) {
                EMChatManager.getInstance().deleteConversation(groupId);
            }
        });
    }

    private SharedPreferences contactPrefs() {
        String user = currentUserName != null ? currentUserName : EMChatManager.getInstance().getCurrentUser();
        return context().getSharedPreferences("contacts_" + user, Context.MODE_PRIVATE);
    }

    /** The saved contacts by IM name. */
    public Map<String, EaseUser> getContactList() {
        if (contactList == null) {
            contactList = new LinkedHashMap<>();
            if (context() == null) {
                return contactList;
            }
            for (Map.Entry<String, ?> entry : contactPrefs().getAll().entrySet()) {
                try {
                    JSONObject json = new JSONObject(String.valueOf(entry.getValue()));
                    EaseUser user = new EaseUser(entry.getKey());
                    user.setNick(json.optString("nick", null));
                    user.setAvatar(json.optString("avatar", null));
                    user.setUserId(json.optString("userId", null));
                    contactList.put(entry.getKey(), user);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return contactList;
    }

    /** Saves the contact, replacing the one under the same IM name. */
    public void saveContact(EaseUser user) {
        getContactList().put(user.getUsername(), user);
        JSONObject json = new JSONObject();
        try {
            json.put("nick", user.getNickName());
            json.put("avatar", user.getAvatar());
            json.put("userId", user.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        contactPrefs().edit().putString(user.getUsername(), json.toString()).apply();
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    /** The signed-in user's own profile. */
    public class UserProfileManager {
        /** Puts the signed-in user among the contacts, so that the chat rows can show their name. */
        public void asyncGetCurrentUserInfo() {
            String me = EMChatManager.getInstance().getCurrentUser();
            if (me != null && !getContactList().containsKey(me)) {
                saveContact(new EaseUser(me));
            }
        }
    }
}
