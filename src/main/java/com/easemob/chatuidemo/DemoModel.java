package com.easemob.chatuidemo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chat settings the user can change, kept in shared preferences so they survive a restart.
 */
public class DemoModel {
    private static final String PREFS = "chat_settings";
    private static final String KEY_MSG_SOUND = "setting_msg_sound";
    private static final String KEY_SHOW_TYPING = "setting_show_msg_typing";

    private final SharedPreferences preferences;

    public DemoModel(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean getSettingMsgSound() {
        return preferences.getBoolean(KEY_MSG_SOUND, true);
    }

    public void setSettingMsgSound(boolean open) {
        preferences.edit().putBoolean(KEY_MSG_SOUND, open).apply();
    }

    /** Whether the chat screen shows "typing" while the other side writes. Off unless set. */
    public boolean isShowMsgTyping() {
        return preferences.getBoolean(KEY_SHOW_TYPING, false);
    }
}
