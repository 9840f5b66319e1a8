package com.lanlatra.matchmake.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanlatra.matchmake.bean.Config;
import com.renneza.db.OrmSupport;

/**
 * Opens the base data database (ttj_base.db): the code tables (baseinfro: name, type, code,
 * parentCode, description) and the common settings (config, columns from the Config fields).
 * The data come from the server and are replaced whole, so an older file is rebuilt.
 */
public class BaseDBHelper extends SQLiteOpenHelper {

    private static final int VERSION = 1;

    public BaseDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS baseinfro (name TEXT, type TEXT, code TEXT, parentCode TEXT, "
                + "description TEXT)");
        OrmSupport.getInstance().create(db, Config.class);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS baseinfro");
        db.execSQL("DROP TABLE IF EXISTS config");
        onCreate(db);
    }
}
