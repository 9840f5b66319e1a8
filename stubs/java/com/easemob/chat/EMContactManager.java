// Stand-in for the Easemob IM SDK 2.x (a jar that no registry serves): part of the in-process IM.
// The current user's blacklist, kept in the app's shared preferences.
package com.easemob.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMContactManager {
    private static final EMContactManager INSTANCE = new EMContactManager();

    public static EMContactManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() throws EaseMobException {
        String me = EMChatManager.getInstance().getCurrentUser();
        if (me == null || EMChatManager.context() == null) {
            throw new EaseMobException(201, "not logged in");
        }
        return EMChatManager.context().getSharedPreferences("easemob_contacts_" + me, Context.MODE_PRIVATE);
    }

    private Set<String> blackList() throws EaseMobException {
        return new LinkedHashSet<>(prefs().getStringSet("blacklist", new LinkedHashSet<String>()));
    }

    /**
     * The both flag is ignored in this stub, which only adds the name to the stored set; the SDK
     * sends the block to the server.
     */
    public void addUserToBlackList(String username, boolean both) throws EaseMobException {
        Set<String> set = blackList();
        set.add(username);
        prefs().edit().putStringSet("blacklist", set).commit();
    }

    public void deleteUserFromBlackList(String username) throws EaseMobException {
        Set<String> set = blackList();
        set.remove(username);
        prefs().edit().putStringSet("blacklist", set).commit();
    }

    public List<String> getBlackListUsernamesFromServer() throws EaseMobException {
        return new ArrayList<>(blackList());
    }

    public void saveBlackList(List<String> blackList) {
        try {
            prefs().edit().putStringSet("blacklist", new LinkedHashSet<>(blackList)).commit();
        } catch (EaseMobException e) {
            com.easemob.util.EMLog.e("EMContactManager", e.getMessage());
        }
    }
}
