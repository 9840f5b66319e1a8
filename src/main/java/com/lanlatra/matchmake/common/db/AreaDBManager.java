package com.lanlatra.matchmake.common.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.db.OrmSupport;

import java.io.File;
import java.util.List;

/**
 * Reads the area database (provinces, cities, areas and streets, each pointing to its parent
 * through fatherID). The file is downloaded from the address stored under
 * Constant.Login.AREA_URL and kept at {@link #getDbPath()}; while it is missing, lookups find
 * nothing.
 */
public class AreaDBManager {

    private static final String TAG = AreaDBManager.class.getSimpleName();

    /** File name of the area database inside Constant.DB_DIR. */
    public static final String AREA_DB_NAME = "ttj_area.db";

    private static AreaDBManager sAreaDBManager;

    private SQLiteDatabase db;

    private AreaDBManager() {
        open();
    }

    public static AreaDBManager getInstance() {
        if (null == sAreaDBManager) {
            synchronized (AreaDBManager.class) {
                if (null == sAreaDBManager) {
                    sAreaDBManager = new AreaDBManager();
                }
            }
        }
        return sAreaDBManager;
    }

    public static String getDbPath() {
        return Constant.DB_DIR + AREA_DB_NAME;
    }

    private void open() {
        File file = new File(getDbPath());
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            db = SQLiteDatabase.openOrCreateDatabase(file, null);
        } catch (SQLiteException e) {
            Logs.e(TAG, "area db cannot be opened " + e.getMessage());
            db = null;
        }
    }

    private SQLiteDatabase db() {
        if (db == null || !db.isOpen()) {
            open();
        }
        if (db == null) {
            throw new SQLiteException("area db not available: " + getDbPath());
        }
        return db;
    }

    public <T> List<T> query(Class<T> t) throws IllegalAccessException, InstantiationException {
        return query(t, null, null);
    }

    public <T> List<T> query(Class<T> t, String selection, String[] selectionArgs)
            throws IllegalAccessException, InstantiationException {
        SQLiteDatabase database = db();
        synchronized (database) {
            return OrmSupport.getInstance().query(database, t, null, selection, selectionArgs, null, null, null);
        }
    }

    private <T> T first(Class<T> t, String selection, String arg) {
        if (TextUtils.isEmpty(arg)) {
            return null;
        }
        try {
            List<T> list = query(t, selection, new String[]{arg.trim()});
            if (list != null && !list.isEmpty()) {
                return list.get(0);
            }
        } catch (Exception e) {
            Logs.e(TAG, "area lookup failed " + e.getMessage());
        }
        return null;
    }

    /** The province with this code (provinceID), or null. */
    public ProvinceEntity getProvince(String provinceCode) {
        return first(ProvinceEntity.class, "provinceID = ?", provinceCode);
    }

    /** The city with this code (cityID), or null. */
    public CityEntity getCity(String cityCode) {
        return first(CityEntity.class, "cityID = ?", cityCode);
    }

    /**
     * The city with this name. A name given without its "市" suffix (as location services
     * sometimes give it, or with it when the table has none) still matches.
     */
    public CityEntity getCityByName(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        String n = name.trim();
        CityEntity city = first(CityEntity.class, "city = ?", n);
        if (city == null) {
            String other = n.endsWith("市") ? n.substring(0, n.length() - 1) : n + "市";
            city = first(CityEntity.class, "city = ?", other);
        }
        return city;
    }

    public void closeDB() {
        if (db != null) {
            db.close();
            db = null;
        }
    }
}
