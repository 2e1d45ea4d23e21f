/*
 * On a version change, runs CREATE TABLE IF NOT EXISTS for every table, so existing tables keep
 * their old columns and schema changes to them are never applied.
 */
package com.heytap.ocsp.client.dao.base;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

/**
 * The helper DBManager opens the database with. Unlike DevOpenHelper it keeps the stored rows on a
 * schema upgrade: it only adds the tables that are missing.
 */
public class MyDevOpenHelper extends DaoMaster.DevOpenHelper {

    public MyDevOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}
