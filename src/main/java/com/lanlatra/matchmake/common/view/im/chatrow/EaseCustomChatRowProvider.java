/*
 * Lets callers add custom chat row types: report how many there are, map a message to one, and
 * build its row.
 */
package com.lanlatra.matchmake.common.view.im.chatrow;

import android.widget.BaseAdapter;

import com.easemob.chat.EMMessage;

public interface EaseCustomChatRowProvider {
    int getCustomChatRowTypeCount();
    int getCustomChatRowType(EMMessage message);
    EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
