// Stand-in for the Easemob IM SDK 2.x (a jar that no registry serves): part of the in-process IM, see EMChatManager.
package com.easemob;

public interface EMEventListener {
    void onEvent(EMNotifierEvent event);
}
