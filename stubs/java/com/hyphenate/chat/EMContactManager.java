// Stand-in for the Hyphenate IM SDK 3.x (io.hyphenate:hyphenate-chat), whose native code cannot load on the JVM.
// The current user's blacklist, kept in the app's shared preferences.
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the blacklist only in shared preferences named after the current user, while the SDK keeps
 * it on its server.
 */
public class EMContactManager {
    private final EMClient client;

    EMContactManager(EMClient client) {
        this.client = client;
    }

    private SharedPreferences prefs() throws HyphenateException {
        if (client.getCurrentUser() == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        return client.context.getSharedPreferences("hyphenate_contacts_" + client.getCurrentUser(), Context.MODE_PRIVATE);
    }

    public void addUserToBlackList(String username, boolean both) throws HyphenateException {
        SharedPreferences prefs = prefs();
        Set<String> set = new LinkedHashSet<>(prefs.getStringSet("blacklist", new LinkedHashSet<>()));
        set.add(username);
        prefs.edit().putStringSet("blacklist", set).commit();
    }

    public void removeUserFromBlackList(String username) throws HyphenateException {
        SharedPreferences prefs = prefs();
        Set<String> set = new LinkedHashSet<>(prefs.getStringSet("blacklist", new LinkedHashSet<>()));
        set.remove(username);
        prefs.edit().putStringSet("blacklist", set).commit();
    }
}
