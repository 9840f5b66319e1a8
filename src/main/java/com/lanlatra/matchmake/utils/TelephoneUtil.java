package com.lanlatra.matchmake.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanlatra.matchmake.ZYApp;

import java.util.UUID;

/**
 * A stable id of this installation, sent with feedback: made once and kept in preferences.
 */
public class TelephoneUtil {

    private static final String SP = "device_info";
    private static final String KEY_UUID = "uuid";

    public static String getUUID() {
        SharedPreferences sp = ZYApp.getInstance().getSharedPreferences(SP, Context.MODE_PRIVATE);
        String uuid = sp.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }
}
