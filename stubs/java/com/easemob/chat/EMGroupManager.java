// Stand-in for the Easemob IM SDK 2.x (a jar that no registry serves): part of the in-process IM.
// Groups of the 2.x API, kept for all users of the device in <files dir>/easemob/groups.json.
package com.easemob.chat;

import android.content.Context;

import com.easemob.exceptions.EaseMobException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {
    private static final EMGroupManager INSTANCE = new EMGroupManager();
    private final Map<String, EMGroup> groups = new LinkedHashMap<>();
    private final List<GroupChangeListener> listeners = new CopyOnWriteArrayList<>();
    private boolean loaded;

    public static EMGroupManager getInstance() {
        return INSTANCE;
    }

    private File file() {
        Context context = EMChatManager.context();
        return context == null ? null : new File(context.getFilesDir(), "easemob/groups.json");
    }

    public synchronized void loadAllGroups() {
        if (loaded) {
            return;
        }
        File file = file();
        if (file == null) {
            return;
        }
        loaded = true;
        if (!file.exists()) {
            return;
        }
        try {
            JSONArray list = new JSONArray(new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8"));
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                EMGroup group = new EMGroup(item.getString("id"));
                group.groupName = item.optString("name", null);
                group.owner = item.optString("owner", null);
                JSONArray members = item.getJSONArray("members");
                for (int j = 0; j < members.length(); j++) {
                    group.members.add(members.getString(j));
                }
                JSONArray blocked = item.optJSONArray("blocked");
                for (int j = 0; blocked != null && j < blocked.length(); j++) {
                    group.blocked.add(blocked.getString(j));
                }
                groups.put(group.groupId, group);
            }
        } catch (Exception e) {
            com.easemob.util.EMLog.e("EMGroupManager", "cannot read " + file + ": " + e);
        }
    }

    private void save() {
        File file = file();
        if (file == null) {
            return;
        }
        try {
            JSONArray list = new JSONArray();
            for (EMGroup group : groups.values()) {
                JSONObject item = new JSONObject();
                item.put("id", group.groupId);
                item.put("name", group.groupName);
                item.put("owner", group.owner);
                item.put("members", new JSONArray(group.members));
                item.put("blocked", new JSONArray(group.blocked));
                list.put(item);
            }
            file.getParentFile().mkdirs();
            java.nio.file.Files.write(file.toPath(), list.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            com.easemob.util.EMLog.e("EMGroupManager", "cannot write " + file + ": " + e);
        }
    }

    public EMGroup getGroup(String groupId) {
        loadAllGroups();
        return groups.get(groupId);
    }

    private EMGroup requireGroup(String groupId) throws EaseMobException {
        if (EMChatManager.getInstance().getCurrentUser() == null) {
            throw new EaseMobException(201, "not logged in");
        }
        EMGroup group = getGroup(groupId);
        if (group == null) {
            throw new EaseMobException(600, "no group " + groupId);
        }
        return group;
    }

    /** The groups the current user is in. */
    public List<EMGroup> getGroupsFromServer() throws EaseMobException {
        loadAllGroups();
        String me = EMChatManager.getInstance().getCurrentUser();
        if (me == null) {
            throw new EaseMobException(201, "not logged in");
        }
        List<EMGroup> joined = new ArrayList<>();
        for (EMGroup group : groups.values()) {
            if (group.members.contains(me)) {
                joined.add(group);
            }
        }
        return joined;
    }

    /**
     * This is a local lookup in this stub, with no server call; an unknown id throws code 600.
     */
    public EMGroup getGroupFromServer(String groupId) throws EaseMobException {
        return requireGroup(groupId);
    }

    public void createOrUpdateLocalGroup(EMGroup group) {
        loadAllGroups();
        groups.put(group.groupId, group);
        save();
    }

    public void addUsersToGroup(String groupId, String[] newMembers) throws EaseMobException {
        EMGroup group = requireGroup(groupId);
        for (String member : newMembers) {
            if (!group.members.contains(member)) {
                group.members.add(member);
            }
        }
        save();
    }

    /** Invitations are accepted at once here. */
    public void inviteUser(String groupId, String[] beInvitedUsernames, String reason) throws EaseMobException {
        addUsersToGroup(groupId, beInvitedUsernames);
    }

    /** Removes the user from the group and keeps them out of it. */
    public void blockUser(String groupId, String username) throws EaseMobException {
        EMGroup group = requireGroup(groupId);
        group.members.remove(username);
        if (!group.blocked.contains(username)) {
            group.blocked.add(username);
        }
        save();
    }

    /** The users kept out of the group. */
    public List<String> getBlockedUsers(String groupId) throws EaseMobException {
        return new ArrayList<>(requireGroup(groupId).blocked);
    }

    /** Lets a kept-out user join the group again. */
    public void unblockUser(String groupId, String username) throws EaseMobException {
        requireGroup(groupId).blocked.remove(username);
        save();
    }

    public void exitFromGroup(String groupId) throws EaseMobException {
        EMGroup group = requireGroup(groupId);
        String me = EMChatManager.getInstance().getCurrentUser();
        if (me.equals(group.owner)) {
            throw new EaseMobException(603, "the owner cannot leave");
        }
        group.members.remove(me);
        save();
        EMChatManager.getInstance().deleteConversation(groupId);
        for (GroupChangeListener listener : listeners) {
            listener.onUserRemoved(groupId, group.getGroupName());
        }
    }

    public void addGroupChangeListener(GroupChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeGroupChangeListener(GroupChangeListener listener) {
        listeners.remove(listener);
    }
}
