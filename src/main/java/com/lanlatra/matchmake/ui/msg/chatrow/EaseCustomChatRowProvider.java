package com.lanlatra.matchmake.ui.msg.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.lanlatra.matchmake.ui.msg.presenter.EaseChatRowPresenter;

/**
 * Lets a chat screen show its own rows: the message adapter asks it first for each message.
 */
public interface EaseCustomChatRowProvider {
    /** How many custom view types there are; every type returned below is under this. */
    int getCustomChatRowTypeCount();

    /** The custom view type of the message, or -1 (or 0) for the default rows. */
    int getCustomChatRowType(EMMessage message);

    /** The presenter of the message's row, or null for the default. */
    EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
