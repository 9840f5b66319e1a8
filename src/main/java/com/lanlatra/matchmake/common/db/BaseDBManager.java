/*
 * Stores and reads the app's lookup data in a local SQLite file, ttj_base.db under
 * Constant.DB_DIR. Option rows live in table baseinfro (name, type, code, parentCode,
 * description), and URL entries live in table config. A single shared manager, reached through
 * getInstance, opens the file once and holds one SQLiteDatabase, and each query and update method
 * locks on that object. List readers select rows by type and parent code and sort them by numeric
 * code. Depending on the method, they then either move placeholder names to the front as "不限" or
 * drop them. closeDB ends the connection and clears the shared instance, so the next getInstance
 * reopens the file.
 */
package com.lanlatra.matchmake.common.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.bean.Config;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.usercenter.item.MultiChoiceItem;
import com.renneza.db.OrmSupport;

import java.io.File;
import java.util.ArrayList;

public class BaseDBManager {
	private BaseDBHelper helper;
	/**
	 * The one connection used by every method below; they all synchronize on this object, and
	 * closeDB closes it.
	 */
	private SQLiteDatabase db;
	/**
	 * The application context, taken when the singleton is built; it is used to create the helper
	 * and to open the preferences.
	 */
	private Context mContext = ZYApp.getInstance();
	/**
	 * volatile, so the unlocked check in getInstance sees a manager that is fully built when
	 * another thread created it.
	 */
	private static volatile BaseDBManager sDBManager;
    private static final String TAG = BaseDBManager.class.getSimpleName();
	private BaseDBManager() {

		String m_dbPath = Constant.DB_DIR +"ttj_base.db" ;
		File f = new File(m_dbPath);
		// When the database file is absent, the stored "version" string in the "Login20160507"
		// preferences is reset to empty before the helper creates a new file.
		if (f.exists()) {
            Log.d(TAG, "exist file :"+ f.getAbsolutePath());
        } else {
            SharedPreferences preferences = mContext.getSharedPreferences("Login20160507",Context.MODE_PRIVATE);
            preferences.edit().putString("version","").commit();
            Log.d(TAG, "file not exist :"+ f.getAbsolutePath());
        }
		File dir = f.getParentFile();

		// The helper is given a full path, so the parent directory must exist before SQLite can
		// create the file there.
		if (!dir.exists())
			dir.mkdirs();
		helper = new BaseDBHelper(mContext, m_dbPath, null);
		// If opening fails with SQLiteException, the database is deleted through CommonUtils and
		// opening is tried once more; a second failure escapes the constructor and getInstance.
		try {
			db = helper.getWritableDatabase();
		}catch (SQLiteException e){
			CommonUtils.deleteDatabase(ZYApp.getInstance().getApplicationContext());
			db = helper.getWritableDatabase();
		}

	}
	
	/**
	 * Double-checked locking: the first null test keeps later calls free of the class lock, and
	 * the second test inside the lock stops two threads from both building a manager.
	 */
	public static BaseDBManager getInstance(){
		if(sDBManager == null){
			synchronized (BaseDBManager.class) {
				if(sDBManager == null){
					sDBManager = new BaseDBManager();
				}
			}
		
		}
		return sDBManager;
	}
	
	/**
	 * Wraps the single row in a list so it goes through the same one-transaction insert as a
	 * batch.
	 */
	public void insertBaseInfro(BaseInfro baseinfro){
		ArrayList<BaseInfro> baseinfros = new ArrayList<BaseInfro>();
		baseinfros.add(baseinfro);
		insertBaseInfros(baseinfros);
	}
	
	/**
	 * All rows go in one transaction that is marked successful only after the last insert, so
	 * endTransaction in finally commits every row or none of them.
	 */
	public void insertBaseInfros(ArrayList<BaseInfro> baseinfros){
		try {
			db.beginTransaction();
			synchronized (db) {
				String sql = "insert into baseinfro (name, type, code,parentCode,description) values(?, ?, ?, ?, ?)";
				for( BaseInfro baseinfro : baseinfros) {
					db.execSQL(sql, new String[] { baseinfro.getName(), baseinfro.getType(), baseinfro.getCode(),
                            baseinfro.getParentCode(), baseinfro.getDescription() });
				}

                db.setTransactionSuccessful();
			}
		} catch (SQLiteException e) {
			// On an SQLite failure nothing is committed and the database is deleted through
			// CommonUtils; other exceptions roll back in finally and reach the caller.
			CommonUtils.deleteDatabase(ZYApp.getInstance().getApplicationContext());
		} finally {
			db.endTransaction();
		}
		
	}
	

	
	
	/**
	 * Returns the top-level entries (parentCode 0) of one type, sorted by code.
	 */
	public ArrayList<BaseInfro> getCardsFromType(String type){
		ArrayList<BaseInfro> baseinfros = new ArrayList<BaseInfro>();
		db.beginTransaction();
		synchronized (db) {
			Cursor cursor = null;
			// SQLite gives the type name "signed" numeric affinity, so codes sort as numbers: "2"
			// comes before "10", which a text sort would reverse.
			String sql = "select code,description,name,parentCode,type  from baseinfro where type=? and parentCode=0 order by cast(code as signed)";
			try {
				cursor = db.rawQuery(sql, new String[] { type });
				while (cursor.moveToNext()) {
                    BaseInfro baseinfro = new BaseInfro();
					baseinfro.setCode(cursor.getString(0));
					baseinfro.setDescription(cursor.getString(1));
					baseinfro.setName(cursor.getString(2));
					baseinfro.setParentCode(cursor.getString(3));
					baseinfro.setType(cursor.getString(4));

					// Placeholder names are shown as "不限" and moved to the front. For example,
					// rows "未选"(0), "A"(1), "B"(2) give ["不限", "A", "B"]. With several
					// placeholders each is inserted at index 0, so the last one read ends up
					// first.
					if("未选".equals(baseinfro.getName())
							|| "不限".equals(baseinfro.getName())
							|| "未选择".equals(baseinfro.getName())
							|| "无".equals(baseinfro.getName())){
						baseinfro.setName("不限");
						baseinfros.add(0,baseinfro);
					}else{
						baseinfros.add(baseinfro);
					}
				}
                // An exception skips this mark and is swallowed, so the method returns whatever
                // rows were gathered before the failure, possibly an empty list.
                db.setTransactionSuccessful();
			} catch (Exception e) {

			} finally {
				db.endTransaction();
				if (cursor != null)
					cursor.close();
			}
			return baseinfros;

		}
	}
	
// 获取爱好，需求项----------------------------------------------
	public ArrayList<MultiChoiceItem> getHobbiesByType(String type) {
		// Same query, order and placeholder handling as getCardsFromType, but the results are
		// built as MultiChoiceItem objects.
		ArrayList<MultiChoiceItem> baseinfros = new ArrayList<MultiChoiceItem>();
		db.beginTransaction();
		synchronized (db) {
			Cursor cursor = null;
			String sql = "select code,description,name,parentCode,type  from baseinfro where type=? and parentCode=0 order by cast(code as signed)";
			try {
				cursor = db.rawQuery(sql, new String[] { type });
				while (cursor.moveToNext()) {
                    MultiChoiceItem baseinfro = new MultiChoiceItem();
					baseinfro.setCode(cursor.getString(0));
					baseinfro.setDescription(cursor.getString(1));
					baseinfro.setName(cursor.getString(2));
					baseinfro.setParentCode(cursor.getString(3));
					baseinfro.setType(cursor.getString(4));

					if("未选".equals(baseinfro.getName())
							|| "不限".equals(baseinfro.getName())
							|| "未选择".equals(baseinfro.getName())
							|| "无".equals(baseinfro.getName())){
						baseinfro.setName("不限");
						baseinfros.add(0,baseinfro);
					}else{
                        baseinfros.add(baseinfro);
                    }
				}
                db.setTransactionSuccessful();
			} catch (Exception e) {

			} finally {
				db.endTransaction();
				if (cursor != null)
					cursor.close();
			}
			return baseinfros;

		}
	}

	//爱好,
	public ArrayList<BaseInfro> getHobbiesFromType(String type,String parentCode){

		// Children of one parent code within a type, in code order, with placeholder rows renamed
		// "不限" and moved first as in getCardsFromType.
		ArrayList<BaseInfro> baseinfros = new ArrayList<BaseInfro>();
		db.beginTransaction();
		synchronized (db) {
			Cursor cursor = null;
			String sql = "select code,description,name,parentCode,type  from baseinfro where type=? and parentCode=? order by cast(code as signed)";
			try {
				cursor = db.rawQuery(sql, new String[] { type ,parentCode});
				while (cursor.moveToNext()) {
					BaseInfro baseinfro = new BaseInfro();
					baseinfro.setCode(cursor.getString(0));
					baseinfro.setDescription(cursor.getString(1));
					baseinfro.setName(cursor.getString(2));
					baseinfro.setParentCode(cursor.getString(3));
					baseinfro.setType(cursor.getString(4));

					if("未选".equals(baseinfro.getName())
							|| "不限".equals(baseinfro.getName())
							|| "未选择".equals(baseinfro.getName())
							|| "无".equals(baseinfro.getName())){
						baseinfro.setName("不限");
						baseinfros.add(0,baseinfro);
					}else{
						baseinfros.add(baseinfro);
					}
				}
				db.setTransactionSuccessful();
			} catch (Exception e) {

			} finally {
				db.endTransaction();
				if (cursor != null)
					cursor.close();
			}
			return baseinfros;

		}
	}
//----------------------------------------------------------------------------	
	
	
	
	public ArrayList<BaseInfro> getCardsEditMate(String type){
		// Top-level entries of a type, with "未选", "未选择" and "无" renamed "不限" and moved to the
		// front.
		ArrayList<BaseInfro> baseinfros = new ArrayList<BaseInfro>();
		db.beginTransaction();
		synchronized (db) {
			Cursor cursor = null;
			String sql = "select code,description,name,parentCode,type " +
					"from baseinfro where type=? and parentCode=0 order by cast(code as signed)";

			try {
				cursor = db.rawQuery(sql, new String[] { type });
				while (cursor.moveToNext()) {
                    BaseInfro baseinfro = new BaseInfro();
					baseinfro.setCode(cursor.getString(0));
					baseinfro.setDescription(cursor.getString(1));
					baseinfro.setName(cursor.getString(2));
					baseinfro.setParentCode(cursor.getString(3));
					baseinfro.setType(cursor.getString(4));
					// Unlike getCardsFromType, a row already named "不限" is left out of this test,
					// so it keeps its place in code order instead of moving to the front.
					if("未选".equals(baseinfro.getName())
                            || "未选择".equals(baseinfro.getName())
							|| "无".equals(baseinfro.getName())){
						baseinfro.setName("不限");
						baseinfros.add(0,baseinfro);
					}else{
						baseinfros.add(baseinfro);
					}
				}
                db.setTransactionSuccessful();
			} catch (Exception e) {

			} finally {
				db.endTransaction();
				if (cursor != null)
					cursor.close();
			}
		}
		// 公司类型额外加上"不限"项
		if ("companyType".equals(type)) {
			// For companyType, a synthetic "不限" entry with code "0" goes in at index 0, ahead of
			// any placeholder already moved there from the table.
			BaseInfro baseInfro = new BaseInfro();
			baseInfro.setName("不限");
			baseInfro.setCode("0");
			baseInfro.setType("companyType");
			baseinfros.add(0, baseInfro);
		}

		return baseinfros;
	}

	/**
	 * Gives only real choices: top-level rows named with any of the four placeholder names are
	 * dropped, and the rest keep code order.
	 */
	public ArrayList<BaseInfro> getCardsForEdit(String type){
		ArrayList<BaseInfro> baseinfros = new ArrayList<BaseInfro>();
		db.beginTransaction();
		synchronized (db) {
			Cursor cursor = null;
			String sql = "select code,description,name,parentCode,type " +
					"from baseinfro where type=? and parentCode=0 order by cast(code as signed)";

			try {
				cursor = db.rawQuery(sql, new String[] { type });
				while (cursor.moveToNext()) {
					BaseInfro baseinfro = new BaseInfro();
					baseinfro.setCode(cursor.getString(0));
					baseinfro.setDescription(cursor.getString(1));
					baseinfro.setName(cursor.getString(2));
					baseinfro.setParentCode(cursor.getString(3));
					baseinfro.setType(cursor.getString(4));

					if("未选".equals(baseinfro.getName())
							|| "不限".equals(baseinfro.getName())
							|| "未选择".equals(baseinfro.getName())
							|| "无".equals(baseinfro.getName())){

					}else{
						baseinfros.add(baseinfro);
					}
				}
				db.setTransactionSuccessful();
			} catch (Exception e) {

			} finally {
				db.endTransaction();
				if (cursor != null)
					cursor.close();
			}
		}
		return baseinfros;
	}

	/**
	 * Looks up one entry by code and type. If several rows match, each overwrites the previous
	 * one, so the last in code order is returned; null is returned when none match or the query
	 * fails.
	 */
	public BaseInfro getBaseInfrosFromCodeAndtype(String code, String type) {
		BaseInfro baseInfro = null;
		db.beginTransaction();
		synchronized (db) {
			Cursor cursor = null;
			String sql = "select code,description,name,parentCode,type from baseinfro where code=? and type=? order by cast(code as signed)";
			try {
				cursor = db.rawQuery(sql, new String[] { code, type });
				while (cursor.moveToNext()) {
                    baseInfro = new BaseInfro();
					baseInfro.setCode(cursor.getString(0));
					baseInfro.setDescription(cursor.getString(1));
					baseInfro.setName(cursor.getString(2));
					baseInfro.setParentCode(cursor.getString(3));
					baseInfro.setType(cursor.getString(4));
				}
                db.setTransactionSuccessful();
			} catch (Exception e) {

			} finally {
				db.endTransaction();
				if (cursor != null)
					cursor.close();
			}
			return baseInfro;
		}
	}
	
// 通过名字和类型获取对象
	public BaseInfro getBaseInfrosFromNameAndtype(String name, String type){
		// Same as the lookup by code, but matches on name; null if that name is not stored under
		// the type.
		BaseInfro baseInfro = null;
		db.beginTransaction();
		synchronized (db) {
			Cursor cursor = null;
			String sql = "select code,description,name,parentCode,type from baseinfro where name=? and type=? order by cast(code as signed)";
			try {
				cursor = db.rawQuery(sql, new String[] { name, type });
				while (cursor.moveToNext()) {
                    baseInfro = new BaseInfro();
					baseInfro.setCode(cursor.getString(0));
					baseInfro.setDescription(cursor.getString(1));
					baseInfro.setName(cursor.getString(2));
					baseInfro.setParentCode(cursor.getString(3));
					baseInfro.setType(cursor.getString(4));
				}
                db.setTransactionSuccessful();
			} catch (Exception e) {

			} finally {
				db.endTransaction();
				if (cursor != null)
					cursor.close();
			}
			return baseInfro;
		}
		
	}
	
	
	/**
	 * Looks up by code and type like getBaseInfrosFromCodeAndtype, then renames "未选", "未选择" and
	 * "无" to "不限"; a null result is returned unchanged.
	 */
	public BaseInfro getBaseInfrosForMate(String code, String type) {
		BaseInfro baseInfro = null;
		db.beginTransaction();
		synchronized (db) {
			Cursor cursor = null;
			String sql = "select code,description,name,parentCode,type  from baseinfro where code=? and type=? order by cast(code as signed)";
			try {
				cursor = db.rawQuery(sql, new String[] { code, type });
				while (cursor.moveToNext()) {
                    baseInfro = new BaseInfro();
					baseInfro.setCode(cursor.getString(0));
					baseInfro.setDescription(cursor.getString(1));
					baseInfro.setName(cursor.getString(2));
					baseInfro.setParentCode(cursor.getString(3));
					baseInfro.setType(cursor.getString(4));
				}
                db.setTransactionSuccessful();
			} catch (Exception e) {

			} finally {
				db.endTransaction();
				if (cursor != null)
					cursor.close();
			}
			if (baseInfro != null) {
				if ("未选".equals(baseInfro.getName())
						|| "未选择".equals(baseInfro.getName())
						|| "无".equals(baseInfro.getName())) {
					baseInfro.setName("不限");
				}
			}
			return baseInfro;
		}
	}

	/**
	 * Children of a parent within a type with every placeholder row dropped; this is the
	 * child-level counterpart of getCardsForEdit.
	 */
	public ArrayList<BaseInfro> getBaseInfrosFromParentEdit(String type,String parentCode) {

		ArrayList<BaseInfro> baseinfros = new ArrayList<BaseInfro>();
		db.beginTransaction();
		synchronized (db) {
			Cursor cursor = null;
			String sql = "select code,description,name,parentCode,type  from baseinfro where type=? and parentCode=? order by cast(code as signed)";
			try {
				cursor = db.rawQuery(sql, new String[] { type,parentCode });
				while (cursor.moveToNext()) {
                    BaseInfro baseInfro = new BaseInfro();
					baseInfro.setCode(cursor.getString(0));
					baseInfro.setDescription(cursor.getString(1));
					baseInfro.setName(cursor.getString(2));
					baseInfro.setParentCode(cursor.getString(3));
					baseInfro.setType(cursor.getString(4));

					if("未选".equals(baseInfro.getName())
							|| "不限".equals(baseInfro.getName())
							|| "未选择".equals(baseInfro.getName())
							|| "无".equals(baseInfro.getName())){

					}else{
						baseinfros.add(baseInfro);
					}
				}
                db.setTransactionSuccessful();
			} catch (Exception e) {

			} finally {
				db.endTransaction();
				if (cursor != null)
					cursor.close();
			}
			return baseinfros;
		}
	}
	
// 根据父类和类型获取对应信息
	public ArrayList<BaseInfro> getBaseInfrosFromParentCodeAndtype(String type,String parentCode) {
		// Same query and result as getHobbiesFromType: children in code order, with placeholders
		// first as "不限".
		ArrayList<BaseInfro> baseinfros = new ArrayList<BaseInfro>();
		db.beginTransaction();
		synchronized (db) {
			Cursor cursor = null;
			String sql = "select code,description,name,parentCode,type from baseinfro where type=? and parentCode=? order by cast(code as signed)";
			try {
				cursor = db.rawQuery(sql, new String[] { type, parentCode});
				while (cursor.moveToNext()) {
                    BaseInfro baseInfro = new BaseInfro();
					baseInfro.setCode(cursor.getString(0));
					baseInfro.setDescription(cursor.getString(1));
					baseInfro.setName(cursor.getString(2));
					baseInfro.setParentCode(cursor.getString(3));
					baseInfro.setType(cursor.getString(4));

					if("未选".equals(baseInfro.getName())
							|| "不限".equals(baseInfro.getName())
							|| "未选择".equals(baseInfro.getName())
							|| "无".equals(baseInfro.getName())){
						baseInfro.setName("不限");
						baseinfros.add(0, baseInfro);
					}else{
						baseinfros.add(baseInfro);
					}
				}
                db.setTransactionSuccessful();
			} catch (Exception e) {

			} finally {
				db.endTransaction();
				if (cursor != null)
					cursor.close();
			}
			return baseinfros;
		}
	}

	/**
	 * Clears the whole baseinfro table in one transaction; a failure rolls back and is swallowed,
	 * leaving the rows in place.
	 */
	public void deleteAllBaseInfro() {
		if (db != null) {
			synchronized (db) {

				db.beginTransaction();

				try {

					String sql = "delete from baseinfro";

					db.execSQL(sql);

                    db.setTransactionSuccessful();

				} catch (Exception e) {

				} finally {

					db.endTransaction();

				}

			}
		}

	}
//------------------------------------------------------ 网址----------------------------------------------------------

	public void insertConfigs(ArrayList<Config> configs) {
		// Every config is inserted through OrmSupport inside one transaction; any exception skips
		// setTransactionSuccessful, so none of the batch is kept.
		db.beginTransaction();
		synchronized (db) {
			try {
				for( Config config : configs) {
					OrmSupport.getInstance().insert(db, config);
				}
                db.setTransactionSuccessful();
			} catch (Exception e) {

			} finally {
				db.endTransaction();
			}
		}
	}
	/**
	 * Inserts one config without an explicit transaction; an exception from OrmSupport is
	 * swallowed, so the caller cannot tell whether the row was written.
	 */
	public void insertConfig(Config config){
		synchronized (db) {
			try {
					OrmSupport.getInstance().insert(db, config);
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Reads the config rows of one type; the query has no order by, so they come in the order
	 * SQLite returns them.
	 */
	public ArrayList<Config> getConfigsFromType(String type){
		ArrayList<Config> configs = new ArrayList<Config>();
		db.beginTransaction();
		synchronized (db) {
			Cursor cursor = null;
			String sql = "select commonName,commonUrl,create_time,id,type,isUse from config where type=?";
			try {
                cursor = db.rawQuery(sql, new String[]{type});
                while (cursor.moveToNext()) {
					Config config = new Config();
					config.setCommonName(cursor.getString(0));
					config.setCommonUrl(cursor.getString(1));
					config.setCreate_time(cursor.getString(2));
					config.setId(cursor.getString(3));
					config.setType(cursor.getInt(4));
					// isUse is read as an integer: 0 maps to false and any other value maps to
					// true.
					if( cursor.getInt(5) == 0){
						config.setUse(false);
					}else{
						config.setUse(true);
					}
					// The 未选 row is left out, as the editors' labels leave it out, so a picked
					// position is the same in the labels and in this list.
					if (!"未选".equals(config.getCommonName())) {
						configs.add(config);
					}
				}
                db.setTransactionSuccessful();
            } catch (Exception e) {

            } finally {
				db.endTransaction();
				if (cursor != null)
					cursor.close();
			}
			return configs;

		}
	}

	/**
	 * Returns the config with this id, the last one read if several match, or null when none match
	 * or the query fails.
	 */
	public Config getConfigFromID(String id) {
		Config config = null;
		db.beginTransaction();
		synchronized (db) {
			Cursor cursor = null;
			String sql = "select commonName,commonUrl,create_time,id,type,isUse from config where id=?";
			try {
				cursor = db.rawQuery(sql, new String[] { id });
				while (cursor.moveToNext()) {
                    config = new Config();
					config.setCommonName(cursor.getString(0));
					config.setCommonUrl(cursor.getString(1));
					config.setCreate_time(cursor.getString(2));
					config.setId(cursor.getString(3));
					config.setType(cursor.getInt(4));
					if( cursor.getInt(5) == 0){
						config.setUse(false);
					}else{
						config.setUse(true);
					}
				}
                db.setTransactionSuccessful();
			} catch (Exception e) {

			} finally {
				db.endTransaction();
				if (cursor != null)
					cursor.close();
			}
			return config;
		}
	}

	/**
	 * Same pattern as deleteAllBaseInfro, but without the null check on db, and a failure is passed
	 * on to the caller.
	 */
	public void deleteAllConfig() {
		synchronized (db) {
			db.beginTransaction();
			try {
				String sql = "delete from config";
				db.execSQL(sql);
                db.setTransactionSuccessful();
			} catch (Exception e) {
				// The finally block ends and rolls back the transaction before the wrapped
				// exception reaches the caller.
				throw new RuntimeException(e);
			} finally {
				db.endTransaction();
			}
		}
	}
	/**
	 * Reports whether baseinfro holds no rows. When it is empty, it also stores "version" as "0"
	 * in the "Login20160507" preferences, unlike the empty string the constructor writes when the
	 * file is missing.
	 */
	public boolean isEmpty(Context context) {
		boolean isEmpty = false;
		db.beginTransaction();
		synchronized (db) {
			Cursor c = null;
			try {
				// Only the row count is used. Exceptions are not caught here, so they reach the
				// caller after the cursor is closed and the transaction is ended without being
				// marked successful.
				c = db.rawQuery("select * from baseinfro", null);
				if (c.getCount() == 0) {
					isEmpty = true;
					SharedPreferences sharedPreferences = context
							.getSharedPreferences("Login20160507",
									Context.MODE_PRIVATE);
					sharedPreferences.edit().putString("version", "0").commit();
				}
			} finally {
				if (c != null)
					c.close();
				db.endTransaction();
			}
			return isEmpty;
		}
	}
	
	
	/**
	 * Closes the shared connection and clears the singleton, so the next getInstance builds a new
	 * manager and reopens the file.
	 */
	public void closeDB() {
		synchronized (db) {
			db.close();
		}
		sDBManager = null;
	}
	
	
}
