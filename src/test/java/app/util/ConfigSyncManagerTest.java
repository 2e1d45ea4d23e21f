/*
 * Starts MainActivity for a logged-in user and waits until the four configuration tables have
 * rows. It then compares each table's row count with the stub server's matching collection and
 * checks the name of the first stored package.
 */
package app.util;

import static com.heytap.ocsp.client.testing.Screens.await;

import static org.junit.Assert.assertEquals;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.dao.base.DaoSession;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.entity.BusinessPackage;
import com.heytap.ocsp.client.testing.Backend;

import stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** MainActivity's start syncs business packages, feedback types and the app config from the server into the database. */
@RunWith(RobolectricTestRunner.class)
public class ConfigSyncManagerTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void mainScreenStartFillsTheConfigTables() throws Exception {
        Backend.login();
        // Sets the value SplashActivity would have left; with -1, OCSPApplicationTest shows
        // MainActivity finishing and starting over at the splash.
        OCSPApplication.unsetValue = 1;
        SpUtil.putValues(OCSPApplication.getInstance(), new SpUtil.KeyValue("CHECK_IN_DIALOG", Long.MAX_VALUE));
        DaoSession db = DBManager.getDaoSession();

        Robolectric.buildActivity(MainActivity.class).setup();
        // The tables are filled by separate calls, so the wait needs every one of them non-empty
        // before any count is compared.
        await(() -> db.getBusinessPackageDao().count() > 0 && db.getFeedbackTypeDao().count() > 0
                && db.getTaskTypeBeanDao().count() > 0 && db.getArticleTypeBeanDao().count() > 0);

        // Equal counts mean each server row was stored once, none dropped and none doubled.
        assertEquals(StubServer.store().rows("packages").size(), db.getBusinessPackageDao().count());
        BusinessPackage pkg = db.getBusinessPackageDao().loadAll().get(0);
        assertEquals("com.example.demo", pkg.getPackageName());
        assertEquals(StubServer.store().rows("feedbackTypes").size(), db.getFeedbackTypeDao().count());
        assertEquals(StubServer.store().rows("taskTypes").size(), db.getTaskTypeBeanDao().count());
        assertEquals(StubServer.store().rows("articleCategories").size(), db.getArticleTypeBeanDao().count());
    }
}
