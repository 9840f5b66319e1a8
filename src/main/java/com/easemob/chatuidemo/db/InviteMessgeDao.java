package com.easemob.chatuidemo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lanlatra.matchmake.tab.message.db.DbOpenHelper;

/**
 * The invitations kept in the new_friends_msgs table of the per-account chat database.
 */
public class InviteMessgeDao {
    static final String TABLE_NAME = "new_friends_msgs";
    static final String COLUMN_NAME_FROM = "username";

    private final Context context;

    public InviteMessgeDao(Context context) {
        this.context = context;
    }

    /** Removes the invitations from this user (or group). */
    public void deleteMessage(String from) {
        SQLiteDatabase db = DbOpenHelper.getInstance(context).getWritableDatabase();
        if (db.isOpen()) {
            db.delete(TABLE_NAME, COLUMN_NAME_FROM + " = ?", new String[]{from});
        }
    }
}
