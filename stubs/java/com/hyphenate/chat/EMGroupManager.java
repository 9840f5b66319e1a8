// Stand-in for the Hyphenate IM SDK 3.x (io.hyphenate:hyphenate-chat), whose native code cannot load on the JVM.
// Groups stand in for the server's: they are kept for all users of the device in <files dir>/hyphenate/groups.json.
// getJoinedGroupsFromServer/getAllGroups give the groups the current user is in.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers every call from one in-memory map of groups that is saved to a file shared by all users
 * of the device; no server is asked, and the async calls run on the calling thread before they
 * return, while the SDK runs them in the background.
 */
public class EMGroupManager {
    private final EMClient client;
    private final Map<String, EMGroup> groups = new LinkedHashMap<>();
    private File file;
    private long sequence;

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    public EMGroup getGroup(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }

    /**
     * Returns the locally stored group without asking any server, while the SDK fetches it from
     * the server.
     */
    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        EMGroup group = getGroup(groupId);
        if (group == null) {
            throw new HyphenateException(EMError.GROUP_INVALID_ID, "no group " + groupId);
        }
        return group;
    }

    /**
     * Does nothing, because open() has already read the groups when EMClient.init runs, while the
     * SDK loads them from its database here.
     */
    public void loadAllGroups() {
    }

    /** The server's push of a group it made or of a member it added (see EMClient); the first member is its owner. */
    public void pushGroupMember(String groupId, String groupName, String member) {
        EMGroup group = groups.computeIfAbsent(groupId, EMGroup::new);
        group.groupName = groupName;
        group.owner = group.owner == null ? member : group.owner;
        if (!group.members.contains(member)) {
            group.members.add(member);
        }
        save();
    }

    /**
     * The reason and options are not read, so settings such as the size limit and group style that
     * the SDK takes from the options have no effect.
     */
    public EMGroup createGroup(String groupName, String desc, String[] allMembers, String reason, Object options) throws HyphenateException {
        requireLogin();
        EMGroup group = new EMGroup(System.currentTimeMillis() + "" + (++sequence));
        group.groupName = groupName;
        group.description = desc == null ? "" : desc;
        group.owner = client.getCurrentUser();
        group.members.add(group.owner);
        if (allMembers != null) {
            for (String member : allMembers) {
                if (!group.members.contains(member)) {
                    group.members.add(member);
                }
            }
        }
        groups.put(group.groupId, group);
        save();
        return group;
    }

    public void addUsersToGroup(String groupId, String[] newMembers) throws HyphenateException {
        EMGroup group = requireGroup(groupId);
        for (String member : newMembers) {
            if (!group.members.contains(member)) {
                group.members.add(member);
            }
        }
        save();
    }

    /**
     * Any logged-in user may remove any member but the owner, while the SDK's server lets only the
     * owner or admins remove members.
     */
    public void removeUserFromGroup(String groupId, String username) throws HyphenateException {
        EMGroup group = requireGroup(groupId);
        if (username != null && username.equals(group.owner)) {
            throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "the owner cannot be removed");
        }
        group.members.remove(username);
        save();
    }

    /**
     * An unknown id makes a new group with no owner instead of failing as the SDK does.
     */
    public void joinGroup(String groupId) throws HyphenateException {
        requireLogin();
        EMGroup group = groups.get(groupId);
        if (group == null) {
            group = new EMGroup(groupId);
            groups.put(groupId, group);
        }
        if (!group.members.contains(client.getCurrentUser())) {
            group.members.add(client.getCurrentUser());
        }
        save();
    }

    public void leaveGroup(String groupId) throws HyphenateException {
        EMGroup group = requireGroup(groupId);
        String me = client.getCurrentUser();
        if (me.equals(group.owner)) {
            throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "the owner cannot leave, dissolve instead");
        }
        if (!group.members.remove(me)) {
            throw new HyphenateException(EMError.GROUP_NOT_JOINED, "not a member of " + groupId);
        }
        save();
        client.chatManager().deleteConversation(groupId, true);
    }

    public void destroyGroup(String groupId) throws HyphenateException {
        EMGroup group = requireGroup(groupId);
        if (group.owner != null && !group.owner.equals(client.getCurrentUser())) {
            throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "only the owner can dissolve the group");
        }
        groups.remove(groupId);
        save();
        client.chatManager().deleteConversation(groupId, true);
    }

    public void changeGroupName(String groupId, String changedGroupName) throws HyphenateException {
        EMGroup group = requireGroup(groupId);
        group.groupName = changedGroupName;
        save();
    }

    public void asyncJoinGroup(String groupId, EMCallBack callback) {
        run(callback, () -> joinGroup(groupId));
    }

    public void asyncLeaveGroup(String groupId, EMCallBack callback) {
        run(callback, () -> leaveGroup(groupId));
    }

    public void asyncDestroyGroup(String groupId, EMCallBack callback) {
        run(callback, () -> destroyGroup(groupId));
    }

    private interface Action {
        void run() throws HyphenateException;
    }

    private void run(EMCallBack callback, Action action) {
        try {
            action.run();
        } catch (HyphenateException e) {
            if (callback != null) {
                callback.onError(e.getErrorCode(), e.getMessage());
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    private void requireLogin() throws HyphenateException {
        if (client.getCurrentUser() == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
    }

    private EMGroup requireGroup(String groupId) throws HyphenateException {
        requireLogin();
        EMGroup group = getGroup(groupId);
        if (group == null) {
            throw new HyphenateException(EMError.GROUP_INVALID_ID, "no group " + groupId);
        }
        return group;
    }

    void open(File file) {
        this.file = file;
        groups.clear();
        if (!file.exists()) {
            return;
        }
        try {
            JSONArray list = new JSONArray(new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8"));
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                EMGroup group = new EMGroup(item.getString("id"));
                group.groupName = item.optString("name", null);
                group.description = item.optString("desc", "");
                group.owner = item.optString("owner", null);
                JSONArray members = item.getJSONArray("members");
                for (int j = 0; j < members.length(); j++) {
                    group.members.add(members.getString(j));
                }
                groups.put(group.groupId, group);
            }
        } catch (Exception e) {
            com.hyphenate.util.EMLog.e("EMGroupManager", "cannot read " + file + ": " + e);
        }
    }

    private void save() {
        if (file == null) {
            return;
        }
        try {
            JSONArray list = new JSONArray();
            for (EMGroup group : groups.values()) {
                JSONObject item = new JSONObject();
                item.put("id", group.groupId);
                item.put("name", group.groupName);
                item.put("desc", group.description);
                item.put("owner", group.owner);
                item.put("members", new JSONArray(group.members));
                list.put(item);
            }
            file.getParentFile().mkdirs();
            java.nio.file.Files.write(file.toPath(), list.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            com.hyphenate.util.EMLog.e("EMGroupManager", "cannot write " + file + ": " + e);
        }
    }
}
