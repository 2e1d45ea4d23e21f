/*
 * Drives the upgrade path against the stub server. A tap on the settings version row sends an
 * intent to the monitor service, which the test runs by hand. The screen each service run starts
 * is then built in turn until the prompt shows. Accepting the prompt downloads the package and
 * starts the installer's VIEW intent. The second test starts the upgrade screen with no upgrade
 * info kept.
 */
package com.heytap.ocsp.client.upgrade;

import com.heytap.ocsp.client.testing.Screens;
import static com.heytap.ocsp.client.testing.Screens.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.MineTab;
import com.heytap.ocsp.client.testing.ShadowManagedDialogActivity;
import com.heytap.ocsp.client.user.setting.SettingActivity;
import com.heytap.upgrade.UpgradeManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;

import stubserver.StubServer;

/** The settings version row checks stubs/server, finds a newer version, downloads it and asks the installer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowManagedDialogActivity.class)
public class UpgradeActivityTest {

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void versionRowFindsDownloadsAndInstallsNewerVersion() throws Exception {
        Backend.start();
        // the version the server publishes; the check finds the server through the app's base URL alone
        JsonObject v = StubServer.store().find("appVersions", "packageName", RuntimeEnvironment.getApplication().getPackageName());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.tap(setting.findViewById(R.id.app_version));
        // nextService takes the intent the tap sent; the service is created with it and its work
        // runs on the test thread through onHandleIntent.
        Intent check = MineTab.nextService(UpgradeMonitorService.class);
        UpgradeMonitorService service = Robolectric.buildService(UpgradeMonitorService.class, check).create().get();
        service.onHandleIntent(check);
        // Each service run is followed by building the screen it started, in that order, before
        // the next service intent is taken.
        Robolectric.buildActivity(UpgradeActivity.class, MineTab.next(UpgradeActivity.class)).setup();
        // a newer version found: the service is asked to open the upgrade dialog
        service.onHandleIntent(MineTab.nextService(UpgradeMonitorService.class));
        Robolectric.buildActivity(UpgradeActivity.class, MineTab.next(UpgradeActivity.class)).setup();
        // The prompt is the newest dialog; the shadow named in the config lets UpgradeActivity
        // build it through the framework's managed-dialog path.
        AlertDialog found = (AlertDialog) ShadowDialog.getLatestDialog();
        Screens.tap(found.getButton(DialogInterface.BUTTON_POSITIVE));
        // Each poll takes one started intent off the application's queue, so intents that are not
        // ACTION_VIEW are dropped while waiting.
        Intent install = await(() -> {
            Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started != null && Intent.ACTION_VIEW.equals(started.getAction()) ? started : null;
        });
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // the package goes to the installer through the app's FileProvider
        assertEquals("content", install.getData().getScheme());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install.getData())) {
            // The bytes read through the content URI must match the published row's fileSize; a
            // fileSize of 1048576 needs exactly 1048576 bytes.
            assertEquals(v.get("fileSize").getAsLong(), in.readAllBytes().length);
        }
    }

    /** The show-dialog command while no upgrade info is kept (a fresh process): the prompt closes, a failed download's Cancel closes. */
    @Test
    public void showDialogWithoutUpgradeInfoCloses() {
        // A null static instance means no upgrade info from an earlier test is left.
        ReflectionHelpers.setStaticField(UpgradeManager.class, "instance", null);
        Intent prompt = new Intent(RuntimeEnvironment.getApplication(), UpgradeActivity.class)
                .putExtra(UpgradeActivity.EXTRA_CMD, UpgradeActivity.CMD_SHOW_DIALOG).putExtra(UpgradeActivity.EXTRA_DIALOG, UpgradeActivity.DIALOG_UPGRADE);
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class, prompt).setup().get();
        // Idling lets the screen's posted work run before the finishing check.
        ShadowLooper.idleMainLooper();
        assertTrue(upgrade.isFinishing());

        // A copy of the prompt intent with only the dialog extra changed, to the download-failure
        // dialog.
        Intent failed = new Intent(prompt).putExtra(UpgradeActivity.EXTRA_DIALOG, UpgradeActivity.DIALOG_DOWNLOAD_FAIL);
        UpgradeActivity failure = Robolectric.buildActivity(UpgradeActivity.class, failed).setup().get();
        // The failure dialog's negative button is its Cancel, and tapping it must close the
        // screen.
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        ShadowLooper.idleMainLooper();
        assertTrue(failure.isFinishing());
    }
}
