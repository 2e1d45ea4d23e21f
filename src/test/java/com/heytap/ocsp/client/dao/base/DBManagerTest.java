/*
 * Runs DBManager.initDao on Robolectric's application and inspects the database it opens. tables()
 * lists the table names from sqlite_master. One test checks that the session has 17 DAOs and that
 * each DAO's table exists; the other stores a row, runs initDao again and expects the row to
 * survive.
 */
package com.heytap.ocsp.client.dao.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.heytap.ocsp.client.dao.entity.BusinessPackage;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The database at the application's start: DBManager.initDao as the application's start calls it. */
@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

    private static Set<String> tables() {
        Set<String> names = new HashSet<>();
        // try-with-resources closes the cursor even when reading a row fails.
        try (Cursor c = DBManager.getDaoSession().getDatabase()
                .rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        return names;
    }

    @Test
    public void initDaoCreatesEveryTable() {
        DBManager.initDao(RuntimeEnvironment.getApplication());

        Set<String> tables = tables();
        // The session must register exactly 17 DAOs; adding or removing an entity changes this
        // count.
        assertEquals(17, DBManager.getDaoSession().getAllDaos().size());
        for (AbstractDao<?, ?> dao : DBManager.getDaoSession().getAllDaos()) {
            // The table name is the failure message, so a missing table is named in the report.
            assertTrue(dao.getTablename(), tables.contains(dao.getTablename()));
        }
    }

    @Test
    public void initDaoAgainKeepsStoredRows() {
        Context context = RuntimeEnvironment.getApplication();
        DBManager.initDao(context);
        // A null id lets the insert assign the row key, which greenDAO writes back into pkg for
        // the load below.
        BusinessPackage pkg = new BusinessPackage(null, "com.example.app", 7L);
        DBManager.getDaoSession().getBusinessPackageDao().insert(pkg);

        // Running initDao a second time must reopen the same database and keep what was stored.
        DBManager.initDao(context);

        BusinessPackage stored = DBManager.getDaoSession().getBusinessPackageDao().load(pkg.getId());
        assertEquals(Long.valueOf(7L), stored.getBusinessId());
    }
}
