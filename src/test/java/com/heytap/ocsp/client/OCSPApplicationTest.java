/*
 * Checks what the application's start leaves behind, and two paths that send the app back to
 * SplashActivity. The first test idles the main looper so posted start work runs, then matches the
 * tables recorded in sqlite_master against every DAO's table name and checks the log service
 * binding. The second saves a language that differs from the device's and opens
 * EnvironmentActivity; the third creates MainActivity with unsetValue at -1, as after a process
 * restore.
 */
package com.heytap.ocsp.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;

import androidx.appcompat.app.AppCompatDelegate;

import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.common.activity.SplashActivity;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.user.setting.EnvironmentActivity;

import app.util.PreferenceStore;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The application's start, and its relaunch on a language change or a process restore. */
@RunWith(RobolectricTestRunner.class)
public class OCSPApplicationTest {

    @Test
    public void startPreparesDatabaseLogServiceAndTheme() {
        OCSPApplication app = (OCSPApplication) RuntimeEnvironment.getApplication();
        // Start work posted to the main looper, such as the service binding, runs only when the
        // looper idles.
        ShadowLooper.idleMainLooper();

        assertSame(app, OCSPApplication.getInstance());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        Set<String> tables = new HashSet<>();
        // Reads the table names SQLite itself records, so a DAO whose table was never created
        // fails with its own name as the message below.
        try (Cursor c = DBManager.getDaoSession().getDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        }
        for (AbstractDao<?, ?> dao : DBManager.getDaoSession().getAllDaos()) {
            assertTrue(dao.getTablename(), tables.contains(dao.getTablename()));
        }
        assertTrue(app.isServiceBound());
        assertNotNull(app.logCoreService);
    }

    @Test
    public void languageChangeRelaunchesTheAppWithAClearedTask() {
        OCSPApplication app = (OCSPApplication) RuntimeEnvironment.getApplication();
        // Maps the device locale to an index, 0 for Chinese and 1 otherwise; on an English device
        // current is 1, so 0 is saved as the mismatch.
        int current = Locale.getDefault().getLanguage().contains("zh") ? 0 : 1;
        PreferenceStore.saveLanguage(app, 1 - current);

        Robolectric.buildActivity(EnvironmentActivity.class).setup();
        // Runs the main looper 500 ms ahead, so work posted with a delay up to that time also
        // runs.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);

        // The saved index comes back to the device's value, so opening the screen wrote the device
        // language over the mismatched one.
        assertEquals(current, PreferenceStore.getLanguage(app));
        Intent relaunch = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), relaunch.getComponent().getClassName());
        // CLEAR_TASK makes the relaunch start with none of the screens opened before the change.
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void restoredProcessStartsOverFromTheSplash() {
        // -1 takes the restored-process path, unlike the 1 other tests set to stand for a pass
        // through the splash.
        OCSPApplication.unsetValue = -1;

        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();

        assertTrue(main.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
