package com.heytap.ocsp.client.upgrade;

import com.heytap.ocsp.client.testing.Screens;
import static com.heytap.ocsp.client.testing.Screens.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;

/** I5: the settings version row checks stubs/server, finds a newer version, downloads it and asks the installer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowManagedDialogActivity.class)
public class UpgradeActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void versionRowFindsDownloadsAndInstallsNewerVersion() throws Exception {
        Backend.start();
        UpgradeManager.setServerUrl(StubServer.baseUrl() + "upgrade/check");
        byte[] apk = new byte[20000];
        StubServer.store().putFile("ocsp-2.apk", apk);
        JsonObject v = new JsonObject();
        v.addProperty("packageName", RuntimeEnvironment.getApplication().getPackageName());
        v.addProperty("versionCode", 2);
        v.addProperty("versionName", "2.0.0");
        v.addProperty("upgradeFlag", 1);
        v.addProperty("upgradeComment", "Faster");
        v.addProperty("downloadUrl", StubServer.baseUrl() + "files/ocsp-2.apk");
        v.addProperty("fileSize", apk.length);
        StubServer.store().add("appVersions", v);

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.tap(setting.findViewById(R.id.app_version));
        Intent check = MineTab.nextService(UpgradeMonitorService.class);
        UpgradeMonitorService service = Robolectric.buildService(UpgradeMonitorService.class, check).create().get();
        service.onHandleIntent(check);
        Robolectric.buildActivity(UpgradeActivity.class, MineTab.next(UpgradeActivity.class)).setup();
        // a newer version found: the service is asked to open the upgrade dialog
        service.onHandleIntent(MineTab.nextService(UpgradeMonitorService.class));
        Robolectric.buildActivity(UpgradeActivity.class, MineTab.next(UpgradeActivity.class)).setup();
        AlertDialog found = (AlertDialog) ShadowDialog.getLatestDialog();
        Screens.tap(((AlertDialog) found).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent install = await(() -> {
            Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started != null && Intent.ACTION_VIEW.equals(started.getAction()) ? started : null;
        });
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.length, Files.size(new File(install.getData().getPath()).toPath()));
    }
}
