/*
 * Opens and migrates a per-account SQLite database holding a users table, an invite message table
 * and a pref table. One static helper is built lazily from the application context, and its file
 * name comes from the account id that HXSDKHelper reports at that moment. closeDB drops that
 * shared helper, so the next getInstance call builds a new one and can pick up a different
 * account's file.
 */
package com.lanlatra.matchmake.tab.message.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lanlatra.matchmake.tab.message.controller.HXSDKHelper;

public class DbOpenHelper extends SQLiteOpenHelper {
	
	private static final String TAG = DbOpenHelper.class.getSimpleName(); 
	
	private static final int DATABASE_VERSION = 4;
	private static DbOpenHelper instance;

	/**
	 * pref表
	 */
	private static final String CREATE_PREF_TABLE = "CREATE TABLE pref (disabled_groups TEXT, disabled_ids TEXT);";
	
	/**
	 * 用户表
	 */
    private static final String USERNAME_TABLE_CREATE = "CREATE TABLE uers (fromMemberId TEXT, fromSex TEXT, fromHeadFilePath TEXT, nickName TEXT, status TEXT , memberId TEXT, sex TEXT, headFilePath TEXT, petName TEXT, ordernumber TEXT, isFocus INTEGER, nick TEXT, avatar TEXT, username TEXT PRIMARY KEY);";

    private static final String INIVTE_MESSAGE_TABLE_CREATE = 
        "CREATE TABLE new_friends_msgs (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, groupid TEXT, groupname TEXT, reason TEXT, status INTEGER, isInviteFromMe INTEGER, time TEXT); ";

	private DbOpenHelper(Context context) {
		super(context, getUserDatabaseName(), null, DATABASE_VERSION);
		Log.d(TAG, "--- DbOpenHelper :" +  getUserDatabaseName());
	}
	
	public static DbOpenHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DbOpenHelper(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * An id of abc gives the file abc_demo.db. deleteDatabase recomputes the name, so it targets
	 * the file for the id current at call time.
	 */
	private static String getUserDatabaseName() {
		return String.valueOf(HXSDKHelper.getInstance().getHXId()) +"_demo.db";
	}

	/**
	 * Fresh installs get the version 4 schema directly, which already has the avatar and status
	 * columns, so no upgrade step runs for them.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		//创建用户表
		db.execSQL(USERNAME_TABLE_CREATE);
		//创建好友消息表
		db.execSQL(INIVTE_MESSAGE_TABLE_CREATE);
		//创建pref表
		db.execSQL(CREATE_PREF_TABLE);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.v(TAG, "--- onUpgrade oldVersion :"+oldVersion + " newVersion :"+newVersion) ;
		// The checks add up: a version 1 file runs all three steps in order, while a version 3
		// file only gets the status column. Each step catches SQLiteException on its own, so a
		// failing step, such as adding a column that already exists, does not stop the later ones.
		if (oldVersion < 2) {
			try {
				//用户表添加avatar列
				String sql = "ALTER TABLE uers ADD COLUMN avatar TEXT ; ";
				Log.d(TAG, sql);
				db.execSQL(sql);
			} catch (SQLiteException e) {
				e.printStackTrace();
			}
		}
		if (oldVersion < 3) {
			try {
				//创建pref表
				Log.d(TAG,CREATE_PREF_TABLE);
				db.execSQL(CREATE_PREF_TABLE);
			} catch (SQLiteException e) {
				e.printStackTrace();
			}
		}
		if (oldVersion < 4) {
			try {
				//用户表添加status列
				String sql = "ALTER TABLE uers ADD COLUMN status TEXT ; ";
				Log.d(TAG, sql);
				db.execSQL(sql);
			} catch (SQLiteException e) {
				e.printStackTrace();
			}
		}

		db.setVersion(newVersion);
	}

	public void closeDB() {
		if (instance != null) {
			try {
				SQLiteDatabase db = instance.getWritableDatabase();
				db.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			instance = null;
		}
	}
	public boolean deleteDatabase(Context context) {
		return context.deleteDatabase(getUserDatabaseName());

	}

}
