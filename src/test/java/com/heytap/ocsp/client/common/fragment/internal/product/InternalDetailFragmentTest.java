/*
 * Follows one build from the detail list through download, install request and install broadcast.
 * MainActivity is only created, so that its install receivers exist. The detail screen is opened
 * from the intent that ActivityNavigator queued. Tapping the install button on the build's row
 * downloads the APK, reports the download to the stub server and starts the install intent. Adding
 * the package through the shadow package manager and broadcasting PACKAGE_ADDED then flips the
 * build's state to OPEN.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import com.heytap.ocsp.client.testing.Screens;
import static com.heytap.ocsp.client.testing.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.constants.InstallStatus;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.util.ActivityNavigator;
import stubserver.StubServer;

/** A build's install button downloads the APK (reported to the server), the install request goes out through the FileProvider, and PACKAGE_ADDED turns the row to "open". */
@RunWith(RobolectricTestRunner.class)
public class InternalDetailFragmentTest {
    @After
    public void tearDown() {
        Backend.stop();
    }


    @Test
    public void downloadsInstallsAndTracksTheBuild() throws Exception {
        // login returns the application, which the test later needs for its files directory,
        // package manager and broadcasts.
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1; // launched through SplashActivity
        // MainActivity registers the install receivers when it is created
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        // Queues the detail intent for business 1 on main; the next line builds the screen from
        // that intent.
        ActivityNavigator.startInternalDetail(main, 1);
        InternalDetailActivity detail = Robolectric.buildActivity(InternalDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The first fragment and its adapter appear only after the detail data loads, so nothing
        // is tapped before then.
        await(() -> !detail.fragments.isEmpty() && detail.fragments.get(0).adapter != null);
        InternalDetailFragment rls = detail.fragments.get(0);
        RecyclerView list = rls.getView().findViewById(R.id.recyclerView);
        // Scrolling first makes sure a holder is bound at position 1, where the build row with the
        // install button sits.
        list.scrollToPosition(1);
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        Screens.tap(((InternalDetailAdapter.ContentViewHolder) list.findViewHolderForAdapterPosition(1)).install);

        // The download is expected in the app's external Downloads directory, named after the
        // build's file.
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "demo-1.0.apk");
        Intent[] install = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so the lambda assigns it while it
        // polls, keeping the install intent for the asserts below.
        await(() -> (install[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("com.heytap.ocsp.client.fileprovider", install[0].getData().getAuthority());
        // The file must be 11 bytes long, which shows the whole download was written before the
        // install started.
        assertEquals(11, apk.length());
        // Exactly one download row for apkId 1 shows the download was reported to the server once.
        assertEquals(1, StubServer.store().where("downloads", "apkId", 1).size());

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.demo";
        installed.versionName = "1.0";
        installed.setLongVersionCode(1);
        // The package's name and version match the build, so that the shadow package manager
        // reports this build as installed.
        shadowOf(app.getPackageManager()).installPackage(installed);
        // The package URI names the added package, which lets the receiver match it to the build
        // in the list.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.demo")));
        await(() -> rls.versionBean.getArtiList().get(0).getState() == InstallStatus.OPEN.value);
        assertEquals(InstallStatus.OPEN.value, rls.versionBean.getArtiList().get(0).getState());
    }
}
