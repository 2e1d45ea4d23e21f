/*
 * Holds one shared DaoSession for the app: initDao opens a writable database through the helper,
 * wraps it in a DaoMaster and a new session, and creates any tables that are missing.
 */
package com.heytap.ocsp.client.dao.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import com.heytap.ocsp.client.R;

public class DBManager {

    private static DaoSession daoSession;

    /**
     * Returns null until initDao has run.
     */
    public static DaoSession getDaoSession() { return daoSession; }

    public static synchronized void initDao(Context context) {
        DatabaseContext databaseContext = new DatabaseContext(context);
        // database name comes from a string resource
        MyDevOpenHelper devOpenHelper = new MyDevOpenHelper(databaseContext, context.getResources().getString(R.string.string_08b7));
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();

        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        // Passing true adds IF NOT EXISTS, so tables that already exist keep their rows.
        DaoMaster.createAllTables(daoSession.getDatabase(),true);
    }

}
