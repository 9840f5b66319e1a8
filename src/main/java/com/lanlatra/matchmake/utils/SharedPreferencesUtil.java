package com.lanlatra.matchmake.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences helper. Made with a context and a file name (for example a user's chat id), it
 * reads and writes numbers in that file; made without, it reads and writes text in the file
 * given on each call.
 */
public class SharedPreferencesUtil {

    private SharedPreferences sp;

    public SharedPreferencesUtil() {
    }

    public SharedPreferencesUtil(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    /** Starts an edit with this number; callers chain more puts and apply. */
    public SharedPreferences.Editor putInt(String key, int value) {
        return sp.edit().putInt(key, value);
    }

    public void save(Context context, String spKey, String key, String value) {
        context.getSharedPreferences(spKey, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public String getString(Context context, String spKey, String key, String defaultValue) {
        return context.getSharedPreferences(spKey, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
