/*
 * Defines and migrates the schema of the app's local SQLite database through SQLiteOpenHelper. A
 * new file gets its tables from onCreate, which hands three entity classes to OrmSupport. An
 * existing file with a lower stored version goes through onUpgrade, which replays versioned ALTER
 * TABLE steps up to the version constant. Both callbacks run when DBManager first asks the helper
 * for a writable database, so the constant, the entity classes and the upgrade steps must agree on
 * every column.
 */
package com.lanlatra.matchmake.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.usercenter.item.MateItem;
import com.renneza.db.OrmSupport;

public class DBHelper extends SQLiteOpenHelper {

    private static final String TAG = DBHelper.class.getSimpleName();

    /**
     * Schema version recorded in the file; raising it makes SQLiteOpenHelper call onUpgrade on the
     * next open, with this value as newVersion. Any change to a stored column needs a new value
     * here and a matching block at the end of onUpgrade.
     */
    private static final int DATEBASE_VERSION = 25;

    /**
     * The factory and version arguments are not passed on: the helper always opens without a
     * cursor factory and at DATEBASE_VERSION, so a caller cannot choose another schema version.
     */
    public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory gurry,
            int version) {
        super(context, name, null, DATEBASE_VERSION);
    }

    /**
     * Runs only for a file with no stored version, and that file is then marked with
     * DATEBASE_VERSION without any upgrade step running. So the three entity classes must already
     * carry every column that onUpgrade adds to UserInfoItem and MateItem.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.v(TAG, "--- onCreate ---");
        OrmSupport ormSp = OrmSupport.getInstance();
        ormSp.create(db, UserInfoItem.class);
        ormSp.create(db, BaseInfro.class);
        ormSp.create(db,MateItem.class);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.v(TAG, "--- onUpgrade ---");
        // All steps share one try block, so the first SQLiteException skips every later step. It is
        // thrown on, so the upgrade is rolled back and no version is recorded; DBManager then
        // deletes the file and opens a new one through onCreate. Steps run in ascending order and
        // are cumulative. For example, upgrading from 12 to 25 runs the blocks for 13 through 25 in
        // turn.
        try {
            // Unlike the later checks, this one tests only oldVersion; the result is the same
            // because newVersion is always DATEBASE_VERSION. ALTER TABLE ADD COLUMN fills existing
            // rows with NULL and throws SQLiteException if the column already exists, so each
            // column must be added in exactly one block.
            if (oldVersion < 5) {
                // 升级数据表添加字段
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN authPortraitUrl TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN phoneNumber TEXT ;");
            }
            // Each flag is true when the file predates version N and the target reaches N. The
            // bitwise & evaluates both sides, which gives the same result as && because neither
            // side has an effect. For oldVersion 5 this flag is true (5 <= 5 and 25 >= 6), while
            // the first block above is skipped because 5 < 5 fails.
            boolean toVersion6 = oldVersion <= 5 & newVersion >= 6;
            if (toVersion6) {
                db.execSQL("ALTER TABLE TTJInviteMessage ADD COLUMN remarks TEXT ;");
            }
            boolean toVersion7= oldVersion <=6 & newVersion >= 7;
            if (toVersion7) {
                // OrmSupport.create is given the BaseInfro class here, as in onCreate, so a file
                // below version 7 ends up with what a new file gets for that class.
                OrmSupport ormSp = OrmSupport.getInstance();
                ormSp.create(db, BaseInfro.class);
            }
            boolean toVersion8= oldVersion <=7 & newVersion >= 8;
            if(toVersion8){
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN isParentAccount TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN hasManageCompany TEXT ;");
            }
            boolean toVersion9= oldVersion <=8 & newVersion >= 9;
            if(toVersion9){
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN isCompanyVIP TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN isSilverVIP TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN isGoldVIP TEXT ;");
            }
            boolean toVersion10= oldVersion <=9 & newVersion >= 10;
            if(toVersion10){
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN isCompanyShow TEXT ;");
            }
            boolean toVersion11= oldVersion <=10 & newVersion >= 11;
            if(toVersion11){
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN isOpenCompanyPackage TEXT ;");
            }
            boolean toVersion12= oldVersion <=11 & newVersion >= 12;
            if(toVersion12){
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN expiryDate TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN expiryDays TEXT ;");
            }
            boolean toVersion13= oldVersion <=12 & newVersion >= 13;
            if(toVersion13){
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN isMatchmaker TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN matchmakerStatus TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN matchmakerShopStatus TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN level TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN shopId TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN handleRealName TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN idNo TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN hasPaymentPassword TEXT ;");
            }
            boolean toVersion14= oldVersion <=13 & newVersion >= 14;
            if(toVersion14){
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN isCompanySearch TEXT ;");
            }
            boolean toVersion15= oldVersion <=14 & newVersion >= 15;
            if(toVersion15){
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN matchmakerId TEXT ;");
            }
            boolean toVersion16 = oldVersion <= 15 & newVersion >= 16;
            if(toVersion16){
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN serviceProvinceCode TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN serviceCityCode TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN points TEXT ;");
            }
            boolean toVersion17 = oldVersion <= 16 & newVersion >= 17;
            if(toVersion17){
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN notPerfectionTip TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN firstPerfectBasicInfoTip TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN firstPerfectArchiveTip TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN firstPerfectMateSelectionTip TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN firstCompanyAuthTip TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN messageBoxPic TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN firstUserPortraitApprovalTip TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN portraitBoxPic TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN homeBackgroundPic TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN messageBoxColor TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN personalPic TEXT ;");
            }
            boolean toVersion18 = oldVersion <= 17 & newVersion >= 18;
            if (toVersion18) {
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN guidePerfectInfoStatus TEXT ;");
            }
            // No block exists for version 19, so a file at 18 or 19 resumes here. A file at 19
            // skips toVersion18 because 19 <= 17 fails.
            boolean toVersion20 = oldVersion <= 19 & newVersion >= 20;
            if(toVersion20){
                // Unlike the neighbouring steps, this one alters MateItem, the table onCreate
                // makes from MateItem.class, so that entity class must also declare mateIncome for
                // new files.
                db.execSQL("ALTER TABLE MateItem ADD COLUMN mateIncome TEXT ;");
            }
            boolean toVersion21 = oldVersion <= 20 & newVersion >= 21;
            if(toVersion21){
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN makeFriendStatus TEXT ;");
            }
            boolean toVersion22 = oldVersion <= 21 & newVersion >= 22;
            if(toVersion22){
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN userRealNameAuthStatus TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN userEducationAuthStatus TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN userCarAuthStatus TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN holidayThemeAndroidVersion TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN isUpZip TEXT ;");
            }
            boolean toVersion23 = oldVersion <= 22 & newVersion >= 23;
            if(toVersion23){
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN companyNameStatus TEXT ;");
            }
            boolean toVersion24 = oldVersion <= 23 & newVersion >= 24;
            if(toVersion24){
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN resourceSize TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN accountBalance TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN rewards TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN fans TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN publicMatchmakerAuthStatus TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN publicMatchmakerStatus TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN publicMatchmakerServiceProvinceCode TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN publicMatchmakerServiceCityCode TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN publicMatchmakerAccountBalance TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN publicMatchmakerIdNo TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN publicMatchmakerRewards TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN publicMatchmakerFans TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN publicMatchmakerResourceSize TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN publicMatchmakerHandleRealName TEXT ;");
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN publicMatchmakerId TEXT ;");
            }
            // Last step. A step for version 26 would go after this one with the test oldVersion <=
            // 25 & newVersion >= 26, together with raising DATEBASE_VERSION.
            boolean toVersion25 = oldVersion <= 24 & newVersion >= 25;
            if(toVersion25){
                db.execSQL("ALTER TABLE UserInfoItem ADD COLUMN houseLoan TEXT ;");
            }
            // Writes DATEBASE_VERSION as the file's stored version while still inside the try, so
            // it is reached only when every step above has succeeded.
            db.setVersion(DATEBASE_VERSION);

        }catch (SQLiteException e){
            throw e;
        }

    }

}
