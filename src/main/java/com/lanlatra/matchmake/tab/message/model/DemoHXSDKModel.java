package com.lanlatra.matchmake.tab.message.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chat settings of the oldest pages, kept in shared preferences.
 */
public class DemoHXSDKModel {
    private final SharedPreferences preferences;

    public DemoHXSDKModel(Context context) {
        preferences = context.getSharedPreferences("hx_sdk_settings", Context.MODE_PRIVATE);
    }

    /** Whether a new message makes a sound. */
    public boolean getSettingMsgSound() {
        return preferences.getBoolean("setting_msg_sound", true);
    }
}
