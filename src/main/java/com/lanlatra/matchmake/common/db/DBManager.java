/*
 * Gives the app one shared handle to a per-user SQLite file and funnels reads and writes to it.
 * getInstance builds the single instance lazily. The constructor picks the file from the stored
 * login name, opens it through DBHelper (which creates or upgrades the schema) and keeps the
 * database. Every operation locks on that database object, then either calls SQLiteDatabase
 * directly or hands entity objects to OrmSupport. closeDB closes the file and drops the instance,
 * so the next getInstance reopens, possibly for another user.
 */
package com.lanlatra.matchmake.common.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.util.Log;

import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.renneza.db.OrmSupport;
import com.lanlatra.matchmake.utils.Logs;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class DBManager {

    private Context mContext;

    /**
     * Declared volatile so the double-checked test in getInstance sees a fully built instance;
     * closeDB sets it back to null.
     */
    private static volatile DBManager sDBManager;

    private static final String TAG = DBManager.class.getSimpleName();

    

    private SQLiteDatabase db;

    private DBHelper helper;

    @SuppressLint("LongLogTag")
    private DBManager() {
        mContext = ZYApp.getInstance();
        // The login name picks the file: for a name "abc" the path is Constant.DB_DIR +
        // "ttj_abc.db", so each account keeps its own database.
        String userName = mContext.getSharedPreferences("Login20160507", Context.MODE_PRIVATE).getString("userName", "");
        String fileName = Constant.DB_DIR +  "ttj_" + userName + ".db";
        File file = new File(fileName);
        if (file.exists()) {
            Log.d(TAG, "exist file :" + file.getAbsolutePath());
        } else {
            Log.d(TAG, "file not exist :" + file.getAbsolutePath());
        }

        File parent = file.getParentFile();

        // The directory must exist before SQLite can create the file inside it.
        if (!parent.exists()) {
            parent.mkdirs();
        }

        // The 1 passed here never reaches SQLiteOpenHelper, since DBHelper always uses its own
        // version constant.
        helper = new DBHelper(mContext, fileName, null, 1);
        try {
            // If opening fails, CommonUtils.deleteDatabase is called and opening is tried once more.
            db = helper.getWritableDatabase();
        }catch (SQLiteException e){
            CommonUtils.deleteDatabase(ZYApp.getInstance().getApplicationContext());
            db = helper.getWritableDatabase();
        }

    }

    public static DBManager getInstance() {
        if (null == sDBManager) {
            synchronized (DBManager.class) {
                if (null == sDBManager) {
                    sDBManager = new DBManager();
                }
            }
        }
        return sDBManager;
    }
    
    public void update(String table, ContentValues values,
            String whereClause, String[] whereArgs){
        // Every method locks on this same database object, so calls made through this manager run
        // one at a time.
        synchronized(db){
            db.update(table, values, whereClause, whereArgs);
        }
    }
    
    public void insert(Object pojo) throws IllegalAccessException,
            IllegalArgumentException, InvocationTargetException {
        synchronized(db){
            OrmSupport oSp = OrmSupport.getInstance();
            oSp.insert(db, pojo);
        }
    }
    
    public boolean isExist(Object pojo){
        synchronized(db){
            return  OrmSupport.getInstance().isExist(db, pojo);
        }
    }
    
    public int delete(Object pojo){
        synchronized(db){
            return OrmSupport.getInstance().delete(db, pojo);
        }
    }

    @SuppressLint("LongLogTag")
    public long insert(String table, String nullColumnHack,
            ContentValues values) {
        long pos;
        synchronized(db){
            // pos is the new row id from SQLiteDatabase.insert, or -1 on failure, and it is the
            // value this method returns.
            pos = db.insert(table, nullColumnHack, values);
            Log.d(TAG, " insert pos :" + pos);
            // The limit string "pos - 1, 1" skips pos - 1 rows and returns one; for example, pos 5
            // gives "4, 1", the fifth row of the distinct result. The table needs an _id column,
            // or getColumnIndexOrThrow throws.
            Cursor cursor = db.query(true,
                    table, null, null, null, null, null, null, pos - 1 + ", 1");
            int lastId = 0;
            if (cursor.moveToFirst()) {
                int idColumnIndex = cursor.getColumnIndexOrThrow("_id");
                lastId = cursor.getInt(idColumnIndex);
            }
            cursor.close();
        }
        return pos;
    }
    
    public void insertByDb(String table, String nullColumnHack,
            ContentValues values) {
        synchronized(db){
            db.insert(table, nullColumnHack, values);
        }
    }

    public <T> T querySingleRecord(Class<T> t, String selection, String [] selectionArgs){
        try {
        	// Goes through getInstance rather than this; that is the same object unless closeDB
        	// ran in between.
        	List<T> easeExInfoList = DBManager.getInstance().query(t, selection, selectionArgs);
        	if (easeExInfoList != null && !easeExInfoList.isEmpty()){
        		return easeExInfoList.get(0);
        	}
        	return null;
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (Exception e) {
			CommonUtils.deleteDatabase(ZYApp.getInstance().getApplicationContext());
		}
        return null;
    }

    public <T> List<T> query(Class<T> t, String selection, String[] selectionArgs) throws IllegalAccessException, InstantiationException {
        return query(t, null, selection, selectionArgs, null, null, null);
    }
    
    public <T> List<T> query(Class<T> t) throws IllegalAccessException, InstantiationException{
        return query(t, null, null, null, null, null, null);
    }
    

    public <T> List<T> query(Class<T> t, String [] columns, String selection, String[] selectionArgs, String groupBy,String having, String orderBy) throws InstantiationException, IllegalAccessException{
        synchronized(db){
            return  OrmSupport.getInstance().query(db,
                    t, columns, selection, selectionArgs,  groupBy, having, orderBy);
        }
    }
    
    public Cursor query(String table) {
        return query(table, null, null, null, null, null, null);
    }
    
    public Cursor query(String table, String selection, String[] selectionArgs) {
        return query(table, null, selection, selectionArgs, null, null, null);
    }

    public Cursor query(String table, String[] columns,
            String selection, String[] selectionArgs, String groupBy,
            String having, String orderBy) {
        // The lock covers only creating the cursor; the caller reads and closes it outside the
        // lock.
        synchronized(db){
            return db.query(table, columns, selection, selectionArgs, groupBy,
                    having, orderBy);
        }
    }

    @SuppressLint("LongLogTag")
    public void delete(String table, String whereClause, String[] whereArgs) {
        // A full disk is only logged and the delete is dropped; other SQLite errors still reach
        // the caller.
        try {
            synchronized(db){
                db.delete(table, whereClause, whereArgs);
            }
        } catch (SQLiteFullException e) {
            Logs.d(TAG, "Storage full");
        }
    }
    
    public void closeDB(){
        synchronized(db){
            db.close();
        }
        // Clearing the instance makes the next getInstance build a new manager, which reads the
        // login name again and opens that user's file.
        sDBManager = null;
    }
    
}
