package com.lanlatra.matchmake.tab.message.groupchat;

import com.easemob.easeui.ui.EaseGroupRemoveListener;

/**
 * Hears that the user left a group or that it was dissolved (EaseUI's listener under the name the
 * group pages use).
 */
public abstract class GroupRemoveListener extends EaseGroupRemoveListener {
}
