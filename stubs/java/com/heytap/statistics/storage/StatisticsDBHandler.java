package com.heytap.statistics.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.heytap.statistics.data.AppLogBean;
import com.heytap.statistics.data.BaseEventBean;
import com.heytap.statistics.data.CommonBean;
import com.heytap.statistics.data.DownloadActionBean;
import com.heytap.statistics.data.PageVisitBean;
import com.heytap.statistics.data.SpecialAppStartBean;
import com.heytap.statistics.data.StatisticBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Stand-in for the statistics SDK's record store (the maker's statistics SDK, not to be had here):
 * one SQLite table of records by data type, with a real-time flag and a verified mark; records
 * wait there until an upload takes them.
 */
public class StatisticsDBHandler {
    private static final String TABLE = "records";
    private static Helper sHelper;

    private static synchronized SQLiteDatabase db(Context context) {
        if (sHelper == null) {
            sHelper = new Helper(context.getApplicationContext());
        }
        return sHelper.getWritableDatabase();
    }

    public static void addAppStart(Context context, String ssoid, long time) throws JSONException {
        insert(context, 1, 0, true, 0, new JSONObject().put("ssoid", ssoid).put("time", time).toString());
    }

    public static void addUserAction(Context context, int actionCode, String actionDate, int actionAmount) throws JSONException {
        insert(context, 2, 0, true, 0, new JSONObject().put("actionCode", actionCode).put("actionDate", actionDate)
                .put("actionAmount", actionAmount).toString());
    }

    public static void addPageVisit(Context context, PageVisitBean bean) {
        add(context, bean, 0, true);
    }

    public static void addAppLog(Context context, AppLogBean bean) {
        add(context, bean, 0, true);
    }

    public static void addSpecialAppStart(Context context, SpecialAppStartBean bean) {
        add(context, bean, 0, true);
    }

    public static void addDownloadAction(Context context, DownloadActionBean bean) {
        add(context, bean, 0, true);
    }

    /** Real-time base events are kept under type 9 with the flag set. */
    public static void addBaseEvent(Context context, BaseEventBean bean, boolean realTime) {
        insert(context, 9, realTime ? 1 : 0, true, bean.getAppId(), bean.getBody());
    }

    /** A record read back from the unverified list is moved (its row kept), others are added. */
    public static void addCommonInfo(Context context, CommonBean bean, boolean realTime) {
        ContentValues values = values(10, realTime ? 1 : 0, true, bean.getAppId(), bean.getBody());
        if (bean.getId() > 0) {
            values.put("_id", bean.getId());
        }
        db(context).insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void addNotVerifyCommonInfo(Context context, CommonBean bean) {
        insert(context, 10, 0, false, bean.getAppId(), bean.getBody());
    }

    public static LinkedList<CommonBean> listNotVerifyCommonInfo(Context context) {
        LinkedList<CommonBean> list = new LinkedList<>();
        try (Cursor cursor = db(context).query(TABLE, new String[]{"_id", "app_id", "body"}, "verified = 0",
                null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                CommonBean bean = new CommonBean(cursor.getInt(1), null, null, cursor.getString(2), false);
                bean.setId(cursor.getLong(0));
                list.add(bean);
            }
        }
        return list;
    }

    public static void deleteNotVerifyCommonInfo(Context context, CommonBean bean) {
        db(context).delete(TABLE, "_id = ? AND verified = 0", new String[]{String.valueOf(bean.getId())});
    }

    /** Up to limit verified records of a type and flag, by row id, oldest first. */
    public static Map<Long, String> listRecords(Context context, int dataType, boolean realTime, int limit) {
        Map<Long, String> records = new LinkedHashMap<>();
        try (Cursor cursor = db(context).query(TABLE, new String[]{"_id", "body"}, "data_type = ? AND flag = ? AND verified = 1",
                new String[]{String.valueOf(dataType), realTime ? "1" : "0"}, null, null, "_id", String.valueOf(limit))) {
            while (cursor.moveToNext()) {
                records.put(cursor.getLong(0), cursor.getString(1));
            }
        }
        return records;
    }

    public static void deleteRecords(Context context, Iterable<Long> ids) {
        SQLiteDatabase db = db(context);
        for (Long id : ids) {
            db.delete(TABLE, "_id = ?", new String[]{String.valueOf(id)});
        }
    }

    public static void delAllTables(Context context) {
        db(context).delete(TABLE, null, null);
    }

    private static void add(Context context, StatisticBean bean, int flag, boolean verified) {
        insert(context, bean.getDataType(), flag, verified, bean.getAppId(), bean.getBody());
    }

    private static void insert(Context context, int dataType, int flag, boolean verified, int appId, String body) {
        db(context).insert(TABLE, null, values(dataType, flag, verified, appId, body));
    }

    private static ContentValues values(int dataType, int flag, boolean verified, int appId, String body) {
        ContentValues values = new ContentValues();
        values.put("data_type", dataType);
        values.put("flag", flag);
        values.put("verified", verified ? 1 : 0);
        values.put("app_id", appId);
        values.put("body", body);
        return values;
    }

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, "nearme_statistics.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, data_type INTEGER, flag INTEGER,"
                    + " verified INTEGER, app_id INTEGER, body TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
