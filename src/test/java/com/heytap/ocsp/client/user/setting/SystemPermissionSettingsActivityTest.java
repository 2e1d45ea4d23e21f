/*
 * Walks from the settings screen into the permission screen and checks that the camera row shows
 * the disable label while the permission is absent. Tapping the row must start an intent aimed at
 * this app's detail page in system settings. After the camera permission is granted on the shadow
 * application and the activity is paused and resumed, the same label view must read enable. The
 * test ends by reading the package's requested permissions from the package manager.
 */
package com.heytap.ocsp.client.user.setting;

import com.heytap.ocsp.client.testing.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.testing.MineTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** The permissions screen shows each permission's state, opens the app's system settings and shows a grant on return; the manifest declares what it asks for. */
@RunWith(RobolectricTestRunner.class)
public class SystemPermissionSettingsActivityTest {

    @Test
    public void showsStateAndOpensAppSettings() throws Exception {
        // The settings screen is built and its permission row tapped first; the permission screen
        // is then built from the intent MineTab.next yields for that class, not from a hand-made
        // intent.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.tap(setting.findViewById(R.id.system_permission_settings));
        ActivityController<SystemPermissionSettingsActivity> c = Robolectric.buildActivity(
                SystemPermissionSettingsActivity.class, MineTab.next(SystemPermissionSettingsActivity.class)).setup();
        TextView camera = c.get().findViewById(R.id.revoke_camera_text);
        // Nothing has been granted in the Robolectric application yet, so the camera row starts on
        // the disable string.
        assertEquals(c.get().getString(R.string.mine_page_disable), camera.getText().toString());

        // Queued main-looper work from setup runs before the tap.
        ShadowLooper.idleMainLooper();
        Screens.tap(c.get().findViewById(R.id.revoke_camera));
        // getNextStartedActivity removes and returns the latest intent the activity started; its
        // action and package: URI name the system detail page for this app.
        Intent settings = Shadows.shadowOf(c.get()).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + c.get().getPackageName(), settings.getDataString());

        // The grant goes to the shadow application and the label is checked only after pause and
        // resume, so the test depends on the screen rereading the permission state when it
        // resumes.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        c.pause().resume();
        assertEquals(c.get().getString(R.string.mine_page_enable), camera.getText().toString());
        // a phone asks the user only for what the manifest declares
        assertTrue(Arrays.asList(c.get().getPackageManager().getPackageInfo(c.get().getPackageName(), PackageManager.GET_PERMISSIONS)
                .requestedPermissions).containsAll(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE)));
    }
}
