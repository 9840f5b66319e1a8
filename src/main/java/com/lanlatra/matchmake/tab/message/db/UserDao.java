/*
 * Reads every row of the contacts table in the shared chat database into a map keyed by user name,
 * in the order the query returns them.
 */
package com.lanlatra.matchmake.tab.message.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanlatra.matchmake.tab.message.domain.User;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The contacts kept in the "uers" table of the per-account chat database.
 */
public class UserDao {
    static final String TABLE_NAME = "uers";

    private final Context context;

    public UserDao(Context context) {
        this.context = context;
    }

    /** The saved contacts by IM name. */
    public Map<String, User> getContactList() {
        Map<String, User> users = new LinkedHashMap<>();
        SQLiteDatabase db = DbOpenHelper.getInstance(context).getReadableDatabase();
        // A closed database gives an empty map instead of failing.
        if (!db.isOpen()) {
            return users;
        }
        Cursor cursor = db.rawQuery("select username, nick from " + TABLE_NAME, null);
        try {
            while (cursor.moveToNext()) {
                User user = new User();
                user.setUsername(cursor.getString(0));
                user.setNick(cursor.getString(1));
                // Rows with the same username overwrite each other, so the last one read wins but
                // keeps the map position of the first.
                users.put(user.getUsername(), user);
            }
        } finally {
            cursor.close();
        }
        return users;
    }
}
