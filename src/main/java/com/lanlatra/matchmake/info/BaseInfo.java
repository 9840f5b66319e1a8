package com.lanlatra.matchmake.info;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.annomation.utils.SqlBuilder;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.info.userinfo.UserLotLuckListInfo;
import com.lanlatra.matchmake.item.CityItem;
import com.lanlatra.matchmake.item.CommentItem;
import com.lanlatra.matchmake.item.CommonUseInfoItem;
import com.lanlatra.matchmake.item.GiftInfo;
import com.lanlatra.matchmake.item.MaterequestInfoItem;
import com.lanlatra.matchmake.item.PersonalItem;
import com.lanlatra.matchmake.item.ProvinceItem;
import com.lanlatra.matchmake.utils.SyncImageLoader;

import java.io.File;
import java.util.ArrayList;

/**
 * Session state of the oldest screens, shared through static fields: the logged-in member and
 * token, the lists and versions the login answer brings, the position, and the local stores.
 */
public class BaseInfo {

    public static Gson gson = new Gson();

    public static String mUserToken = "";
    public static PersonalItem mPersonalInfo = new PersonalItem();
    public static CompanyInfo mCompanyInfo = new CompanyInfo();
    public static MaterequestInfoItem mMaterequestInfoItem;

    public static ArrayList<CommonUseInfoItem> messagesList = new ArrayList<CommonUseInfoItem>();
    public static ArrayList<CommonUseInfoItem> booksList = new ArrayList<CommonUseInfoItem>();
    public static ArrayList<CommonUseInfoItem> filmsList = new ArrayList<CommonUseInfoItem>();
    public static ArrayList<CommonUseInfoItem> movementsList = new ArrayList<CommonUseInfoItem>();
    public static ArrayList<GiftInfo> giftList = new ArrayList<GiftInfo>();

    public static String commonuseVersion = "0";
    public static String giftVersion = "0";
    public static String timelineLogoVersion = "0";

    /** Login flags from the server: "1" registered, immediate identity, login flag. */
    public static String isRegist = "";
    public static String immeIdentity = "";
    public static String flag = "";

    public static String latitude = "";
    public static String longitud = "";
    public static String provinceCode = "";
    public static String cityCode = "";

    /** Unread comments in the local store. */
    public static int commentNumbers = 0;

    /** Whether the viewer reported the current activity, and whether he is related to it. */
    public static boolean isReport = false;
    public static boolean relation = false;

    public static UserLotLuckListInfo lotLuckInfo;

    public static SharedPreferences baseDataSpf = ZYApp.getInstance() == null ? null
            : ZYApp.getInstance().getSharedPreferences("base_data", Context.MODE_PRIVATE);

    public static SyncImageLoader syncImageLoader = new SyncImageLoader();

    public static LocalDBManager dbManager = ZYApp.getInstance() == null ? null
            : new LocalDBManager(ZYApp.getInstance());

    public static AreaManager dbAreaManager = new AreaManager();

    /** The member's company as the register step sends it. */
    public static class CompanyInfo {
        public String id = "";
        public String name = "";
    }

    /**
     * The cache of the oldest screens: timeline entries (cache_timeline: id, data as JSON) and
     * comments not yet read (cache_noread_comment, one column per comment field).
     */
    public static class LocalDBManager extends SQLiteOpenHelper {

        private static final String[] COMMENT_COLUMNS = {"id", "headFilePath", "petName", "timeLineId",
                "subject", "createTime", "fromId", "toOrdernumber", "toId", "toPetName", "fromOrdernumber",
                "loveCompanyName", "status", "loveCompanyId", "fromPetName", "isread"};

        public LocalDBManager(Context context) {
            super(context, dbPath(), null, 1);
        }

        private static String dbPath() {
            File file = new File(Constant.DB_PATH);
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            return Constant.DB_PATH;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS cache_timeline (id TEXT PRIMARY KEY, data TEXT)");
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS cache_noread_comment (");
            for (int i = 0; i < COMMENT_COLUMNS.length; i++) {
                sql.append(i == 0 ? "" : ", ").append(COMMENT_COLUMNS[i]).append(" TEXT");
            }
            sql.append(")");
            db.execSQL(sql.toString());
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        /** Runs a statement built by SqlBuilder, with the values it left for it. */
        public void doSQL(String sql) {
            Object[] args = SqlBuilder.takeBindArgs(sql);
            if (args != null) {
                getWritableDatabase().execSQL(sql, args);
            } else {
                getWritableDatabase().execSQL(sql);
            }
        }

        /** Stores or replaces the JSON of one entry under its id. */
        public void insertCacheItem(String table, String id, String data) {
            ContentValues values = new ContentValues();
            values.put("id", id);
            values.put("data", data);
            getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        /** Stores a comment (an existing row of the same comment id and timeline is replaced). */
        public void insertCommentItem(CommentItem item) {
            JsonObject json = gson.toJsonTree(item).getAsJsonObject();
            ContentValues values = new ContentValues();
            for (String column : COMMENT_COLUMNS) {
                JsonElement e = json.get(column);
                values.put(column, e == null || e.isJsonNull() ? null : e.getAsString());
            }
            SQLiteDatabase db = getWritableDatabase();
            db.delete("cache_noread_comment", "id = ? and timeLineId = ?",
                    new String[]{String.valueOf(values.get("id")), String.valueOf(values.get("timeLineId"))});
            db.insert("cache_noread_comment", null, values);
        }

        /** Removes the stored comments of one timeline entry. */
        public void deleteNoReadComment(String timeLineId) {
            getWritableDatabase().delete("cache_noread_comment", "timeLineId = ?", new String[]{timeLineId});
        }

        /** Number of stored comments still marked unread ("0"). */
        public int getNoReadCommentCount() {
            Cursor cursor = getReadableDatabase().rawQuery(
                    "select count(*) from cache_noread_comment where isread = ?", new String[]{"0"});
            try {
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Provinces and cities of the area database, in the item types of the oldest screens.
     */
    public static class AreaManager {

        public ProvinceItem getProvince(String provinceCode) {
            Object entity = AreaDBManager.getInstance().getProvince(provinceCode);
            return entity == null ? null : gson.fromJson(gson.toJson(entity), ProvinceItem.class);
        }

        public CityItem getCity(String cityCode) {
            Object entity = AreaDBManager.getInstance().getCity(cityCode);
            return entity == null ? null : gson.fromJson(gson.toJson(entity), CityItem.class);
        }
    }
}
