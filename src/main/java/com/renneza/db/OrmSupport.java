/*
 * Maps annotated Java objects to SQLite tables by reflection: create builds a CREATE TABLE from
 * DatabaseField fields, insert writes one row with insert or REPLACE, query turns cursor rows back
 * into new instances, and isExist and delete match rows through a where clause built by
 * generateSelection. Every operation resolves the table name the same way, from DatabaseTable's
 * tableName when it is non-empty and otherwise from the class's simple name, and each column name
 * comes from the annotation's name or else the field name. Fields marked SERIALIZABLE never become
 * columns or values, and generatedId fields are left out of inserts so SQLite assigns them.
 * generateInsertSql keeps a per-class statement prefix and field array in a static map shared by
 * all calls.
 */
package com.renneza.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.renneza.db.DatabaseField.DataType;
import com.lanlatra.matchmake.utils.Logs;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * android简单数据库操作，仿ORM
 * 
 */
public class OrmSupport {
	
	private static final boolean DEBUG = false;
	private static OrmSupport sOrmSupport;
	private static String TAG = OrmSupport.class.getSimpleName();
	
	private static HashMap<String, Field[]> sFieldsMap = new HashMap<String, Field[]>();
	
	/**
	 * 缓存插入sql
	 */
	private static HashMap<String/*className*/, ClassCacheInfo/*classCacheInfo*/> sClassInfoCacheMap = new HashMap<String, OrmSupport.ClassCacheInfo>();
		
	/**
	 * Per-class insert data cached by generateInsertSql: insertSqlPre is the statement up to and
	 * including "values(", fields is the class's whole declared-field array whose eligible Field
	 * objects were already made accessible, and tableName is the resolved table name.
	 */
	public class ClassCacheInfo {
		private String insertSqlPre;
		private String tableName;
		private Field fields[];
		
		public Field[] getFields() {
			return fields;
		}
		public void setFields(Field[] fields) {
			this.fields = fields;
		}
		public String getTableName() {
			return tableName;
		}
		public void setTableName(String tableName) {
			this.tableName = tableName;
		}
		public String getInsertSqlPre() {
			return insertSqlPre;
		}
		public void setInsertSqlPre(String insertSqlPre) {
			this.insertSqlPre = insertSqlPre;
		}
	}

	private OrmSupport() {
	}

	/**
	 * Created on the first call and reused afterwards; the instance holds no per-call state, as
	 * the caches are static.
	 */
	public static OrmSupport getInstance() {
		if (sOrmSupport == null) {
			sOrmSupport = new OrmSupport();
		}
		return sOrmSupport;
	}

	/**
	 * 根据字段的注解创建表
	 * 
	 * @param db
	 * @param object
	 */
	public void create(SQLiteDatabase db, Class<? extends Object> object) {
		// Builds and runs CREATE TABLE IF NOT EXISTS, so calling it for an existing table changes
		// nothing. Example for a class User with @DatabaseField(generatedId=true) int id and
		// @DatabaseField(name="nick") String name: CREATE TABLE IF NOT EXISTS User (id integer
		// primary key autoincrement,nick text).
		Class entityClass = object;
		StringBuffer sql = new StringBuffer();
		sql.append("CREATE TABLE IF NOT EXISTS ");

		entityClass.isAnnotationPresent(DatabaseTable.class);
		DatabaseTable table = (DatabaseTable) entityClass.getAnnotation(DatabaseTable.class);
		// An annotation with an empty tableName falls back to the simple class name, the same rule
		// insert, query and delete use.
		if (table != null && !TextUtils.isEmpty(table.tableName())) {
			sql.append(table.tableName());
		} else {
			sql.append(entityClass.getSimpleName());
		}
		// 追加表名完毕
		sql.append(" (");
		// temp is empty before the first column and a comma afterwards, so columns are joined
		// without a leading separator.
		String temp = "";
		// getDeclaredFields returns only this class's own fields, so annotated fields of a
		// superclass get no column.
		Field[] fields = entityClass.getDeclaredFields();
		for (Field field : fields) {
			DatabaseField databaseField = field
					.getAnnotation(DatabaseField.class);
			if (databaseField != null && databaseField.dataType() != DataType.SERIALIZABLE) {
				if (TextUtils.isEmpty(databaseField.name())) {
					if (databaseField.dataType() != DataType.SERIALIZABLE) {
						sql.append(temp + field.getName());
						temp = ",";
					}
				} else {
					if (databaseField.dataType() != DataType.SERIALIZABLE) {
						sql.append(temp + databaseField.name());
						temp = ",";
					}
				}

				// The column type comes from the Java field type, not from dataType: String gives
				// text, int or Integer gives integer, long or Long gives integer(8), boolean or
				// Boolean gives boolean, and any other type gives text.
				String type = field.getType().getName();
				if (type.equals(String.class.getName())) {
					sql.append(" text");
				} else if (type.equals(Integer.class.getName())
						|| type.equals(int.class.getName())) {
					sql.append(" integer");
					// generatedId adds autoincrement only for int and long fields; on other types
					// it changes nothing here.
					if (databaseField.generatedId())
						sql.append(" primary key autoincrement");
				} else if (type.equals(Long.class.getName())
						|| type.equals(long.class.getName())) {
					sql.append(" integer(8)");
					if (databaseField.generatedId())
						sql.append(" primary key autoincrement");
				} else if ((Boolean.class.getName().equals(field.getType().getName()) || boolean.class.getName().equals(field.getType().getName()))) {
					sql.append(" boolean");
				}	else {
					sql.append(" text");
				}
				// isPrimaryKey adds a plain primary key clause, separate from generatedId;
				// generateSelection looks only at isPrimaryKey when matching rows.
				if(databaseField.isPrimaryKey()) {
					sql.append(" primary key");
				}
			}
		}
		sql.append(")");

		db.execSQL(sql.toString());
	}

	/**
	 * 插入的时候使用的是 insert or REPLACE into 插入数据表 即如果id相同则替换
	 * 
	 * @param tableObject
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	public void insert(SQLiteDatabase db, Object tableObject)
			throws IllegalAccessException, IllegalArgumentException,
			InvocationTargetException {

		// Reads the current value of each eligible field and builds one insert or REPLACE
		// statement, so a row that clashes on a primary key or unique column is replaced instead
		// of failing.
		Class<? extends Object> tableClass = tableObject.getClass();
		StringBuffer sql = new StringBuffer();
		sql.append("insert or REPLACE into ");

		DatabaseTable table = tableClass
				.getAnnotation(DatabaseTable.class);
		if (table != null) {
			if (!TextUtils.isEmpty(table.tableName())) {
				String tableName = table.tableName();
				sql.append(tableName);
			} else {
				String tableName = tableClass.getSimpleName();
				sql.append(tableName);
			}
		} else {
			String tableName = tableClass.getSimpleName();
			sql.append(tableName);
		}
		sql.append(" (");

		Field[] fields = tableClass.getDeclaredFields();

		String temp = "";

		StringBuffer valueSql = new StringBuffer();

		for (Field field : fields) {
			DatabaseField dbField = field
					.getAnnotation(DatabaseField.class);
			if (dbField != null) {
				// Generated-id fields are skipped in both the column and value lists so SQLite
				// assigns the key.
				if (dbField.dataType() != DataType.SERIALIZABLE && !dbField.generatedId()) {
					// Lets private fields be read by reflection.
					field.setAccessible(true);
					Object value = field.get(tableObject);
					// 如果是string类型则对格式进行处理 否则直接读取即可
					if (value instanceof String) {
						// Single quotes are doubled for an SQL string literal: O'Neil becomes
						// 'O''Neil'.
						String tmpStr = (String) value;
						String newValue = tmpStr.replaceAll("'", "''");
						valueSql.append(temp + "'" + newValue + "'");
					} else if (value instanceof Boolean) {
						// Booleans are stored as 1 or 0, matching query, which reads a stored 1
						// back as true.
						valueSql.append(temp);
						if ((Boolean) value) {
							valueSql.append(1);
						} else {
							valueSql.append(0);
						}
					} else {
						// Numbers are appended as their text; a null reference of any type, a null
						// String included, is appended as null, which SQL reads as NULL.
						valueSql.append(temp + value);
					}
				}
				// The value above was appended with the current temp, and only this branch sets
				// temp to a comma afterwards, so both lists get separators at the same places and
				// stay aligned by position.
				if (!TextUtils.isEmpty(dbField.name())) {
					if (dbField.dataType() != DataType.SERIALIZABLE && !dbField.generatedId()) {
						sql.append(temp + dbField.name() + " ");
						temp = ",";
					}
				} else {
					if (dbField.dataType() != DataType.SERIALIZABLE && !dbField.generatedId()) {
						String name = field.getName();
						sql.append(temp + name + " ");
						temp = ",";
					}
				}
			}
		}
		// Resulting shape for a User with nick "Tom" and age 3: insert or REPLACE into User (nick
		// ,age )values('Tom',3).
		sql.append(")values(");
		sql.append(valueSql);
		sql.append(")");

		db.execSQL(sql.toString());
	}

	
	
	/**
	 * 生成的插入的sql, 目的是将其缓存起来
	 * 可以提高效率
	 * @param tableObject
	 * @return
	 */
	private String generateInsertSql(Object tableObject) {
		
		// Returns a full insert statement for tableObject; the first call for a class builds it by
		// reflection and caches the prefix and fields, and later calls only append fresh values to
		// the cached prefix.
		StringBuilder insertSql = new StringBuilder();
		Class<? extends Object> tableClass = tableObject.getClass();
		
		// Keyed by the fully qualified class name, so two classes with the same simple name get
		// separate entries.
		ClassCacheInfo classCacheInfo = sClassInfoCacheMap.get(tableClass.getName());
		if (classCacheInfo != null) {
			Logs.i(TAG, "---- class cache hit ");
			insertSql.append(classCacheInfo.getInsertSqlPre());
			StringBuilder valueSql = new StringBuilder();
			String temp = "";
			// The cached array holds every declared field, so the same filter as the first build
			// is applied again to produce values in the same order as the cached column list.
			for (Field field : classCacheInfo.getFields()) {
				DatabaseField dbField = field.getAnnotation(DatabaseField.class);
				if (dbField == null || dbField.dataType() == DataType.SERIALIZABLE || dbField.generatedId()) {
					continue;
				}
				try {
					// No setAccessible here, since these are the same Field objects the building
					// path already made accessible.
					Object value = field.get(tableObject);
					// 如果是string类型则对格式进行处理 否则直接读取即可
					if (value instanceof String) {
						String tmpStr = (String) value;
						String newValue = tmpStr.replaceAll("'", "''");
						valueSql.append(temp + "'" + newValue + "'");
					} else if (value instanceof Boolean) {
						valueSql.append(temp);
						if ((Boolean) value) {
							valueSql.append(1);
						} else {
							valueSql.append(0);
						}
					} else {
						valueSql.append(temp + value);
					}
					// Here temp changes right after each value, because the column list is already
					// fixed inside the cached prefix.
					temp = ",";
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
			// Closes the "values(" that ends the cached prefix.
			insertSql.append(valueSql).append(")");
		}  else {
			// Cache miss: same building steps as insert, followed by storing the result for this
			// class.
			insertSql.append("insert or REPLACE into ");

			String tableName;
			DatabaseTable table = tableClass
					.getAnnotation(DatabaseTable.class);
			if (table != null) {
				if (!TextUtils.isEmpty(table.tableName())) {
					tableName = table.tableName();
					insertSql.append(tableName);
				} else {
					tableName = tableClass.getSimpleName();
					insertSql.append(tableName);
				}
			} else {
				tableName = tableClass.getSimpleName();
				insertSql.append(tableName);
			}
			insertSql.append(" (");

			Field[] fields = tableClass.getDeclaredFields();

			String temp = "";

			StringBuffer valueSql = new StringBuffer();

			for (Field field : fields) {
				DatabaseField dbField = field
						.getAnnotation(DatabaseField.class);
				if (dbField != null) {
					if (dbField.dataType() != DataType.SERIALIZABLE && !dbField.generatedId()) {
						field.setAccessible(true);
						try {
							Object value = field.get(tableObject);
							// 如果是string类型则对格式进行处理 否则直接读取即可
							if (value instanceof String) {
								String tmpStr = (String) value;
								String newValue = tmpStr.replaceAll("'", "''");
								valueSql.append(temp + "'" + newValue + "'");
							} else if (value instanceof Boolean) {
								valueSql.append(temp);
								if ((Boolean) value) {
									valueSql.append(1);
								} else {
									valueSql.append(0);
								}
							} else {
								valueSql.append(temp + value);
							}
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						}
					}
					if (!TextUtils.isEmpty(dbField.name())) {
						if (dbField.dataType() != DataType.SERIALIZABLE && !dbField.generatedId()) {
							insertSql.append(temp + dbField.name() + " ");
							temp = ",";
						}
					} else {
						if (dbField.dataType() != DataType.SERIALIZABLE && !dbField.generatedId()) {
							String name = field.getName();
							insertSql.append(temp + name + " ");
							temp = ",";
						}
					}
				}
			}
			insertSql.append(")values(");
			// Captured before the values are added, so the prefix ends with ")values(" and fits
			// any object of this class.
			String insertSqlPre = insertSql.toString();
			insertSql.append(valueSql);
			insertSql.append(")");
			
			ClassCacheInfo classCacheInfo1 = new ClassCacheInfo();
			classCacheInfo1.setInsertSqlPre(insertSqlPre);
			classCacheInfo1.setTableName(tableName);
			classCacheInfo1.setFields(fields);
			// Later calls for this class take the cache-hit branch above.
			sClassInfoCacheMap.put(tableClass.getName(), classCacheInfo1);
		}
		return insertSql.toString();
	}
	
	/**
	 * 插入的时候使用的是 insert or REPLACE into 插入数据 即如果id相同则替换
	 */
	public void insertByUion(List dataList) {
		if(null == dataList || (dataList != null && dataList.isEmpty())) {
			return;
		}
		
		// Table name, columns and values all come from the first element of the list.
		Object tableObject = dataList.get(0);
		Class<? extends Object> tableClass = tableObject.getClass();
		
		
		StringBuilder insertSql = new StringBuilder();
		insertSql.append("insert or REPLACE into ");
		
		DatabaseTable table = tableClass.getAnnotation(DatabaseTable.class);
		if (table != null && !TextUtils.isEmpty(table.tableName())) {
			String tableName = table.tableName();
			insertSql.append(tableName);
		} else {
			String tableName = tableClass.getSimpleName();
			insertSql.append(tableName);
		}
		insertSql.append(" (");
		
		Field[] fields = tableClass.getDeclaredFields();
		
		String temp = "";
		
		StringBuffer valueSql = new StringBuffer();
		
		for (Field field : fields) {
			DatabaseField dbField = field.getAnnotation(DatabaseField.class);
			if (dbField != null) {
				if (dbField.dataType() != DataType.SERIALIZABLE && !dbField.generatedId()) {
					field.setAccessible(true);
					try {
						Object value = field.get(tableObject);
						// 如果是string类型则对格式进行处理 否则直接读取即可
						if (value instanceof String) {
							String tmpStr = (String) value;
							String newValue = tmpStr.replaceAll("'", "''");
							valueSql.append(temp + "'" + newValue + "'");
						} else if (value instanceof Boolean) {
							valueSql.append(temp);
							if ((Boolean) value) {
								valueSql.append(1);
							} else {
								valueSql.append(0);
							}
						} else {
							valueSql.append(temp + value);
						}
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
				if (!TextUtils.isEmpty(dbField.name())) {
					if (dbField.dataType() != DataType.SERIALIZABLE && !dbField.generatedId()) {
						insertSql.append(temp + dbField.name() + " ");
						temp = ",";
					}
				} else {
					if (dbField.dataType() != DataType.SERIALIZABLE && !dbField.generatedId()) {
						String name = field.getName();
						insertSql.append(temp + name + " ");
						temp = ",";
					}
				}
			}
		}
		insertSql.append(")values(");
		
		// preSql holds the statement up to ")values(", the same prefix shape that
		// generateInsertSql caches.
		String preSql = insertSql.toString();
		
		insertSql.append(valueSql);
		insertSql.append(")");
		
	}


	/**
	 * A where clause with ? placeholders and its argument strings, matched by position, passed
	 * as-is to db.query and db.delete.
	 */
	private class Selection {
		private String selection;
		private String[] selectionArgs;

		public Selection(String selection, String[] selectionArgs) {
			super();
			this.selection = selection;
			this.selectionArgs = selectionArgs;
		}

		public String getSelection() {
			return selection;
		}

		public String[] getSelectionArgs() {
			return selectionArgs;
		}
	}

	/**
	 * 判断当前对象在Table中是否存在 有主键值时通过主键判断, 否则通过已设置的字段判断
	 * 
	 * @param db
	 * @param tableObject
	 * @return
	 */
	public boolean isExist(SQLiteDatabase db, Object tableObject) {

		// Returns true when at least one row matches the selection built from tableObject.
		boolean isExist = false;
		Class<? extends Object> tableClass = tableObject.getClass();

		String tableName;
		DatabaseTable table = tableClass
				.getAnnotation(DatabaseTable.class);
		if (table != null) {
			if (!TextUtils.isEmpty(table.tableName())) {
				tableName = table.tableName();
			} else {
				tableName = tableClass.getSimpleName();
			}
		} else {
			tableName = tableClass.getSimpleName();
		}
		// With no primary-key value and no non-null annotated fields the selection is empty and
		// every row matches, so any non-empty table gives true.
		Selection selection = generateSelection(db, tableObject);
		String selectionString = selection.getSelection();
		String[] selectionArgs = selection.getSelectionArgs();
		Cursor cursor = db.query(tableName, null, selectionString,
				selectionArgs, null, null, null);
		if (cursor.moveToFirst()) {
			isExist = true;
		}
		cursor.close();
		return isExist;
	}

	/**
	 * Passes its arguments straight to db.query and maps each row to a new tableClass instance;
	 * newInstance needs an accessible no-argument constructor.
	 */
	public <T> List<T> query(SQLiteDatabase db, Class<T> tableClass,
			String[] columns, String selection, String[] selectionArgs,
			String groupBy, String having, String orderBy)
			throws InstantiationException, IllegalAccessException {

		String tableName;
		DatabaseTable databaseTable = tableClass
				.getAnnotation(DatabaseTable.class);
		if (databaseTable != null && !TextUtils.isEmpty(databaseTable.tableName())) {
			tableName = databaseTable.tableName();
		} else {
			tableName = tableClass.getSimpleName();
		}
		// Only tableClass's own declared fields are filled; fields without DatabaseField or marked
		// SERIALIZABLE keep their default values.
		Field[] fields = tableClass.getDeclaredFields();
		List<T> resultList = new ArrayList<T>();
		Cursor cursor = db.query(tableName, columns, selection, selectionArgs,
				groupBy, having, orderBy);
		try {
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					// A fresh instance per row, so the records in the list share no state.
					T resultRecort = tableClass.newInstance();
					for (Field field : fields) {
						DatabaseField databaseField = field
								.getAnnotation(DatabaseField.class);
						if (databaseField != null) {
							if (DataType.SERIALIZABLE.equals(databaseField
									.dataType())) {
								continue;
							}
							// Same column-name rule as create and insert: the annotation's name,
							// or else the field name.
							String tableFieldName = databaseField.name();
							if (TextUtils.isEmpty(tableFieldName)) {
								tableFieldName = field.getName();
							}
							field.setAccessible(true);
							String typeName = field.getType().getName();

							// 针对不同的字段类型 获得不同的值
							if (Boolean.class.getName().equals(typeName) || (boolean.class.getName().equals(typeName))) {
								// Any stored value other than 1 becomes false.
								// getColumnIndexOrThrow throws IllegalArgumentException when the
								// column is absent, for example when a columns projection leaves
								// out an annotated field.
								if (cursor.getInt(cursor
										.getColumnIndexOrThrow(tableFieldName)) == 1) {
									field.set(resultRecort, true);
								} else {
									field.set(resultRecort, false);
								}
							}else if (Integer.class.getName().equals(typeName) 
									|| (int.class.getName().equals(typeName))) {
								// Serves both int and Integer fields, since Field.set unboxes for
								// primitive fields.
								Integer value = cursor.getInt(cursor.
										getColumnIndexOrThrow(tableFieldName));
								field.set(resultRecort, value);
							} else if (Long.class.getName().equals(typeName) 
									|| long.class.getName().equals(typeName)) {
								Long value = cursor.getLong(cursor
										.getColumnIndexOrThrow(tableFieldName));
								field.set(resultRecort, value);
							} else {
								// Any other field type is read as a String.
								String value = cursor.getString
										(cursor.getColumnIndexOrThrow(tableFieldName));
								field.set(resultRecort, value);
							}
						}
					}
					resultList.add(resultRecort);
				} while (cursor.moveToNext());
			}
		}
		} finally {
			// The cursor is closed even when newInstance or a field set throws.
			cursor.close();
		}
		return resultList;
	}
	

	/**
	 * 根据对于的语句来删除记录
	 */
	public int delete(SQLiteDatabase db, Object tableObject) {
		// Deletes the rows matching generateSelection and returns the count of removed rows that
		// db.delete reports.
		Class<? extends Object> tableClass = tableObject.getClass();
		String tableName;
		DatabaseTable table = tableClass
				.getAnnotation(DatabaseTable.class);
		if (table != null) {
			if (!TextUtils.isEmpty(table.tableName())) {
				tableName = table.tableName();
			} else {
				tableName = tableClass.getSimpleName();
			}
		} else {
			tableName = tableClass.getSimpleName();
		}
		// An empty selection becomes an empty where clause, and SQLiteDatabase.delete then removes
		// every row of the table.
		Selection selection = generateSelection(db, tableObject);
		return db.delete(tableName, selection.getSelection(),
				selection.getSelectionArgs());
	}

	private Selection generateSelection(SQLiteDatabase db, Object tableObject) {

		// If a field marked isPrimaryKey has a non-null value, only that column is matched;
		// otherwise each other annotated field with a non-null value is matched with =, joined by
		// and.
		Class<? extends Object> tableClass = tableObject.getClass();
		String primaryKey = null;
		Object primaryValue = null;
		
		Field[] fields = tableClass.getDeclaredFields();
		List<Field> fieldList = new ArrayList<Field>();
		for (Field field : fields) {
			DatabaseField dbField = field
					.getAnnotation(DatabaseField.class);
			if (dbField != null) {
				// With several isPrimaryKey fields each one overwrites primaryKey, so the last in
				// declaration order names the key column.
				if (dbField.isPrimaryKey()) {
					if (dbField.name() != null && !dbField.name().equals("")) {
						primaryKey = dbField.name();
					} else {
						// 如果没有指定 直接使用字段名来进行判断
						primaryKey = field.getName();
					}
					
					// 然后再取其中的值
					try {
						field.setAccessible(true);
						primaryValue = field.get(tableObject);
					} catch (Exception e1) {
						// 要去找这个field的get方法 来取得这个值
						e1.printStackTrace();
						// Fallback to a public getter named from the field, so userId gives
						// getUserId; if that also fails, primaryValue stays null when this is the
						// only key field and the field-by-field match is used.
						String methodName;
						String firstLetter = field.getName().substring(0, 1)
								.toUpperCase();
						// 然后将其他的部分取出来
						methodName = "get" + firstLetter
								+ field.getName().substring(1);
						try {
							Method getMethod = tableClass.getMethod(methodName);
							primaryValue = getMethod.invoke(tableObject);
						} catch (NoSuchMethodException e) {
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (InvocationTargetException e) {
							e.printStackTrace();
						}
					}
				} else {
					// Only non-key annotated fields are candidates for the fallback match;
					// dataType is not checked here.
					fieldList.add(field);
				}
			}
		}

		StringBuilder selectionBuilder = new StringBuilder();
		String selectionArgs[] = null;
		// 如果找到ID了 也就不需要筛选全部的字段了
		if (primaryValue != null) {

			// A primitive key field is boxed and never null, so an int id always gives "id = ? ",
			// and an unsaved object with id 0 matches id 0.
			selectionBuilder.append(primaryKey + " = ? ");

			selectionArgs = new String[] { String.valueOf(primaryValue) };

		} else {
			List<Object> selectionArgList = new ArrayList<Object>();
			String temp = "";
			for (Field field : fieldList) {
				DatabaseField dbField = field
						.getAnnotation(DatabaseField.class);
				if (dbField != null) {
					Object o = null;
					field.setAccessible(true);
					try {
						o = field.get(tableObject);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
					// 如果等于null 说明没有设定值 直接跳过
					if (o != null) {
						if (field.getType().getName().equals(String.class.getName())) {
						} else if (field.getType().getName().equals(int.class.getName())) {
							// An Integer wrapper field skips this branch but gets the same text
							// later from String.valueOf.
							o = Integer.toString((Integer) o);
						} else if (o instanceof Boolean) {
							// "1" or "0" matches how insert stores booleans.
							o = ((Boolean) o) ? "1" : "0";
						}
						selectionArgList.add(o);
						String fieldName;
						if (dbField.name() != null && !dbField.name().equals("")) {
							fieldName = dbField.name();
						} else {
							fieldName = field.getName();
						}
						// Example: name "Tom" and age 3 give "name = ? and age = ? " with
						// arguments {"Tom", "3"}; the trailing space of each part separates it
						// from the next "and ".
						selectionBuilder.append(temp + fieldName + " = ? ");
						temp = "and ";
					}
				}
			}

			selectionArgs = new String[selectionArgList.size()];
			for (int i = 0; i < selectionArgList.size(); i++) {
				// String.valueOf turns each remaining value, such as a long, into its text form.
				selectionArgs[i] = String.valueOf(selectionArgList.get(i));
			}
		}
		return new Selection(selectionBuilder.toString(), selectionArgs);
	}

}
