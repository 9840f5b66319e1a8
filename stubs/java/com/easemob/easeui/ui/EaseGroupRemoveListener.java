// Stand-in for the old EaseUI 2.x source module (com.easemob.easeui), which no registry serves.
package com.easemob.easeui.ui;

import com.easemob.chat.GroupChangeListener;

/** Hears only that the user left a group or that it was dissolved. */
public abstract class EaseGroupRemoveListener implements GroupChangeListener {
    @Override
    public abstract void onUserRemoved(String groupId, String groupName);

    @Override
    public abstract void onGroupDestroy(String groupId, String groupName);
}
