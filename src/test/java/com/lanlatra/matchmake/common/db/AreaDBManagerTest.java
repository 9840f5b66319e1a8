package com.lanlatra.matchmake.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Area lookups of the activity filter, the profile location lines and the matchmaker resources:
 * codes and names come from the downloaded area database. Runs under the app (ZYApp), whose
 * settings give the database folder.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaDBManagerTest {

    /** The start's area database (OldServer.writeAreaData) with a second city. */
    private static void writeAreaData() {
        OldServer.writeAreaData();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(AreaDBManager.getDbPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("INSERT INTO CityEntity VALUES (?, ?, ?)", new Object[]{"苏州市", 320500, 320000});
        db.close();
    }

    @Test
    public void codesAndNamesResolveFromTheAreaDatabase() {
        writeAreaData();
        AreaDBManager manager = AreaDBManager.getInstance();

        CityEntity city = manager.getCity("320500");
        assertEquals("苏州市", city.getCity());
        assertEquals(320000, city.getFatherID());
        assertEquals("江苏省", manager.getProvince("320000").getProvince());
        // Location services name cities with or without the 市 suffix.
        assertEquals(320100, manager.getCityByName("南京").getCityID());
        assertEquals(320100, manager.getCityByName("南京市").getCityID());
        assertNull(manager.getCity("999999"));
        assertNull(manager.getCityByName(""));

        assertEquals("江苏省南京市", CommonUtils.getDisplayCityLocation("320100", "320000"));
        assertEquals("江苏省", CommonUtils.getDisplayCityLocation("", "320000"));
    }

    /** The user database (DBManager) of an older version: once opened it has the current columns. */
    @Test
    public void anOldUserDatabaseOpensWithTheCurrentColumns() {
        DBManager.getInstance().closeDB();
        // a user's file from version 5: its user table of then, and no invite message table
        File file = new File(Constant.DB_DIR + "ttj_.db");
        file.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE UserInfoItem (phoneNumber TEXT)");
        db.setVersion(5);
        db.close();

        Cursor cursor = DBManager.getInstance().query("UserInfoItem");
        assertTrue(cursor.getColumnIndex("houseLoan") >= 0);
        cursor.close();
        DBManager.getInstance().closeDB();
    }
}
